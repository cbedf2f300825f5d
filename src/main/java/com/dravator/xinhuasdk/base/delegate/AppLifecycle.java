/*
 * Receives the three application lifecycle calls that AppDelegate forwards to every
 * module-supplied entry.
 */
package com.dravator.xinhuasdk.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * 可监听 {@link Application} 的生命周期
 */
public interface AppLifecycle {
    void attachBaseContext(Context base);
    void onCreate(Application application);
    void onTerminate(Application application);
}
