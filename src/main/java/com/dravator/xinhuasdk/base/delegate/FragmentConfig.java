/*
 * Declares the per-fragment event bus opt-in, a data setter and the app component setup hook.
 */
package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.di.component.AppComponent;

public interface FragmentConfig {

    boolean useEventBus();

    void setData(Object data);

    void setupFragmentComponent(AppComponent appComponent);
}
