/*
 * Receives the start, stop and destroy callbacks that LifecycleFragment relays.
 */
package com.dravator.xinhuasdk.widget.titlebar;

/**
 * Host lifecycle events passed on by {@link LifecycleFragment}.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
