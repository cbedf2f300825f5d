/*
 * Routes the Application lifecycle to an AppDelegate and exposes that delegate's AppComponent.
 * attachBaseContext runs before onCreate, so the delegate is normally created there with the base
 * context, and onCreate creates one only if that did not happen.
 */
package com.dravator.xinhuasdk.base;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.AppUtils;
import com.dravator.xinhuasdk.utils.HToast;

/**
 * Framework application: hands its lifecycle to {@link AppDelegate}, which builds the AppComponent.
 */
public class HBaseApplication extends Application implements App {
    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(base);
        }
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppUtils and HToast are set up before the delegate's onCreate, so they are ready for
        // anything it starts.
        AppUtils.init(this);
        HToast.init(this);
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(this);
        }
        mAppDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            mAppDelegate.onTerminate(this);
        }
        // The delegate is dropped even if it was already null, which ends the component's
        // availability.
        mAppDelegate = null;
    }

    /**
     * Null before onCreate and after onTerminate.
     */
    @Override
    public AppComponent getAppComponent() {
        return mAppDelegate == null ? null : mAppDelegate.getAppComponent();
    }

    /**
     * Whether activities are taken over by the framework; subclasses answer.
     */
    public boolean isOpenActivityHijack() {
        return false;
    }
}
