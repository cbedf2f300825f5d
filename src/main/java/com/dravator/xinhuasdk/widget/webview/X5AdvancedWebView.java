/*
 * Installs its own WebViewClient and WebChromeClient once, in init, and keeps them.
 * setWebViewClient and setWebChromeClient only store the app's clients, which each wrapper calls
 * after notifying listener or x5Listener. File inputs follow a fixed order: onShowFileChooser
 * records the pending callback, permissionSupport may be asked about the camera, openPicker starts
 * a chooser, and the host passes the result to onActivityResult, which answers the callback once.
 * onDestroy sets the flag that JsBridge checks before every delivery.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 web view that reports page events to its listeners while the clients set on it keep working
 * (they are wrapped), reports scrolling, and serves the page's file inputs with a picker (plus
 * the camera when the permission support grants it).
 */
public class X5AdvancedWebView extends WebView {
    /**
     * The host's onActivityResult must pass this request code back unchanged; any other code is
     * ignored there.
     */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;
    /**
     * Plain clients used while none is set, so the wrappers always have something to delegate to,
     * and passing null to the setters restores the default behaviour.
     */
    private static final WebViewClient NO_CLIENT = new WebViewClient();
    private static final WebChromeClient NO_CHROME = new WebChromeClient();

    /**
     * Gets URL, title, icon, resource, error and download events.
     */
    private WebViewListener listener;
    /**
     * Gets progress updates; if it is a Fragment, the picker result also comes back through its
     * onActivityResult.
     */
    private X5WebViewListener x5Listener;
    /**
     * When set, it is asked about the camera before each picker opens; when null, the picker never
     * offers the camera.
     */
    private X5WebViewListener permissionSupport;
    private IScrollChangeListener scrollListener;
    private WebViewClient client;
    private WebChromeClient chromeClient;
    /**
     * The single pending file input: set by onShowFileChooser, cleared once onActivityResult
     * answers it.
     */
    private ValueCallback<Uri[]> fileCallback;
    /**
     * MediaStore row made for a possible camera photo; it is kept only if the result uses it.
     */
    private Uri cameraUri;
    /**
     * Set once by onDestroy and never cleared.
     */
    private boolean destroyed;

    public X5AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private WebViewClient client() {
        return client != null ? client : NO_CLIENT;
    }

    private WebChromeClient chrome() {
        return chromeClient != null ? chromeClient : NO_CHROME;
    }

