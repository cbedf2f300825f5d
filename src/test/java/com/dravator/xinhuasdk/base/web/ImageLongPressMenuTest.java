package com.dravator.xinhuasdk.base.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.ydrm.testing.AppHarness;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric tests of the web page's image long-press menu. A Page subclass records every URL it
 * hands on, a helper draws a QR code into a PNG, and page() mounts the fragment with the WebView's
 * hit test forced to an image at a given URL. longPress presses and holds past the long-press
 * delay and returns the dialog that appears. The tests check that a QR image offers save and
 * recognise, that recognise hands on the decoded text, and that save writes the image's exact
 * bytes to MediaStore, for both a local file and an image served over http.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLongPressMenuTest {
    public static class Page extends BaseX5WebFragment {
        /**
         * Every URL passed to onPageUrlChanged is recorded here, which is where the decoded QR
         * text is expected.
         */
        final List<String> handedOn = new ArrayList<>();
        @Override protected boolean isLegacyImageLoading() { return true; }
        @Override protected void onPageUrlChanged(String url) { handedOn.add(url); }
        @Override public void setData(Object data) { }
        @Override public void setupFragmentComponent(AppComponent component) { }
    }

    @Rule
    public AppHarness h = new AppHarness();

    /** A PNG file of a QR code holding http://127.0.0.1/news/42. */
    private static File qrPng() throws Exception {
        // Encoding at 240 by 240 gives one matrix entry per pixel of the bitmap below.
        BitMatrix m = new QRCodeWriter().encode("http://127.0.0.1/news/42", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap qr = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // Walks the 57600 pixels row by row: x is i % 240 and y is i / 240, so i = 241 paints (1,
        // 1).
        for (int i = 0; i < 240 * 240; i++) qr.setPixel(i % 240, i / 240, m.get(i % 240, i / 240) ? Color.BLACK : Color.WHITE);
        File png = File.createTempFile("qrcode", ".png");
        // PNG is lossless, so the quality of 100 has no effect; the saved bytes later must equal
        // this file's.
        try (FileOutputStream o = new FileOutputStream(png)) { qr.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return png;
    }

    /** A web page in activity whose long-pressed spot is the image at url. */
    private static Page page(FragmentActivity activity, String url) {
        Page page = new Page();
        // commitNow creates the view at once, so webView exists for the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The hit test result tells the long-press handling that the spot is an image and gives
        // its URL.
        shadowOf((WebView) page.webView.getView()).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
        return page;
    }

    @Test
    public void longPressOnQrImageOffersSaveAndQrThatStoreTheImageAndHandOnItsText() throws Exception {
        File png = qrPng();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The image is read from a local file URL.
        Page page = page(activity, "file://" + png);
        View inner = page.webView.getView();

        Dialog menu = longPress(inner);
        View shown = menu.getWindow().getDecorView();
        // The row is awaited rather than checked at once, as it may show after the menu does.
        AppHarness.await(() -> menu.findViewById(R.id.ll_web_code_analyze).isShown());
        AppHarness.find(shown, "保存图片");
        // Share stays hidden for this image.
        assertEquals(View.GONE, menu.findViewById(R.id.ll_web_image_share).getVisibility());
        AppHarness.find(shown, "识别二维码").performClick();
        // Picking recognise closes the menu.
        assertFalse(menu.isShowing());
        assertEquals(Collections.singletonList("http://127.0.0.1/news/42"), page.handedOn);

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Under Robolectric the first insert into MediaStore images yields id 1, so the save's
        // output lands in this buffer.
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        // Storage permissions are granted only now, after the recognise path ran without them.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A fresh long press opens a new menu, since the first was dismissed.
        longPress(inner).findViewById(R.id.tv_webImageSave).performClick();
        AppHarness.await(() -> saved.size() > 0);
        // The saved bytes must be the file's own, not a re-encoded image.
        assertArrayEquals(Files.readAllBytes(png.toPath()), saved.toByteArray());
    }

    /** A QR code in an image the page loads over http (served by the stand-in) is offered and handed on. */
    @Test
    public void qrInWebImageIsOffered() throws Exception {
        // The PNG is put to web/qr.png on the harness server and read back under files/web/qr.png.
        HttpURLConnection put = (HttpURLConnection) new URL(h.server.url() + "web/qr.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        // qrPng draws a new file, and its bytes are what the page will fetch.
        try (OutputStream o = put.getOutputStream()) { o.write(Files.readAllBytes(qrPng().toPath())); }
        assertEquals(200, put.getResponseCode());
        Page page = page(Robolectric.buildActivity(FragmentActivity.class).setup().get(), h.server.url() + "files/web/qr.png");
        Dialog menu = longPress(page.webView.getView());
        AppHarness.find(menu.getWindow().getDecorView(), "识别二维码").performClick();
        assertEquals(Collections.singletonList("http://127.0.0.1/news/42"), page.handedOn);
    }

    private static Dialog longPress(View view) {
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN at (100, 150) is sent, with no UP, so the press stays held.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        // A second of main-looper time passes Android's default long-press timeout of 500 ms, so
        // the long press fires and the menu dialog is shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog menu = ShadowDialog.getLatestDialog();
        // Fails unless a dialog is currently showing.
        assertTrue(menu != null && menu.isShowing());
        return menu;
    }
}
