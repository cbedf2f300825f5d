/*
 * Runs the application lifecycle for the application class and fans it out to every ConfigModule
 * that ManifestParser finds. The constructor lets each module add AppLifecycle entries and
 * activity callbacks to two lists, and attachBaseContext forwards to the AppLifecycle list.
 * onCreate builds the AppComponent from all modules' options and injects activityLifecycle. It
 * then registers the activity and memory callbacks and calls each AppLifecycle. onTerminate
 * unregisters them and nulls every field, so the delegate holds no state afterwards.
 */
package com.dravator.xinhuasdk.base.delegate;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.dravator.xinhuasdk.base.BaseApplication2;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.component.AppComponentBuilder;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.integration.ActivityLifecycle;
import com.dravator.xinhuasdk.integration.ConfigModule;
import com.dravator.xinhuasdk.integration.ManifestParser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * {@link com.dravator.xinhuasdk.base.BaseApplication2} 的代理类, 这里执行 {@link BaseApplication2} 的生命周期
 */
public class AppDelegate implements BaseApplication2, AppLifecycle {

    private Application application;
    private ComponentCallbacks2 componentCallbacks;
    /**
     * Filled by the modules in the constructor, so it is ready before attachBaseContext.
     */
    private List<AppLifecycle> appLifecycles = new ArrayList<>();
    private List<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks = new ArrayList<>();
    /**
     * Set only by appComponent.inject(this) in onCreate; null before that.
     */
    @Inject
    protected ActivityLifecycle activityLifecycle ;
    private AppComponent appComponent;
    /**
     * Kept so onCreate can build the global options from these modules and publish the list in the
     * component extras.
     */
    private final List<ConfigModule> modules ;

    public AppDelegate(Context context) {
        //获得每一个ConfigModule的实现类，可能是多个
        this.modules = new ManifestParser(context).parse();
        for (ConfigModule module : modules) {
            //将每个ConfigModule的实现类的AppLifecycle 加入到 List<AppLifecycle> appLifecycle 中
            module.injectAppLifecycles(context, appLifecycles);
            //将每个ConfigModule的实现类的 Application.ActivityLifecycleCallbacks 加入到  List<Application.ActivityLifecycleCallbacks> 中
            module.injectActivityLifecycles(context, activityLifecycleCallbacks);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycle lifecycle : appLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        this.application = application;
        this.appComponent = AppComponentBuilder.builder()
                .appModule(new AppModule(this.application))
                .clientModule(new ClientModule())
                .globalConfigModule(buildAppComponent(this.application, modules))
                .build();
        // Must come before the registration below, since activityLifecycle is only set by this
        // injection.
        this.appComponent.inject(this);
        // Publishes the module list under ConfigModule's class name, so code holding the component
        // can read it back.
        this.appComponent.extras().put(ConfigModule.class.getName(), modules);

        //注册监听
        this.application.registerActivityLifecycleCallbacks(this.activityLifecycle);
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycleCallbacks) {
            this.application.registerActivityLifecycleCallbacks(callbacks);
        }
        // Module onCreate hooks run only after the component exists and all activity callbacks are
        // registered.
        for (AppLifecycle lifecycle : appLifecycles) {
            lifecycle.onCreate(this.application);
        }

        //内存回调监听
        this.componentCallbacks = new MemoryTrimCallbacks(this.application, appComponent);
        this.application.registerComponentCallbacks(componentCallbacks);
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onTerminate(Application application) {
        if (activityLifecycle != null) {
            this.application.unregisterActivityLifecycleCallbacks(activityLifecycle);
        }
        if (componentCallbacks != null) {
            this.application.unregisterComponentCallbacks(componentCallbacks);
        }
        if (activityLifecycleCallbacks != null && activityLifecycleCallbacks.size() > 0) {
            for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycleCallbacks) {
                this.application.unregisterActivityLifecycleCallbacks(callbacks);
            }
        }
        if (appLifecycles != null && appLifecycles.size() > 0) {
            for (AppLifecycle lifecycle : appLifecycles) {
                lifecycle.onTerminate(this.application);
            }
        }
        // Clearing every field releases the application and component; the null checks above then
        // let a repeated call pass without doing anything.
        this.appComponent = null;
        this.activityLifecycle = null;
        this.activityLifecycleCallbacks = null;
        this.componentCallbacks = null;
        this.appLifecycles = null;
        this.application = null;
    }

    /**
     * Every module writes into one shared builder, in the order the parser returned the modules;
     * onCreate passes the built result as the global config module.
     */
    private GlobalConfigModule buildAppComponent(Context context, List<ConfigModule> modules) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) {
            module.applyOptions(context, builder);
        }
        return builder.build();
    }

    /**
     * Static, so it keeps no reference to the delegate; it forwards low-memory and trim events to
     * ImageLoader for the application.
     */
    private static class MemoryTrimCallbacks implements ComponentCallbacks2 {
        private Application application;
        private AppComponent appComponent;

        public MemoryTrimCallbacks(Application application, AppComponent appComponent) {
            this.application = application;
            this.appComponent = appComponent;
        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {

        }

        @Override
        public void onLowMemory() {
            ImageLoader.clearMemory(this.application);
        }

        @Override
        public void onTrimMemory(int level) {
            // The ComponentCallbacks2 trim level is passed through unchanged.
            ImageLoader.trimMemory(this.application, level);
        }
    }
}
