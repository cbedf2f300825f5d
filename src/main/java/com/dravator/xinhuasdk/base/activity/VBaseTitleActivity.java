/*
 * Places a subclass's view binding inside a shared title layout and wires that layout's title bar,
 * divider and empty/error views. bindContentView makes the title layout the activity content and
 * nests the subclass root in its content container. initWidget then reads views from that same
 * contentBinding, so bindContentView must run first. Clicks on the error layout and on the
 * empty-load layout both end in onClickEmptyLayout, which subclasses override.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.binding.ActivityBaseTitleVBinding;
import com.dravator.xinhuasdk.j.LifecycleCallbacks;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.load.callback.EmptyCallback.OnEmptyClickListener;
import com.dravator.xinhuasdk.widget.load.core.EmptyLoadLayout;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;

public abstract class VBaseTitleActivity<VB extends ViewBinding, P extends LifecycleCallbacks> extends VBaseBizActivity<VB, P> {

    protected ActivityBaseTitleVBinding contentBinding;

    protected View contentView;
    protected TitleBar titleBar;
    protected EmptyLayout emptyLayout2;

    @Override
    protected void bindContentView() {
        // The title layout, not the subclass binding, becomes the window content; binding must
        // already be inflated, since its root is added as a child on the next line.
        contentBinding = ActivityBaseTitleVBinding.inflate(getLayoutInflater());
        setContentView(contentBinding.getRoot());
        contentBinding.layContent.addView(binding.getRoot());
    }

    @Override
    protected EmptyLoadLayout getEmptyLoad(){
        // The overlay covers only viewContent, so the title bar stays visible while it shows.
        return EmptyLoadLayout.builder().setTargetView(contentBinding.viewContent).setOnEmptyClickListener(new OnEmptyClickListener() {
            @Override
            public void onEmptyClick(View view) {
                onClickEmptyLayout();
            }
        }).build();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        titleBar = contentBinding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.colorPrimary);
        titleBar.setTitleColor(ContextCompat.getColor(this,R.color.black));
        titleBar.setTitle(getTitleName());
        contentView = contentBinding.viewGradientDivider;
        initEmptyLayout();
    }

    private void initEmptyLayout(){
        emptyLayout2 = contentBinding.errorEmptyLayout;
        emptyLayout2.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the error layout's type first, then hands the click to the subclass.
                emptyLayout2.setErrorType(2);
                onClickEmptyLayout();
            }
        });
    }


    /**
     * Empty by default, so the title bar shows no text unless a subclass overrides this.
     */
    protected String getTitleName(){
        return "";
    }

    @Override
    protected void onClickEmptyLayout(){

    }


}
