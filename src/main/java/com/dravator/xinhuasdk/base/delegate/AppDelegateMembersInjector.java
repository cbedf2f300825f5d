/*
 * Dagger members injector that fills AppDelegate.activityLifecycle. create wraps a provider, and
 * injectMembers takes one value from it per call and assigns it through the static
 * injectActivityLifecycle.
 */
package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.integration.ActivityLifecycle;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class
AppDelegateMembersInjector implements MembersInjector<AppDelegate> {
    private final Provider<ActivityLifecycle> activityLifecycleProvider;

    public AppDelegateMembersInjector(Provider<ActivityLifecycle> activityLifecycleProvider) {
        this.activityLifecycleProvider = activityLifecycleProvider;
    }

    public static MembersInjector<AppDelegate> create(
            Provider<ActivityLifecycle> activityLifecycleProvider) {
        return new AppDelegateMembersInjector(activityLifecycleProvider);
    }

    @Override
    public void injectMembers(AppDelegate instance) {
        injectActivityLifecycle(instance, activityLifecycleProvider.get());
    }

    @InjectedFieldSignature("com.dravator.xinhuasdk.base.delegate.AppDelegate.mActivityLifecycle")
    public static void injectActivityLifecycle(AppDelegate instance,
                                               ActivityLifecycle activityLifecycle
    ) {
        // The direct field write works because the field is protected and this class is in the
        // same package.
        instance.activityLifecycle = activityLifecycle;
    }
}
