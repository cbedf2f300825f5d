/*
 * A hand-built graph that wires the three modules into lazily created singletons. The constructor
 * wraps each provider in DoubleCheck, so nothing is built until its first get(), and every later
 * call returns that same instance. Dependencies are pulled through other providers inside the
 * lambdas. Asking for the RepositoryManager builds Retrofit, which in turn builds the Application
 * and OkHttpClient bindings. Callers go through builder(): set an AppModule, optionally set the
 * other modules, then call build().
 */
package com.dravator.xinhuasdk.di.component;

import android.app.Application;

import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.base.delegate.AppDelegateMembersInjector;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.integration.ActivityLifecycle;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.RepositoryManager;
import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The AppComponent implementation, in the shape Dagger generates: every binding is a singleton.
 */
public final class AppComponentBuilder implements AppComponent {
    /**
     * Each provider keeps its first result; the accessors below only read through them.
     */
    private Provider<Application> applicationProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Map<String, Object>> extrasProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<ActivityLifecycle> activityLifecycleProvider;
    private Provider<OkHttpClient> clientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<RepositoryManager> repositoryManagerProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Only stores providers; no module method runs here, so construction is cheap and any failure,
     * such as a missing gateway URL, surfaces on first use.
     */
    private AppComponentBuilder(AppModule appModule, ClientModule clientModule, GlobalConfigModule globalConfigModule) {
        this.applicationProvider = DoubleCheck.provider(appModule::provideApplication);
        this.gsonProvider = DoubleCheck.provider(appModule::provideGson);
        this.extrasProvider = DoubleCheck.provider(appModule::provideExtras);
        this.appManagerProvider = DoubleCheck.provider(AppManager::new);
        // Takes the AppManager from its provider, so the lifecycle callbacks and appManager() work
        // on one shared stack.
        this.activityLifecycleProvider = DoubleCheck.provider(() -> new ActivityLifecycle(appManagerProvider.get()));
        this.clientProvider = DoubleCheck.provider(clientModule::provideClient);
        // The base URL is read from GlobalConfigModule once, when Retrofit is first built; a null
        // value makes ClientModule fall back to the gateway setting.
        this.retrofitProvider = DoubleCheck.provider(() -> clientModule.provideRetrofit(
                applicationProvider.get(), clientProvider.get(), globalConfigModule.provideBaseUrl()));
        this.repositoryManagerProvider = DoubleCheck.provider(() -> new RepositoryManager(retrofitProvider.get()));
        // Built with the same Application instance that application() returns.
        this.rxErrorHandlerProvider = DoubleCheck.provider(() -> clientModule.provideRxErrorHandler(applicationProvider.get()));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return applicationProvider.get();
    }

    @Override
    public AppManager appManager() {
        return appManagerProvider.get();
    }

    @Override
    public AppManager getActivityManager() {
        return appManagerProvider.get();
    }

    @Override
    public RepositoryManager repositoryManager() {
        return repositoryManagerProvider.get();
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandlerProvider.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
        return clientProvider.get();
    }

    @Override
    public Gson gson() {
        return gsonProvider.get();
    }

    @Override
    public Map<String, Object> extras() {
        return extrasProvider.get();
    }

    @Override
    public void inject(AppDelegate delegate) {
        // Every injection hands the delegate the one shared ActivityLifecycle, built on first use.
        AppDelegateMembersInjector.injectActivityLifecycle(delegate, activityLifecycleProvider.get());
    }

    public static final class Builder {
        private AppModule appModule;
        private ClientModule clientModule;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // Rejects null at once with a NullPointerException, not later at build time; the same
            // holds for the other two setters.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder clientModule(ClientModule clientModule) {
            this.clientModule = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
            return this;
        }

        public AppComponent build() {
            // Fails when no AppModule was given, because the Application comes only from it; the
            // other two modules fall back to defaults.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (clientModule == null) {
                clientModule = new ClientModule();
            }
            if (globalConfigModule == null) {
                // The default config has a null base URL, so Retrofit uses the gateway setting.
                globalConfigModule = GlobalConfigModule.builder().build();
            }
            return new AppComponentBuilder(appModule, clientModule, globalConfigModule);
        }
    }
}
