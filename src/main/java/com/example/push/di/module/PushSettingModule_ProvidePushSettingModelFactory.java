/*
 * Adapts PushSettingModule's model method to Dagger's Factory interface. get() pulls a
 * PushSettingModel from the injected provider and passes it through the module, which hands it
 * back typed as PushSettingContract.Model.
 */
package com.example.push.di.module;

import com.example.push.mvp.contract.PushSettingContract;
import com.example.push.mvp.model.data.PushSettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushSettingModule_ProvidePushSettingModelFactory implements Factory<PushSettingContract.Model> {
    private final PushSettingModule module;

    private final Provider<PushSettingModel> modelProvider;

    public PushSettingModule_ProvidePushSettingModelFactory(PushSettingModule module, Provider<PushSettingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PushSettingContract.Model get() {
        // Each call asks modelProvider again, so whether callers share one model depends on that
        // provider, not on this factory.
        return providePushSettingModel(module, modelProvider.get());
    }

    public static PushSettingModule_ProvidePushSettingModelFactory create(PushSettingModule module, Provider<PushSettingModel> modelProvider) {
        return new PushSettingModule_ProvidePushSettingModelFactory(module, modelProvider);
    }

    public static PushSettingContract.Model providePushSettingModel(PushSettingModule instance, PushSettingModel model) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // instead of injecting null.
        return Preconditions.checkNotNullFromProvides(instance.providePushSettingModel(model));
    }
}
