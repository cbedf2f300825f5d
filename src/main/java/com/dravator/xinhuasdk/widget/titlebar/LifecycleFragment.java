/*
 * Relays its own onStart, onStop and onDestroy to at most one LifecycleListener, always after
 * calling super. With no listener set, or after release(), the events are simply skipped.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import androidx.fragment.app.Fragment;

/**
 * A view-less fragment that passes its host's start, stop and destroy to one listener.
 */
public class LifecycleFragment extends Fragment {
    private LifecycleListener lifecycleListener;

    public void setLifecycleListener(LifecycleListener listener) {
        this.lifecycleListener = listener;
    }

    /**
     * Clears the only reference to the listener so it can be freed; setLifecycleListener can
     * attach a new one later.
     */
    public void release() {
        lifecycleListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleListener != null) {
            lifecycleListener.onDestroy();
        }
    }
}
