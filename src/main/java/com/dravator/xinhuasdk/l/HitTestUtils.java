/*
 * Decodes a QR code from a long-pressed image, first from the image itself. As a fallback, it
 * decodes from a strip of the on-screen view around the touch point. scanQrCode decodes on an
 * RxJava io thread. On a miss or error it calls encodeViewQrCode, which captures the view with
 * captureView and decodes that bitmap. Through scanQrCode, each result reaches the ImageCallback
 * on the main thread, and an empty input returns with no callback at all. The two isImageHitResult
 * overloads report whether a WebView long-press landed on an image.
 */
package com.dravator.xinhuasdk.l;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dravator.xinhuasdk.rqcode.scan.ImageUtils;
import com.dravator.xinhuasdk.rqcode.scan.QRCodeDecoder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * WebView长按Hit识别
 * 二维码图片识别
 */

public class HitTestUtils {
    @SuppressLint("CheckResult")
    public static void createQrCode(String urlOrBase64, ImageCallback callback) {
        // Passes no view, so a decode miss goes straight to onFailure through encodeViewQrCode's
        // null-view branch.
        scanQrCode(urlOrBase64, null, 0, 0, callback);
    }

    @SuppressLint("CheckResult")
    public static void scanQrCode(String urlOrBase64, View contentView, float offsetX, float offsetY, ImageCallback callback) {
        // A null or empty input returns here with no callback. A caller waiting on the callback,
        // such as a dialog shown only on success, is never notified.
        if (TextUtils.isEmpty(urlOrBase64)) return;
        // A data:image URI is decoded from Base64 to a bitmap. Decoding runs on an io thread and
        // the result arrives on the main thread.
        if (urlOrBase64.startsWith("data:image")) {
            //解析出图片二维码的内容
            Observable.just(urlOrBase64).map(data -> QRCodeDecoder.decodeBitmap(ImageUtils.decodeBase64(data)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<String>) s -> {//得到二维码图片信息
                        if (callback != null) {
                            // RxJava 2's map turns a null decode result into an error, so a miss
                            // reaches the error consumer below, which falls back the same way.
                            if (s != null) {
                                callback.onSuccess(s);
                            } else {
                                // The fallback runs on the main thread, where captureView draws
                                // the view.
                                encodeViewQrCode(contentView, offsetX, offsetY, callback);
                            }
                        }
                    }, (Consumer<Throwable>) throwable -> {
                        // Without a callback the result is dropped and no fallback runs.
                        if (callback != null)
                            encodeViewQrCode(contentView, offsetX, offsetY, callback);
                    });
        } else {
            // Any other string is decoded from the file that ImageUtils.resolvePath maps it to,
            // with the same thread handoff and fallback.
            Observable.just(urlOrBase64).map(data -> QRCodeDecoder.decodeFromPath(ImageUtils.resolvePath(data)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<String>) s -> {
                        if (callback != null) {
                            if (s != null) {
                                callback.onSuccess(s);
                            } else {
                                encodeViewQrCode(contentView, offsetX, offsetY, callback);
                            }
                        }
                    }, (Consumer<Throwable>) throwable -> {
                        if (callback != null)
                            encodeViewQrCode(contentView, offsetX, offsetY, callback);
                    });
        }
    }

    @SuppressLint("CheckResult")
    public static void encodeViewQrCode(View contentView, float offsetX, float offsetY, ImageCallback callback) {
        // With no view, failure is reported synchronously on the caller's thread.
        if (contentView == null) {
            if (callback != null) {
                callback.onFailure();
            }
        } else {
            // The capture happens on the caller's thread before the Rx chain starts, since it
            // draws the view.
            Bitmap bitmap = captureView(contentView, offsetX, offsetY);
            if (bitmap == null) {
                if (callback != null) {
                    callback.onFailure();
                }
            } else {
                // The strip is decoded on an io thread and then recycled by doOnComplete on the
                // main thread after the success consumer has run.
                Observable.just(bitmap).map(captured -> QRCodeDecoder.decodeBitmap(bitmap))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(bitmap::recycle)
                        .subscribe((Consumer<String>) s -> {
                            if (callback != null) {
                                if (s != null) {
                                    callback.onSuccess(s);
                                } else {
                                    callback.onFailure();
                                }
                            }
                        }, (Consumer<Throwable>) throwable -> {
                            if (callback != null)
                                callback.onFailure();
                        });
            }
        }

    }

    /**
     * Draws the whole view into a full-size bitmap, then crops a full-width strip at most 400 px
     * tall, centred vertically on offsetY.
     */
    public static Bitmap captureView(View contentView, float offsetX, float offsetY) {
        if (contentView == null) {
            return null;
        }
        // The view must already have a non-zero width and height, or createBitmap throws.
        Bitmap b = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The canvas is filled white first, so areas the view leaves transparent come out white.
        c.drawColor(Color.WHITE);
        contentView.draw(c);
        int desH = 400;
        // For example, in a 1000 px view, offsetY 100 gives y = -100, clamped to 0, and a strip of
        // rows 0 to 399. offsetY 900 gives y = 700, and since 700 + 400 exceeds 1000, desH becomes
        // 300 for rows 700 to 999.
        int y = (int) offsetY - (desH / 2);
        if (y < 0) y = 0;
        int height = b.getHeight();
        // y must stay below the bitmap height. An offsetY at or past height + 200 makes desH zero
        // or negative, which createBitmap rejects.
        if ((y + desH) > height) {
            desH = height - y;
        }
        Bitmap bitmap = Bitmap.createBitmap(b, 0, y, b.getWidth(), desH);
        // The full-size bitmap is freed once the strip has been cut from it.
        if (!b.isRecycled())
            b.recycle();
        return bitmap;
    }

    public interface ImageCallback {

        /**
         * Receives the decoded QR text.
         */
        void onSuccess(String decodeBase64);

        void onFailure();
    }


    /**
     * 判断指定得到的Hit内容为图片，从而弹出保存相关对话框
     *
     * @param webView
     */
    public static boolean isImageHitResult(WebView webView) {
        // A null view, a null hit result or any non-image hit yields false.
        if (webView == null) return false;
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result != null) {
            // True only for the plain image, image-anchor and src-image-anchor hit types; links
            // and text give false.
            return result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    result.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE ||
                    result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
        }
        return false;
    }

    /**
     * The same check against the com.tencent.smtt.sdk WebView and its own HitTestResult constants.
     */
    public static boolean isImageHitResult(com.tencent.smtt.sdk.WebView webView) {
        if (webView == null) return false;
        com.tencent.smtt.sdk.WebView.HitTestResult result = webView.getHitTestResult();
        if (result != null) {
            // 5 图片 6 图片超链接 8 带超链接的图片
            return result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE ||
                    result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_ANCHOR_TYPE ||
                    result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
        }
        return false;
    }
}
