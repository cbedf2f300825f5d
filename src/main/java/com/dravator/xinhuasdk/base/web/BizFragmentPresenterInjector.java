package com.dravator.xinhuasdk.base.web;

import com.dravator.xinhuasdk.j.LifecycleCallbacks;

import d.n.c_2;

import f.g_2;
import f.m.i_2;

import javax.inject.Provider;

/**
 * Writes the presenter field of BaseMvpFragment2 directly, so that field must stay reachable from
 * this package.
 */
public final class BizFragmentPresenterInjector<VB extends c_2, P
        extends LifecycleCallbacks> implements g_2<BaseMvpFragment2<VB, P>> {
    private final Provider<P> presenterProvider;

    public BizFragmentPresenterInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <VB extends c_2, P extends LifecycleCallbacks> g_2<BaseMvpFragment2<VB, P>> create(
            Provider<P> presenterProvider) {
        return new BizFragmentPresenterInjector<>(presenterProvider);
    }

    @Override
    public void a(BaseMvpFragment2<VB, P> instance) {
        // The provider is read once per injected fragment.
        injectPresenter(instance, presenterProvider.get());
    }

    @i_2("com.dravator.xinhuasdk.base.fragment.VBaseBizFragment.mPresenter")
    public static <VB extends c_2, P extends LifecycleCallbacks> void injectPresenter(
            BaseMvpFragment2<VB, P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
