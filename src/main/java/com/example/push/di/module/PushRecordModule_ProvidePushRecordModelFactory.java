/*
 * Adapts PushRecordModule's model method to Dagger's Factory interface. get() pulls a
 * PushRecordModel from the injected provider and passes it through the module, which hands it back
 * typed as PushRecordContract.Model.
 */
package com.example.push.di.module;

import com.example.push.mvp.contract.PushRecordContract;
import com.example.push.mvp.model.data.PushRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushRecordModule_ProvidePushRecordModelFactory implements Factory<PushRecordContract.Model> {
    private final PushRecordModule module;

    private final Provider<PushRecordModel> modelProvider;

    public PushRecordModule_ProvidePushRecordModelFactory(PushRecordModule module, Provider<PushRecordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PushRecordContract.Model get() {
        // Each call asks modelProvider again, so whether callers share one model depends on that
        // provider, not on this factory.
        return providePushRecordModel(module, modelProvider.get());
    }

    public static PushRecordModule_ProvidePushRecordModelFactory create(PushRecordModule module, Provider<PushRecordModel> modelProvider) {
        return new PushRecordModule_ProvidePushRecordModelFactory(module, modelProvider);
    }

    public static PushRecordContract.Model providePushRecordModel(PushRecordModule instance, PushRecordModel model) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // instead of injecting null.
        return Preconditions.checkNotNullFromProvides(instance.providePushRecordModel(model));
    }
}
