/*
 * Gives CMS page fragments a second reference, mWebView, to the web view that BaseWebFragment
 * builds in onCreateRootView.
 */
package com.dravator.ydrm.core.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.ydrm.core.widget.CommonWebView;

/**
 * Web fragment of the CMS content pages: the same web view, under the name mWebView.
 */
public abstract class BaseCMSWebFragment extends BaseWebFragment {
    /**
     * Null until onCreateRootView runs; afterwards it is the same object as webView.
     */
    protected CommonWebView mWebView;

    @Override
    protected View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        View root = super.onCreateRootView(inflater, container);
        // Must come after the super call, which is where webView is created.
        mWebView = webView;
        return root;
    }
}
