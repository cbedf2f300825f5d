/*
 * Declares the app-wide dependency graph: the singleton Application, activity stack, service
 * repository, error handler, HTTP client, Gson and shared extras map, plus member injection for
 * AppDelegate.
 */
package com.dravator.xinhuasdk.di.component;

import android.app.Application;

import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.RepositoryManager;
import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Singleton;

import dagger.Component;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * The framework's application-wide graph; built by {@link AppComponentBuilder}.
 */
@Singleton
@Component(modules = {AppModule.class, ClientModule.class, GlobalConfigModule.class})
public interface AppComponent {
    Application application();

    AppManager appManager();

    /** The same AppManager as {@link #appManager()}. */
    AppManager getActivityManager();

    RepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    OkHttpClient okHttpClient();

    Gson gson();

    // One map shared by the whole app, since it is a singleton binding; entries put by one caller
    // are seen by all others.
    Map<String, Object> extras();

    // Fills the delegate's injected members; the delegate must call it before it uses them.
    void inject(AppDelegate delegate);
}
