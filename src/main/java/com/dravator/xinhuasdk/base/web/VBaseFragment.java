/*
 * Base fragment that inflates its view binding by reflection, then runs a fixed setup sequence and
 * a once-only lazy load. onCreateView finds the binding class from the subclass's generic type and
 * calls its static inflate. Subclasses can wrap the result through prepareViews and
 * createRootView; ButterKnife is then bound, and onRestartInstance, initWidget and initData run in
 * turn. The viewCreated and lazyLoaded flags, shared with setUserVisibleHint, make onLazyLoad run
 * once on first visibility. Later visibility changes call the resume and pause hooks.
 */
package com.dravator.xinhuasdk.base.web;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravator.xinhuasdk.base.delegate.FragmentConfig;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View Binding Fragment
 */
public abstract class VBaseFragment<VB extends ViewBinding> extends com.trello.rxlifecycle3.components.support.RxFragment implements FragmentConfig, OnBackPressListener {

    protected Context context;
    protected Unbinder unbinder;
    protected View rootView;
    protected VB binding;
    protected boolean viewCreated;
    protected boolean lazyLoaded;

    public VBaseFragment() {
        // Gives every instance a non-null arguments bundle, so initBundle in onCreate gets a
        // bundle unless a caller replaces it.
        setArguments(new Bundle());
    }

    /**
     * Searches upward from clazz. It returns the first type argument of a parameterized superclass
     * that is a concrete class whose name ends in "Binding", or null past the top of the
     * hierarchy. For Foo extends VBaseTitleFragment<BarBinding, SomePresenter>, the arguments are
     * BarBinding and SomePresenter, and BarBinding is returned. A type variable such as VB is not
     * a Class, so the search moves to the next superclass.
     */
    private Type findBindingType(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }

        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ((Class) arg).getName().endsWith("Binding")) {
                    return arg;
                }
            }

            return findBindingType(clazz.getSuperclass());
        } else {
            return findBindingType(clazz.getSuperclass());
        }
    }

    private void registerEventBus() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected void initBundle(Bundle savedInstanceState) {

    }

    protected void onRestartInstance(Bundle savedInstanceState) {

    }

    protected void initWidget(Bundle savedInstanceState) {

    }

    protected void initData(Bundle savedInstanceState) {

    }

    protected void onLazyLoad() {

    }

    protected void onResumeWithViewPager() {

    }

    protected void onPauseWithViewPager() {

    }

    protected Fragment findFragment(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    protected <T extends View> T findViewById(int id) {
        return binding.getRoot().findViewById(id);
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater) with a null target.
     * getDeclaredMethod finds only an inflate declared on that class itself. Returns null when no
     * binding type is found.
     */
    protected VB inflateBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Type type = findBindingType(getClass());
        if (type == null) {
            return null;
        }

        Class clazz = (Class) type;
        Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
        return (VB) method.invoke(null, getLayoutInflater());
    }

    protected View createRootView() {
        return binding.getRoot();
    }

    protected void prepareViews() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
        registerEventBus();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained view is reused: it is detached from its old parent, since a view can have
        // only one parent, and returned without running the setup hooks again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }

            return rootView;
        }

        try {
            binding = inflateBinding();
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // Order matters: prepareViews sees the new binding, createRootView may return a wrapper
        // built there, and ButterKnife binds against that final root.
        prepareViews();
        rootView = createRootView();
        unbinder = ButterKnife.bind(this, rootView);
        // onRestartInstance runs only when restoring saved state, and always before initWidget.
        if (savedInstanceState != null) {
            onRestartInstance(savedInstanceState);
        }

        initWidget(savedInstanceState);
        initData(savedInstanceState);

        viewCreated = true;
        // Covers a fragment that is already visible when its view is created; otherwise the first
        // visible setUserVisibleHint call triggers the load.
        if (getUserVisibleHint() && !lazyLoaded) {
            onLazyLoad();
            lazyLoaded = true;
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are ignored here; super has recorded them, so
        // onCreateView picks them up through getUserVisibleHint.
        if (!viewCreated) {
            return;
        }

        if (isVisibleToUser) {
            if (!lazyLoaded) {
                onLazyLoad();
                lazyLoaded = true;
            } else {
                onResumeWithViewPager();
            }
        } else {
            onPauseWithViewPager();
        }
    }

    /**
     * Gives the class a subscriber method, which EventBus requires for register to succeed; with
     * Object as the type and default event inheritance, every posted event reaches it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object data) {
        // response when event data was post
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Read in both onCreate and onDestroy, so an override must return the same value each time to
     * keep registration and unregistration paired.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
