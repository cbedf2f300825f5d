/*
 * Builds the screen in a fixed order inside onCreate: EventBus registration when useEventBus is
 * true, setupActivityComponent, the content view, initWidget, initData and, last, the presenter's
 * onStart. onDestroy ends the presenter, clears it and unregisters from EventBus.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.base.BaseApplication2;
import com.dravator.xinhuasdk.base.delegate.ActivityConfig;
import com.dravator.xinhuasdk.j.LifecycleCallbacks;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity base with an injected presenter: the component is set up before the content view.
 */
public abstract class BaseMvpActivity<P extends LifecycleCallbacks> extends RxAppCompatActivity implements ActivityConfig {

    @Inject
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isRegistered is checked because EventBus throws when the same subscriber registers
        // twice.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Receives null when the Application does not implement BaseApplication2. This runs before
        // the content view, so anything it injects, such as mPresenter, is set before initWidget
        // and initData.
        setupActivityComponent(getApplication() instanceof BaseApplication2
                ? ((BaseApplication2) getApplication()).getAppComponent() : null);
        bindContentView();
        initWidget(savedInstanceState);
        initData(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    protected void bindContentView() {
        // A layout id of 0, the default, leaves setting the view to the subclass.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
