/*
 * WebView subclass with fixed settings for showing web pages and HTML fragments. Every URL load,
 * including link taps and injected scripts, goes through loadUrl, then loadUrlWithReset, then
 * WebView.loadUrl. After each page finishes, the private client runs a script that limits image
 * width to the view and then calls the optional PageFinishListener. The user agent gains an app id
 * and the session's user id when the view is built.
 */
package com.dravator.ydrm.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravator.ydrm.common.util.AppUtil;
import com.dravator.ydrm.dao.account.UserSession;

public class CommonWebView extends WebView {

    private int state;

    public interface HeightChangeListener {
        void onHeightChange();
    }

    public PageFinishListener pageFinishListener;

    public interface PageFinishListener {
        void onFinish(WebView view, String url);
    }

    public PageFinishListener getPageFinishListener() {
        return pageFinishListener;
    }

    protected WebSettings settings;
    private HeightChangeListener heightChangeListener;

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr,
                         boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        initSettings();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    /**
     * Only route to super.loadUrl. reset() has an empty body, so the call goes straight to
     * WebView.loadUrl whatever replace is.
     */
    public void loadUrlWithReset(String url, boolean replace) {
        if (replace) reset();
        super.loadUrl(url);
    }

    private void reset() {
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object obj, String interfaceName) {
        // A null or empty name registers the object as jsInterface.
        super.addJavascriptInterface(obj, TextUtils.isEmpty(interfaceName) ?
                "jsInterface" : interfaceName);
    }

    /**
     * Runs from every constructor except the one-argument one, which delegates to a constructor
     * that runs it. The user id is read once here, so a later session change does not reach this
     * view's user agent.
     */
    public void initSettings() {
        settings = this.getSettings();
        // 支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否允许文件访问
        settings.setAllowFileAccess(true);
        // 适应内容大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes page loads go to the network instead of cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUserAgentString(settings.getUserAgentString()
                + " examplemedia appId/" + AppUtil.generateUuid() + " userId/" + UserSession.getInstance().getUserId());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        this.setVerticalScrollBarEnabled(false);
        // Installs the client that handles links and page completion. Calling setWebViewClient
        // later replaces it, and with it the image scaling and the PageFinishListener call.
        this.setWebViewClient(new PageWebViewClient());
    }

    public void setFontSize(int size) {
        if (settings != null) {
            // Size 1 maps to 75% text zoom; other sizes are multiplied by 50, so 2 gives 100% and
            // 3 gives 150%.
            settings.setTextZoom(size == 1 ? 75 : size * 50);
        }
    }

    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The scaling script is issued before the listener is called.
            injectImageScaling();
            if (pageFinishListener != null) {
                pageFinishListener.onFinish(view, url);
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        loadUrlWithReset(url, true);
    }


    public void injectImageScaling() {
        // The javascript: URL also goes through the overridden loadUrl and runs in the current
        // page. It sets every img to at most the page width, with height following the aspect
        // ratio.
        loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
    }

    public void loadHtml(String content) {
        // With a null base URL, relative links and resources in the content have no base to
        // resolve against.
        loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    public void setPageFinishListener(PageFinishListener pageFinishListener) {
        this.pageFinishListener = pageFinishListener;
    }

    public void loadHtmlBody(String content) {
        // Wraps the fragment in a device-width viewport and a 16px body font before loading it.
        loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/>"
                + "</head><body style=\"font-size: 16px\">" + content + "</body></html>", "text/html", "utf-8", null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setListener(HeightChangeListener listener) {
        this.heightChangeListener = listener;
    }
}
