/*
 * Turns script calls from a page into WebJsCallback calls. Methods that carry JSON go through
 * parse first, the others pass their arguments through unchanged, and every delivery goes through
 * post. The bridge holds three things: the callback, a main-thread Handler, and the
 * X5AdvancedWebView whose destroyed flag gates each delivery. Once onDestroy has run, nothing
 * already queued or newly arriving reaches the callback.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.dravator.xinhuasdk.widget.webview.entity.JsonAlertInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonChooseImageInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPositionInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Object a page reaches as window.{@link #INTERFACE_NAME}: each method is called from the page's
 * script thread with plain strings or JSON, parsed here and handed to the callback on the main
 * thread. A JSON argument that does not parse drops the call.
 */
public class JsBridge {
    /**
     * The name scripts use on window; changing it breaks every page that calls window.xhJsBridge.
     */
    public static final String INTERFACE_NAME = "xhJsBridge";

    private final WebJsCallback callback;
    /**
     * Moves every callback off the script thread onto the main thread.
     */
    private final Handler handler;
    /**
     * Read only through isDestroyed(), checked as each posted task runs.
     */
    private final X5AdvancedWebView webView;
    /**
     * Gson instances are thread-safe, so one serves every call, even calls that overlap.
     */
    private final Gson gson = new Gson();

    public JsBridge(WebJsCallback callback, Context context, X5AdvancedWebView webView) {
        this.callback = callback;
        // Both branches give the application's main looper.
        this.handler = new Handler(context != null ? context.getMainLooper() : Looper.getMainLooper());
        this.webView = webView;
    }

    /**
     * Tasks run on the main thread in the order they were queued. The destroyed check happens when
     * a task runs, not when it is queued, because the view can be destroyed in between.
     */
    private void post(Runnable r) {
        // Calls that arrive after the page's view was destroyed are dropped.
        handler.post(() -> {
            if (!webView.isDestroyed()) r.run();
        });
    }

    /**
     * Unchecked cast to the caller's T. A malformed string gives null instead of throwing back
     * into the page, and Gson also yields null for a null or empty argument, so such calls post
     * nothing.
     */
    private <T> T parse(String json, java.lang.reflect.Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @JavascriptInterface
    public void share(String json) {
        JsonShareInfo info = parse(json, JsonShareInfo.class);
        // Parsing has already finished on the script thread; only the callback runs on the main
        // thread.
        if (info != null) post(() -> callback.share(info));
    }

    @JavascriptInterface
    public void chooseImage(String json) {
        JsonChooseImageInfo info = parse(json, JsonChooseImageInfo.class);
        if (info != null) post(() -> callback.openImagePicker(info));
    }

    @JavascriptInterface
    public void confirm(String json) {
        JsonConfirmInfo info = parse(json, JsonConfirmInfo.class);
        if (info != null) post(() -> callback.showAlertDialog(info));
    }

    @JavascriptInterface
    public void playVideo(String json) {
        JsonPositionInfo info = parse(json, JsonPositionInfo.class);
        if (info != null) post(() -> callback.showVideoPlayer(info));
    }

    @JavascriptInterface
    public void sendData(String json) {
        JsonAlertInfo info = parse(json, JsonAlertInfo.class);
        if (info != null) post(() -> callback.onDataReceived(info));
    }

    @JavascriptInterface
    public void picInfoList(int position, String json) {
        // The TypeToken keeps JsonPicInfo as the element type; with a raw List, Gson would fill
        // the list with maps instead.
        List<JsonPicInfo> list = parse(json, new TypeToken<List<JsonPicInfo>>() {
        }.getType());
        // position is passed on exactly as the page sent it, with no range check against the list.
        if (list != null) post(() -> callback.onPicInfoList(position, list));
    }

    @JavascriptInterface
    public void pauseVideo() {
        // Methods without JSON post unconditionally; any string argument reaches the callback as
        // is, null included.
        post(callback::pauseVideo);
    }

    @JavascriptInterface
    public void stopVideo(String tagId) {
        post(() -> callback.stopVideo(tagId));
    }

    @JavascriptInterface
    public void newsLoaded(String newsId) {
        post(() -> callback.onNewsLoaded(newsId));
    }

    @JavascriptInterface
    public void tagChanged(String tagId) {
        post(() -> callback.onTagChanged(tagId));
    }

    @JavascriptInterface
    public void customEvent(String tagId) {
        post(() -> callback.onCustomEvent(tagId));
    }

    @JavascriptInterface
    public void webError(String webUrl) {
        post(() -> callback.onWebError(webUrl));
    }

    @JavascriptInterface
    public void imageLoaded(String imgUrl) {
        post(() -> callback.onImageLoaded(imgUrl));
    }

    @JavascriptInterface
    public void touchReset() {
        post(callback::onTouchReset);
    }

    @JavascriptInterface
    public void videoUrl(String videoId) {
        post(() -> callback.onVideoUrl(videoId));
    }

    @JavascriptInterface
    public void urlChanged(String url) {
        post(() -> callback.onUrlChanged(url));
    }

    @JavascriptInterface
    public void pageReady() {
        post(callback::onPageReady);
    }

    @JavascriptInterface
    public void loadingStarted() {
        post(callback::onLoadingStarted);
    }

    @JavascriptInterface
    public void loadingFinished() {
        post(callback::onLoadingFinished);
    }

    @JavascriptInterface
    public void loadingFailed() {
        post(callback::onLoadingFailed);
    }

    @JavascriptInterface
    public void pageTitle(String title) {
        post(() -> callback.onPageTitleChanged(title));
    }

    @JavascriptInterface
    public void message(String message) {
        post(() -> callback.onJsMessage(message));
    }
}
