/*
 * Popup that shows a web page in a CommonWebView under a title bar, with an OK button. The page's
 * title becomes the header, or the string_privacy_title resource when the page has no title.
 * Navigation to any URL other than the one first loaded opens the "/user/uarActivity" route
 * through ARouter instead of loading inside the popup. Back press is swallowed, so the popup
 * closes only through OK, which calls the optional listener from setOnConfirmListener and then
 * dismisses.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.widget.CommonWebView;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyPopup extends BasePopupWindow {

    TextView okView;
    private View.OnClickListener listener;
    CommonWebView webView;
    TextView titleView;

    public PrivacyPopup(Context context, int width, int height, String url) {
        super(context, width, height);
        okView = findViewById(R.id.tv_ok);
        webView = findViewById(R.id.web_view);
        titleView = findViewById(R.id.tv_title);
        webView.getSettings().setBuiltInZoomControls(false);
        // The wide viewport and overview mode together fit the page to the popup's width, while
        // built-in zoom controls stay off.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlLoad) {
                // A URL different from the initial one is opened in the routed screen with web_url
                // and showTitle extras. Returning true stops this WebView from loading it.
                if (!TextUtils.equals(url, urlLoad)) {
                    ARouter.getInstance().build("/user/uarActivity")
                            .withString("web_url", urlLoad)
                            .withBoolean("showTitle", true)
                            .navigation();
                    return true;

                }
                // A request for the initial URL falls through to the default WebViewClient
                // handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null or empty page title falls back to the string resource.
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(context.getString(R.string.string_privacy_title));
                } else {
                    titleView.setText(title);
                }
            }
        });

        okView.setOnClickListener(v -> {
            // The listener is optional; the popup dismisses whether or not one was set.
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    @Override
    public boolean onBackPressed() {
        //主动开启Popup后点击返回直接无效
        return true;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_privacy);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultAlphaAnimation();
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
