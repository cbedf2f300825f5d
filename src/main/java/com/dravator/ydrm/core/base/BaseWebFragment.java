/*
 * Supplies a web view built in code as the fragment's root, calls initWebContent from initData,
 * lets the back key walk the page history, and destroys the web view together with the fragment's
 * view.
 */
package com.dravator.ydrm.core.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.ydrm.core.widget.CommonWebView;

/**
 * Fragment holding one full-size CommonWebView (webView); subclasses load their page in
 * initWebContent(). Back goes back in the page history first.
 */
public abstract class BaseWebFragment extends BaseFragment {
    protected CommonWebView webView;

    protected abstract void initWebContent();

    @Override
    protected int getLayoutId() {
        // Never inflated, since onCreateRootView below creates the root directly.
        return 0;
    }

    @Override
    protected View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        webView = new CommonWebView(inflater.getContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }

    @Override
    protected void initData() {
        initWebContent();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the page history consumed the back press; false leaves it to the host.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Runs before the base class releases its view binding.
            webView.destroy();
        }
        super.onDestroyView();
    }
}
