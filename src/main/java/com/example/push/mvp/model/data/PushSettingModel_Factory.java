package com.example.push.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a PushSettingModel through its injected constructor. It fetches the
 * repository manager, Gson and Application from their providers on each get() call. Each call
 * therefore produces a new model unless a caller above this factory caches it.
 */
public final class PushSettingModel_Factory implements Factory<PushSettingModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public PushSettingModel_Factory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PushSettingModel get() {
        // All three providers are queried on every call, in the constructor's argument order.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static PushSettingModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> application) {
        return new PushSettingModel_Factory(repositoryManagerProvider, gsonProvider, application);
    }

    /**
     * Static path that builds the model directly from already-resolved dependencies, bypassing the
     * providers.
     */
    public static PushSettingModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new PushSettingModel(repositoryManager, gson, application);
    }
}
