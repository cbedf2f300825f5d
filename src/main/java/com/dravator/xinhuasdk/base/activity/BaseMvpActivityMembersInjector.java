/*
 * Dagger members injector for BaseMvpActivity: injectMembers takes a presenter from the provider
 * and stores it in mPresenter through the static injectPresenter, which generated components can
 * also call directly.
 */
package com.dravator.xinhuasdk.base.activity;

import com.dravator.xinhuasdk.j.LifecycleCallbacks;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects the presenter field of BaseMvpActivity.
 */
public final class BaseMvpActivityMembersInjector<P extends LifecycleCallbacks> implements MembersInjector<BaseMvpActivity<P>> {
    private final Provider<P> provider;

    public BaseMvpActivityMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends LifecycleCallbacks> MembersInjector<BaseMvpActivity<P>> create(Provider<P> provider) {
        return new BaseMvpActivityMembersInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseMvpActivity<P> instance) {
        // provider.get runs once per injection; whether each activity gets a new presenter depends
        // on the provider's scope.
        injectPresenter(instance, provider.get());
    }

    @InjectedFieldSignature("com.dravator.xinhuasdk.base.activity.BaseMvpActivity.mPresenter")
    public static <P extends LifecycleCallbacks> void injectPresenter(BaseMvpActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
