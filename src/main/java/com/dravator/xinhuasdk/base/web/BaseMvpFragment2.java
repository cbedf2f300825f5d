/*
 * Fragment base whose presenter is injected during onCreate and released in onDestroy.
 */
package com.dravator.xinhuasdk.base.web;

import android.app.Activity;
import android.os.Bundle;

import com.dravator.xinhuasdk.base.BaseApplication2;
import com.dravator.xinhuasdk.base.delegate.FragmentConfig;
import com.dravator.xinhuasdk.j.LifecycleCallbacks;

import androidx.viewbinding.ViewBinding;

import javax.inject.Inject;

/**
 * 注入 Presenter 的 Fragment 基类
 */

public abstract class BaseMvpFragment2<VB extends ViewBinding, P extends LifecycleCallbacks> extends VBaseFragment<VB> implements FragmentConfig, OnBackPressListener {


    @Inject
    protected P presenter;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host context is cast to Activity and its Application to BaseApplication2, so the
        // fragment must run in such an app; that app's component is passed to
        // setupFragmentComponent.
        setupFragmentComponent(((BaseApplication2) ((Activity) context).getApplication()).getAppComponent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told to destroy itself before the reference is dropped; a null
        // presenter is skipped.
        if (presenter != null) {
            presenter.onDestroy();
        }
        this.presenter = null;
    }

}
