/*
 * Creates Retrofit service proxies on demand and caches one per interface, so repeated
 * obtainService calls for the same class return the same object.
 */
package com.dravator.xinhuasdk.integration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Hands out Retrofit services, one cached instance per service interface.
 */
@Singleton
public class RepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();

    @Inject
    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainService(Class<T> service) {
        // Lookup and creation run under the instance lock, so two threads asking at once still get
        // a single proxy.
        T retrofitService = (T) mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        return retrofitService;
    }

    public synchronized void clearAllCache() {
        // After clearing, the next obtainService call builds a new proxy from the same Retrofit.
        mRetrofitServiceCache.clear();
    }
}
