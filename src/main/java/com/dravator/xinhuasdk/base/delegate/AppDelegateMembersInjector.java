package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.integration.ActivityLifecycle;

import f.g_2;
import f.m.i_2;

import javax.inject.Provider;

/**
 * Writes AppDelegate's activityLifecycle field directly, so that field must stay accessible from
 * this package and non-private.
 */
public final class
AppDelegateMembersInjector implements g_2<AppDelegate> {
    private final Provider<ActivityLifecycle> activityLifecycleProvider;

    public AppDelegateMembersInjector(Provider<ActivityLifecycle> activityLifecycleProvider) {
        this.activityLifecycleProvider = activityLifecycleProvider;
    }

    public static g_2<AppDelegate> create(
            Provider<ActivityLifecycle> activityLifecycleProvider) {
        return new AppDelegateMembersInjector(activityLifecycleProvider);
    }

    @Override
    public void a(AppDelegate instance) {
        // Reads the provider once per injected instance. Whether the value is shared depends on
        // the provider.
        injectActivityLifecycle(instance, activityLifecycleProvider.get());
    }

    @i_2("com.dravator.xinhuasdk.base.delegate.AppDelegate.mActivityLifecycle")
    public static void injectActivityLifecycle(AppDelegate instance,
                                               ActivityLifecycle activityLifecycle
    ) {
        instance.activityLifecycle = activityLifecycle;
    }
}
