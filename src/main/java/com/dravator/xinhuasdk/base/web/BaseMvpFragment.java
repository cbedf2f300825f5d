/*
 * Base fragment that inflates its layout once, binds views with ButterKnife, passes the app's
 * Dagger component to subclasses for presenter injection, and stays registered with the default
 * EventBus from onCreate to onDestroy. Lifecycle callbacks drive the subclass hooks in a fixed
 * order: initBundle runs in onCreate, then onBindViewBefore, onRestartInstance, initWidget and
 * initData run when the view is first built. isPrepared and isLoadedOnce are shared by
 * onCreateView and setUserVisibleHint, so onLazyLoad runs only the first time the fragment is both
 * built and visible. After that, visibility changes call onResumeWithViewPager or
 * onPauseWithViewPager.
 */
package com.dravator.xinhuasdk.base.web;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.dravator.xinhuasdk.base.BaseApplication2;
import com.dravator.xinhuasdk.base.delegate.FragmentConfig;
import com.dravator.xinhuasdk.j.LifecycleCallbacks;

import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Generic over the presenter type so Dagger can inject a P into mPresenter; P must offer
 * onDestroy, which this class calls in its own onDestroy.
 */
public abstract class BaseMvpFragment<P extends LifecycleCallbacks> extends RxFragment implements FragmentConfig, OnBackPressListener {

    /**
     * Set in onAttach and cleared in onDetach; onCreate casts it to Activity, so the host must be
     * an Activity.
     */
    protected Context mContext;
    /**
     * onDestroyView clears it, so the next onCreateView inflates again and reruns the init hooks.
     */
    protected View mRoot;

    /**
     * onDestroy checks it for null before calling it, then drops the reference.
     */
    @Inject
    protected P mPresenter;

    /**
     * Stays false until the view is built; until then setUserVisibleHint ignores visibility
     * changes.
     */
    protected boolean isPrepared;
    /**
     * Never reset, so building the view again after onDestroyView does not run onLazyLoad a second
     * time.
     */
    protected boolean isLoadedOnce;
    protected Bundle mBundle;

    /**
     * An empty arguments bundle is installed at once, so getArguments in onCreate returns a bundle
     * unless a caller later sets null.
     */
    public BaseMvpFragment() {
        setArguments(new Bundle());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBundle = getArguments();
        initBundle(mBundle);
        // isRegistered is checked first because EventBus rejects registering the same subscriber
        // twice.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A null component is passed when the application is not a BaseApplication2.
        Activity activity = (Activity) mContext;
        Application application = activity.getApplication();
        setupFragmentComponent(application instanceof BaseApplication2
                ? ((BaseApplication2) application).getAppComponent() : null);
    }

    protected void onBindViewBefore(View root) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a kept root is detached from the old one before it
        // is returned again.
        if (mRoot != null) {
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) {
                parent.removeView(mRoot);
            }
        } else {
            // Inflated without attaching, since the framework attaches the returned view; views
            // are bound before initWidget and initData can use them.
            mRoot = inflater.inflate(getLayoutId(), container, false);
            onBindViewBefore(mRoot);
            ButterKnife.bind(this, mRoot);
            if (savedInstanceState != null) {
                onRestartInstance(savedInstanceState);
            }
            initWidget(savedInstanceState);
            initData(savedInstanceState);

            // 预加载
            isPrepared = true;
            // Covers a visible hint that arrived before the view existed and was dropped by
            // setUserVisibleHint.
            if (getUserVisibleHint() && !isLoadedOnce) {
                onLazyLoad();
                isLoadedOnce = true;
            }
        }

        return mRoot;
    }

    @Override
    public void onDestroy() {
        // Presenter teardown and EventBus unregistering happen here, pairing with the setup in
        // onCreate.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
        this.mBundle = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mRoot != null) {
            mRoot = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onCreateView are dropped here; onCreateView replays the visible
        // case itself.
        if (!isPrepared) {
            return;
        }

        // 对用户可见
        if (isVisibleToUser) {
            // Pager example: first shown calls onLazyLoad; swiped away calls onPauseWithViewPager;
            // swiped back calls onResumeWithViewPager.
            if (!isLoadedOnce) {
                onLazyLoad();
                isLoadedOnce = true;
            } else {
                onResumeWithViewPager();
            }
        } else {
            onPauseWithViewPager();
        }
    }

    /**
     * 懒加载
     */
    protected void onLazyLoad() {

    }

    protected void onResumeWithViewPager() {

    }

    protected void onPauseWithViewPager() {

    }

    protected abstract int getLayoutId();

    protected void initBundle(Bundle bundle) {

    }

    protected void initData(Bundle argument) {

    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void onRestartInstance(Bundle outState) {
    }

    protected Fragment findFragment(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Searches only inside mRoot, so call it between onCreateView and onDestroyView.
     */
    protected <T extends View> T findViewById(int id) {
        return mRoot.findViewById(id);
    }

    /**
     * Returns null after onDestroy has cleared mBundle; the cast is unchecked, so ask for the type
     * that was stored.
     */
    protected <T extends Serializable> T getBundleSerializable(String key) {
        if (mBundle == null) {
            return null;
        }
        return (T) mBundle.getSerializable(key);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {

    }
}
