/*
 * Dagger members injector that puts a presenter of type P into BaseMvpFragment2.presenter. create
 * wraps the provider, and injectMembers fetches one presenter per call and hands it to the static
 * injectPresenter. It is generic over the binding and presenter types, so one class serves every
 * fragment subtype.
 */
package com.dravator.xinhuasdk.base.web;

import com.dravator.xinhuasdk.j.LifecycleCallbacks;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BizFragmentPresenterInjector<VB extends ViewBinding, P
        extends LifecycleCallbacks> implements MembersInjector<BaseMvpFragment2<VB, P>> {
    private final Provider<P> presenterProvider;

    public BizFragmentPresenterInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <VB extends ViewBinding, P extends LifecycleCallbacks> MembersInjector<BaseMvpFragment2<VB, P>> create(
            Provider<P> presenterProvider) {
        return new BizFragmentPresenterInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(BaseMvpFragment2<VB, P> instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.dravator.xinhuasdk.base.fragment.VBaseBizFragment.mPresenter")
    public static <VB extends ViewBinding, P extends LifecycleCallbacks> void injectPresenter(
            BaseMvpFragment2<VB, P> instance, P presenter) {
        // Writes the field directly rather than through a setter, so this depends on the field
        // being visible from this package.
        instance.presenter = presenter;
    }
}
