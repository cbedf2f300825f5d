/*
 * Shows either a remote page or a local article in a web view, depending on the routed url extra.
 * A value that begins with "http" is loaded directly. Any other non-empty value is treated as
 * article body text: it is wrapped in a div sized by a saved preference, spliced into the bundled
 * article.html template from assets, and then loaded.
 */
package com.dravator.ydrm.work.detail;

import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.FileUtils;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.base.JsInterface;
import com.dravator.ydrm.core.widget.CommonWebView;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.io.IOException;

@Route(path = "/work/workWebDetail")
public class WebDetailFragment extends BaseFragment {

    @Autowired
    String url;

    @BindView(R2.id.webView)
    CommonWebView webView;

    /**
     * The template's placeholder paragraph is replaced with a title tag and a content div whose
     * font size comes from the WORD_SIZE preference, with 12 as the default; a stored 16, for
     * example, yields font-size: 16px.
     */
    private void loadLocalArticle() {
        String beforeScript = "";
        beforeScript += "<title>" + "title" + "</title>\n";
        String fullScript = beforeScript;
        int wordSize = SpUtil.getInt(getContext(), "WORD_SIZE", 12);
        fullScript += "<div id=\"content\" style=\"font-size: " + wordSize + "px;\">" + url + "</div>";

        String html = null;
        try {
            html = FileUtils.readStream(getActivity().getAssets().open("www/html/article.html"), null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // When the asset read fails, html stays null, so the user sees a data-error toast and
        // nothing is loaded.
        if (html == null) {
            ToastUtils2.showShortRes(R.string.data_error);
            return;
        }
        html = html.replace("<p>" + "mainnews" + "</p>", fullScript);
        html = formatArticleHtml(html);
        // Using the asset file as the base URL lets relative scripts and styles in the template
        // resolve inside the assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/www/html/article.html", html, "text/html", "utf-8", null);
    }


    private String formatArticleHtml(String html) {
        html = html.replace("<p>&nbsp;</p>", "");
        html = html.replace("<p>&nbsp;</p>", " style=\"text-indent: 2em;\"");
        return html;
    }

    @Override
    protected void initData() {
        // url has to be injected before the branch below reads it.
        ARouter.getInstance().inject(this);
        webView.addJavascriptInterface(new JsInterface(getContext()), "");
        if (TextUtils.isEmpty(url)) {

        } else {
            // startsWith("http") also matches https addresses, so both schemes load remotely.
            if (url.startsWith("http")) {
                webView.loadUrl(url);
            } else {
                loadLocalArticle();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_webview;
    }
}
