/*
 * Dagger members injector that fills the presenter field of a BaseMvpFragment. injectMembers asks
 * the Provider for a value on each call and writes it through injectPresenter. That static method
 * can set the protected field because it is in the fragment's package.
 */
package com.dravator.xinhuasdk.base.web;

import com.dravator.xinhuasdk.j.LifecycleCallbacks;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseMvpFragmentMembersInjector<P extends LifecycleCallbacks> implements MembersInjector<BaseMvpFragment<P>> {
    private final Provider<P> provider;

    public BaseMvpFragmentMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends LifecycleCallbacks> MembersInjector<BaseMvpFragment<P>> create(Provider<P> provider) {
        return new BaseMvpFragmentMembersInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseMvpFragment<P> instance) {
        injectPresenter(instance, this.provider.get());
    }

    @InjectedFieldSignature("com.dravator.xinhuasdk.base.fragment.HBaseFragment.mPresenter")
    public static <P extends LifecycleCallbacks> void injectPresenter(BaseMvpFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
