/*
 * Declares the per-activity switches for event bus and fragment use, plus the hook that receives
 * the app component.
 */
package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * Activity配置器
 */
public interface ActivityConfig {

    boolean useEventBus();

    boolean useFragment();

    void setupActivityComponent(AppComponent appComponent);
}
