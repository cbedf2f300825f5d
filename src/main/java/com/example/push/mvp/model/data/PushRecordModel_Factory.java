package com.example.push.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a PushRecordModel through its injected constructor. It fetches the
 * repository manager, Gson and Application from their providers each time get() is called. Each
 * call therefore produces a new model unless a caller above this factory caches it.
 */
public final class PushRecordModel_Factory implements Factory<PushRecordModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public PushRecordModel_Factory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PushRecordModel get() {
        // All three providers are queried on each call, in constructor-argument order.
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static PushRecordModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> application) {
        return new PushRecordModel_Factory(repositoryManagerProvider, gsonProvider, application);
    }

    /**
     * Static path that builds the model directly from already-resolved dependencies, bypassing the
     * providers.
     */
    public static PushRecordModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new PushRecordModel(repositoryManager, gson, application);
    }
}
