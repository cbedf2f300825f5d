/*
 * Dagger module that supplies the Application given to its constructor, a default Gson and a fresh
 * extras map; the singleton scope keeps one of each per component.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide values: the application, Gson and a map of extras.
 */
@Module
public class AppModule {
    private final Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    @Singleton
    @Provides
    public Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Provides
    public Map<String, Object> provideExtras() {
        // Starts empty; entries are added later by whoever holds the component.
        return new HashMap<>();
    }
}
