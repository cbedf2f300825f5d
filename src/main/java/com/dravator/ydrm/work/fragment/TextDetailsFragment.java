/*
 * Shows a text page in a web view, adjusts it with JavaScript, and resizes the view to fit its
 * content. initWebContent injects textUrl, adds the JS bridges and loads the URL. When the page
 * finishes loading, the stored font size and Wi-Fi flag are passed to the page's initJs. On KitKat
 * and later, the page is then asked to report its height back through the "App" bridge.
 */
package com.dravator.ydrm.work.fragment;

import android.os.Build;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.core.base.BaseCMSWebFragment;
import com.dravator.ydrm.core.base.JsInterface;
import com.dravator.ydrm.core.widget.CommonWebView;

@Route(path = "/work/TextDetailsFragment")
public class TextDetailsFragment extends BaseCMSWebFragment implements CommonWebView.PageFinishListener{

    @Autowired(name = "text_url")
    String textUrl;

    public void initFontSize() {
        if (mWebView == null) {
            return;
        }
        // The font size defaults to 2 when none is stored; the Wi-Fi switch becomes 1 or 0 for the
        // JS call.
        int fontSize = SpUtil.getInt(getContext(), "WORD_SIZE", 2);
        boolean openWiFi = SpUtil.getBoolean(getContext(), "WIFI_SWITCH");
        int wifiLoad = openWiFi ? 1 : 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.loadUrl("javascript:initJs(" + fontSize + "," + wifiLoad + ")");
        } else {
            // evaluateJavascript gives a completion callback, which sends the resize request only
            // after initJs has run; the older loadUrl branch never triggers a resize.
            mWebView.evaluateJavascript("javascript:initJs(" + fontSize + "," + wifiLoad + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    mWebView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }
            });
        }
    }

    @Override
    protected void initWebContent() {
        ARouter.getInstance().inject(this);
        mWebView.setPageFinishListener(this);
        mWebView.addJavascriptInterface(new JsInterface(getContext()), "");
        // Exposes WebResizeBridge as window.App, which the resize script above calls.
        mWebView.addJavascriptInterface(new WebResizeBridge(), "App");
        mWebView.loadUrl(textUrl);
    }

    @Override
    public void onFinish(WebView view, String url) {
        initFontSize();
    }

    public class WebResizeBridge {
        @JavascriptInterface
        public void resize(final float height) {
            // JavaScript bridge calls arrive off the main thread, so the layout change is posted
            // to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = mWebView.getLayoutParams();
                    params.width = getResources().getDisplayMetrics().widthPixels;
                    // Converts the CSS height to device pixels; for example, 500 at density 3
                    // gives 1500 px, and the width is set to the full screen width.
                    params.height = (int) (height * getResources().getDisplayMetrics().density);
                    mWebView.setLayoutParams(params);
                }
            });
        }
    }

}
