/*
 * Wraps PushRecordModule's view method as a Dagger Factory. Every get() returns the same view
 * object that was given to the module's constructor.
 */
package com.example.push.di.module;

import com.example.push.mvp.contract.PushRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushRecordModule_ProvidePushRecordViewFactory implements Factory<PushRecordContract.View> {
    private final PushRecordModule module;

    public PushRecordModule_ProvidePushRecordViewFactory(PushRecordModule module) {
        this.module = module;
    }

    @Override
    public PushRecordContract.View get() {
        return providePushRecordView(module);
    }

    public static PushRecordModule_ProvidePushRecordViewFactory create(PushRecordModule module) {
        return new PushRecordModule_ProvidePushRecordViewFactory(module);
    }

    public static PushRecordContract.View providePushRecordView(PushRecordModule instance) {
        // A module built with a null view makes this throw NullPointerException at injection time
        // rather than pass null to a presenter.
        return Preconditions.checkNotNullFromProvides(instance.providePushRecordView());
    }
}
