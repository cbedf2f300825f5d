/*
 * The hook through which an app configures the framework at startup: global options, plus extra
 * app and activity lifecycle callbacks.
 */
package com.dravator.xinhuasdk.integration;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.base.delegate.AppLifecycle;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;

import java.util.List;

/**
 * Configures the framework; implementations are named in the manifest (see {@link ManifestParser}).
 */
public interface ConfigModule {
    /**
     * Sets global options on the shared builder, such as the base URL; leaving it unset means the
     * gateway setting is used.
     */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    void injectAppLifecycles(Context context, List<AppLifecycle> lifecycles);

    void injectActivityLifecycles(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);
}
