/*
 * Title-bar layer for MVP fragments: it wraps the subclass binding in a shared title layout, then
 * styles and wires that layout. Inside VBaseFragment.onCreateView, prepareViews builds
 * titleBinding after the subclass binding is inflated and nests the subclass root in layContent.
 * createRootView then returns the title layout, and initWidget reads the title bar, divider,
 * empty-load overlay and error layout from it. Clicks on either empty view end in
 * onClickEmptyLayout.
 */
package com.dravator.xinhuasdk.base.web;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.binding.BaseTitleVBinding;
import com.dravator.xinhuasdk.j.LifecycleCallbacks;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.load.callback.EmptyCallback.OnEmptyClickListener;
import com.dravator.xinhuasdk.widget.load.core.EmptyLoadLayout;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;

public abstract class VBaseTitleFragment<VB extends ViewBinding, P extends LifecycleCallbacks> extends BaseMvpFragment2<VB, P> {

    protected BaseTitleVBinding titleBinding;

    protected View contentView;
    protected TitleBar titleBar;
    protected EmptyLayout emptyLayout;

    protected EmptyLoadLayout emptyLoad;

    @Override
    protected View createRootView() {
        // Depends on prepareViews having already set titleBinding.
        return titleBinding.getRoot();
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();
        titleBinding = BaseTitleVBinding.inflate(getLayoutInflater());
        // binding must already be inflated; its root becomes a child of the title layout's content
        // area.
        titleBinding.layContent.addView(binding.getRoot());
    }

    protected EmptyLoadLayout getEmptyLoad(){
        return EmptyLoadLayout.builder().setTargetView(titleBinding.viewContent).setOnEmptyClickListener(new OnEmptyClickListener() {
            @Override
            public void onEmptyClick(View view) {
                onClickEmptyLayout();
            }
        }).build();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        titleBar = titleBinding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.colorPrimary);
        // context is set in onAttach, so this needs the fragment to be attached.
        titleBar.setTitleColor(ContextCompat.getColor(context,R.color.black));
        titleBar.setTitle(getTitleName());
        contentView = titleBinding.viewGradientDivider;
        // Built once here over viewContent, so the title bar stays visible while the overlay
        // shows.
        emptyLoad = getEmptyLoad();
        initEmptyLayout();
    }

    private void initEmptyLayout(){
        emptyLayout = titleBinding.errorEmptyLayout;
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the error layout's type first, then hands the click to the subclass.
                emptyLayout.setErrorType(2);
                onClickEmptyLayout();
            }
        });
    }


    /**
     * Empty by default, so no title text shows unless a subclass overrides this.
     */
    protected String getTitleName(){
        return "";
    }

    protected void onClickEmptyLayout(){

    }

}
