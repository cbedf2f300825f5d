/*
 * Fragment base whose layout holds a title bar, a divider and a content slot. onBindViewBefore
 * fills the slot with the subclass's getContentLayoutId layout and keeps references to the title
 * bar and divider. No component setup and no data handling happen here.
 */
package com.dravator.xinhuasdk.base.web;

import android.view.View;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.binding.BaseTitleBinding;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.j.LifecycleCallbacks;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * Fragment with a title bar and a divider above the subclass's content layout.
 */
public abstract class BaseFragment<P extends LifecycleCallbacks> extends BaseMvpFragment<P> {

    protected TitleBar mTitleBar;
    protected View mViewDivider;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_title;
    }

    protected abstract int getContentLayoutId();

    @Override
    protected void onBindViewBefore(View root) {
        super.onBindViewBefore(root);
        BaseTitleBinding titleBinding = BaseTitleBinding.bind(root);
        // The slot must be given the subclass layout before inflate is called on it.
        titleBinding.layContent.setLayoutResource(getContentLayoutId());
        titleBinding.layContent.inflate();
        mTitleBar = titleBinding.navTitleBar;
        mViewDivider = titleBinding.viewGradientDivider;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public void setData(Object data) {
    }
}
