/*
 * Dagger factory that builds a PushModel through its injected three-argument constructor. It
 * fetches the repository manager, Gson and Application from their providers on every get(). Each
 * call therefore yields a new PushModel unless something above this factory caches it.
 */
package com.example.push.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushModel_Factory implements Factory<PushModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public PushModel_Factory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PushModel get() {
        return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static PushModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> application) {
        return new PushModel_Factory(repositoryManagerProvider, gsonProvider, application);
    }

    /**
     * Static entry point that skips the providers. It uses the three-argument constructor, so both
     * fields are set, unlike the single-argument constructor.
     */
    public static PushModel newInstance(RepositoryManager repositoryManager, Gson gson, Application application) {
        return new PushModel(repositoryManager, gson, application);
    }
}
