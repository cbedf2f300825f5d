/*
 * Wraps PushSettingModule's view method as a Dagger Factory. Every get() returns the same view
 * object that was given to the module's constructor.
 */
package com.example.push.di.module;

import com.example.push.mvp.contract.PushSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushSettingModule_ProvidePushSettingViewFactory implements Factory<PushSettingContract.View> {
    private final PushSettingModule module;

    public PushSettingModule_ProvidePushSettingViewFactory(PushSettingModule module) {
        this.module = module;
    }

    @Override
    public PushSettingContract.View get() {
        return providePushSettingView(module);
    }

    public static PushSettingModule_ProvidePushSettingViewFactory create(PushSettingModule module) {
        return new PushSettingModule_ProvidePushSettingViewFactory(module);
    }

    public static PushSettingContract.View providePushSettingView(PushSettingModule instance) {
        // A module built with a null view makes this throw NullPointerException at injection time
        // rather than pass null onward.
        return Preconditions.checkNotNullFromProvides(instance.providePushSettingView());
    }
}
