/*
 * Shows a web page in a CommonWebView. The address, header text and title switch come from intent
 * extras injected by ARouter. The header starts with the passed title. When showTitle is true, a
 * WebChromeClient replaces the header with each title the page reports. The header's left button
 * closes the screen.
 */
package com.dravator.ydrm.user.activities;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.base.JsInterface;
import com.dravator.ydrm.core.widget.CommonWebView;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.R2;

@Route(path = "/user/uarActivity")
public class UrlActivity extends BaseActivity implements CommonWebView.PageFinishListener {

    @Autowired(name = "web_url")
    String url;

    @Autowired
    String title;

    @Autowired
    boolean showTitle;

    @BindView(R2.id.web_content)
    CommonWebView mWebView;

    @Override
    protected int getContentView() {
        return R.layout.activity_url;
    }

    @Override
    protected void initData() {
        // Injection must come first, because setHeader and loadUrl below read title and url.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, title, 0);
        mWebView.setPageFinishListener(this);
        mWebView.addJavascriptInterface(new JsInterface(mContext), "");
        mWebView.loadUrl(url);
        leftBtn.setOnClickListener(view -> finish());
        if (showTitle) {
            // The client is set after loadUrl, but title reports arrive asynchronously, so the
            // header still follows the loaded page.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String receivedTitle) {
                    super.onReceivedTitle(view, receivedTitle);
                    setHeader(R.drawable.ic_left_back, receivedTitle, 0);
                }
            });
        }
    }

    @Override
    public void onFinish(WebView webView, String strUrl) {

    }
}