    private void init() {
        // Calls super directly because the overridden setter below would only store the wrapper as
        // the app's client.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client().shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Page start is reported as a URL change; page finish goes only to the app's
                // client.
                if (listener != null) listener.onUrlChanged(url);
                client().onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client().onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (listener != null) listener.onLoadResource(url);
                client().onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) listener.onReceivedError(errorCode, description, failingUrl);
                client().onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (x5Listener != null) x5Listener.onProgressChanged(view, newProgress);
                chrome().onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) listener.onReceivedTitle(title);
                chrome().onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                // The icon is paired with the view's URL at the moment the icon arrives.
                if (listener != null) listener.onReceivedIcon(view.getUrl(), icon);
                chrome().onReceivedIcon(view, icon);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                chrome().onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                chrome().onHideCustomView();
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A picker still open for an earlier input is answered with nothing first.
                if (fileCallback != null) fileCallback.onReceiveValue(null);
                fileCallback = callback;
                // createIntent carries the page's accept types; without params, any content type
                // may be picked.
                Intent pick = params != null ? params.createIntent() : new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
                // With permission support the picker waits for its answer and offers the camera
                // only when the answer is granted.
                if (permissionSupport != null) {
                    permissionSupport.requestCameraPermission(granted -> openPicker(pick, granted));
                } else {
                    openPicker(pick, false);
                }
                // Returning true means the app now owns the callback; onActivityResult answers it
                // even when the picker cannot start.
                return true;
            }
        });
        // Downloads are only reported, never fetched here; with no listener the download is
        // ignored.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // contentLength comes before mimeType here, unlike the download listener's own order;
            // the file name is guessed from the URL, Content-Disposition and MIME type.
            if (listener != null) listener.onDownloadStart(url, userAgent, contentDisposition, contentLength,
                    mimeType, URLUtil.guessFileName(url, contentDisposition, mimeType));
        });
    }

    private void openPicker(Intent pick, boolean camera) {
        // Nothing opens when no input is pending, e.g. a permission answer that arrives after the
        // input was already answered.
        if (fileCallback == null) return;
        Intent chooser = Intent.createChooser(pick, null);
        // The empty image row gives a content URI the camera app can write into; if the insert
        // returns null, the camera option is left out.
        cameraUri = camera ? getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()) : null;
        if (cameraUri != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)});
        }
        try {
            // The result must come back to onActivityResult of whoever hosts this view.
            if (x5Listener instanceof Fragment) {
                ((Fragment) x5Listener).startActivityForResult(chooser, REQUEST_CODE_FILE_PICKER);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).startActivityForResult(chooser, REQUEST_CODE_FILE_PICKER);
            } else {
                // No Fragment listener and no Activity context count as a chooser that cannot
                // start.
                throw new ActivityNotFoundException();
            }
        } catch (ActivityNotFoundException | IllegalStateException e) {
            // Any start failure becomes a cancel, so the input gets null and the empty camera row
            // is deleted.
            onActivityResult(REQUEST_CODE_FILE_PICKER, Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * Hands the picked file (or the camera's photo) to the page's file input; a cancel gives it
     * nothing and drops the unused camera entry.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unrelated results, or results with no input pending, are left alone, so hosts can
        // forward every result here.
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null) return;
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK) {
            // A returned URI wins over the camera. When an OK result carries no URI, the photo
            // written to cameraUri is the answer.
            if (data != null && data.getData() != null) result = new Uri[]{data.getData()};
            else if (cameraUri != null) result = new Uri[]{cameraUri};
        }
        // The check is by reference, which holds because the camera case stores this same Uri
        // object.
        if (cameraUri != null && (result == null || result[0] != cameraUri)) {
            getContext().getContentResolver().delete(cameraUri, null, null);
        }
        cameraUri = null;
        // The callback is answered once and then cleared, so a repeated result stops at the check
        // at the top.
        fileCallback.onReceiveValue(result);
        fileCallback = null;
    }

    /**
     * Both listeners are replaced together; passing null for either stops its events.
     */
    public void setListener(WebViewListener listener, X5WebViewListener x5Listener) {
        this.listener = listener;
        this.x5Listener = x5Listener;
    }

    public void setPermissionSupport(X5WebViewListener permissionSupport) {
        this.permissionSupport = permissionSupport;
    }

    public void setIScrollChangeListener(IScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Only stores the client; the wrapper from init stays installed and forwards to it.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        this.chromeClient = client;
    }

    /**
     * Not called from the constructor; the host must call it to turn on JavaScript, DOM storage,
     * file access and wide-viewport fitting.
     */
    public void initWebSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Off: a long press is taken here, so the web view shows no menu or text selection of its
     * own (the host may still react to the press through its touch listener).
     */
    public void setLongPressMenu(boolean enabled, boolean hapticFeedback) {
        // Returning true consumes the long press; with enabled the listener returns false and
        // leaves the press to the web view.
        setOnLongClickListener(v -> !enabled);
        setHapticFeedbackEnabled(hapticFeedback);
    }

    public void setBlockNetworkImageEnabled(boolean block) {
        getSettings().setBlockNetworkImage(block);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwarded after super with the new (l, t) and previous (oldl, oldt) scroll offsets.
        if (scrollListener != null) scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void onDestroy() {
        // Repeat calls return here, so destroy() runs at most once.
        if (destroyed) return;
        // Set before teardown, so tasks JsBridge has already queued are dropped from now on.
        destroyed = true;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        stopLoading();
        destroy();
    }

    /**
     * Each event reaches this listener before the app's own client sees the same event.
     */
    public interface WebViewListener {
        void onUrlChanged(String url);

        void onReceivedError(int errorCode, String description, String failingUrl);

        void onReceivedIcon(String url, Bitmap icon);

        void onReceivedTitle(String title);

        void onLoadResource(String url);

        void onDownloadStart(String url, String userAgent, String contentDisposition, long contentLength, String mimeType, String suggestedFileName);
    }

    /**
     * The same interface type serves as both x5Listener and permissionSupport.
     */
    public interface X5WebViewListener {
        void onProgressChanged(WebView view, int progress);

        /**
         * Asked before a file input opens: granted adds the camera to the picker.
         */
        void requestCameraPermission(PermissionCallback callback);
    }

    /**
     * With permission support set, the picker opens only from this answer, so it must be given for
     * the input to be served.
     */
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public interface IScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
