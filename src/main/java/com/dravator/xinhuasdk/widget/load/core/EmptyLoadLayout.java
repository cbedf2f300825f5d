/*
 * Keeps one app-wide instance that holds the state views and the default state, and makes a
 * separate instance per target through Builder. build copies each configured StatusCallback so
 * every target gets its own views. It then puts a FrameLayout in the target's place in its parent,
 * moves the target into it and shows the default state. show adds each state view to that
 * container the first time it is needed, and toggles visibilities so that exactly one state view,
 * or the content, is visible.
 */
package com.dravator.xinhuasdk.widget.load.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.xinhuasdk.widget.load.callback.EmptyCallback.OnEmptyClickListener;
import com.dravator.xinhuasdk.widget.status.callback.StatusCallback;

/**
 * Switches a target view between its content and the loading, no data, error and no network
 * views. The state views are set once for the app on {@link #getInstance()}; {@link #builder()}
 * wraps a target (which must have a parent) in a container holding them.
 */
public class EmptyLoadLayout {
    /**
     * States 0 to 3 double as indexes into callbacks. STATE_CONTENT lies outside the array and has
     * no view of its own, so any number other than 0 to 4 makes show throw.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_NETWORK = 3;
    public static final int STATE_CONTENT = 4;

    /**
     * Only its callbacks and defaultState are ever used. It has no container or target, so the
     * show methods must not be called on it.
     */
    private static final EmptyLoadLayout CONFIG = new EmptyLoadLayout();

    private final StatusCallback[] callbacks = new StatusCallback[4];
    private int defaultState = STATE_CONTENT;
    private FrameLayout container;
    private View target;
    private OnEmptyClickListener listener;
    /**
     * Stays -1 until build runs the first show. After that it holds the state actually shown,
     * which is content when the requested view was missing.
     */
    private int state = -1;

    private EmptyLoadLayout() {
    }

    /** The app-wide configuration. */
    public static EmptyLoadLayout getInstance() {
        return CONFIG;
    }

    public EmptyLoadLayout setLoadingLayout(StatusCallback callback) {
        callbacks[STATE_LOADING] = callback;
        return this;
    }

    public EmptyLoadLayout setNoDataLayout(StatusCallback callback) {
        callbacks[STATE_EMPTY] = callback;
        return this;
    }

    public EmptyLoadLayout setErrorLayout(StatusCallback callback) {
        callbacks[STATE_ERROR] = callback;
        return this;
    }

    public EmptyLoadLayout setNoNetworkLayout(StatusCallback callback) {
        callbacks[STATE_NO_NETWORK] = callback;
        return this;
    }

    /**
     * build reads this value, so it only affects layouts built afterwards.
     */
    public EmptyLoadLayout setDefaultState(int state) {
        this.defaultState = state;
        return this;
    }

    /**
     * Returns this and changes nothing, since the setters take effect immediately.
     */
    public EmptyLoadLayout commit() {
        return this;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getState() {
        return state;
    }

    public void showLoading() {
        show(STATE_LOADING);
    }

    public void showEmpty() {
        show(STATE_EMPTY);
    }

    public void showError() {
        show(STATE_ERROR);
    }

    public void showNoNetwork() {
        show(STATE_NO_NETWORK);
    }

    public void showContent() {
        show(STATE_CONTENT);
    }

    public void hide() {
        show(STATE_CONTENT);
    }

    /**
     * A state with no view configured shows the content.
     */
    public void show(int newState) {
        // For example, showError with no error view set shows the content and records
        // STATE_CONTENT.
        if (newState != STATE_CONTENT && callbacks[newState] == null) {
            newState = STATE_CONTENT;
        }
        state = newState;
        // container exists only on instances made by build.
        Context context = container.getContext();
        for (int i = 0; i < callbacks.length; i++) {
            if (callbacks[i] == null) {
                continue;
            }
            // getRootView is called for every configured callback, so all state views are inflated
            // on the first show, even ones not displayed.
            View view = callbacks[i].getRootView(context);
            // Only the requested view is added, and only once; later calls find it already in the
            // container.
            if (i == newState && view.getParent() == null) {
                container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (i != STATE_LOADING) {
                    // The loading view gets no click handler. The others call whatever listener is
                    // held at click time, so with a null listener a click does nothing.
                    view.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onEmptyClick(v);
                        }
                    });
                }
            }
            view.setVisibility(i == newState ? View.VISIBLE : View.GONE);
        }
        // INVISIBLE rather than GONE keeps the target measured and laid out while a state view
        // covers it.
        target.setVisibility(newState == STATE_CONTENT ? View.VISIBLE : View.INVISIBLE);
    }

    public static class Builder {
        private View target;
        private StatusCallback emptyCallback;
        private OnEmptyClickListener listener;

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder setTargetView(View target) {
            return target(target);
        }

        /** A page's own "no data" view, used instead of the app-wide one. */
        public Builder addCallback(StatusCallback callback) {
            // This callback is used as given, not copied, so its cached view goes to whichever
            // layout shows it first.
            this.emptyCallback = callback;
            return this;
        }

        public Builder setOnReloadListener(OnEmptyClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOnEmptyClickListener(OnEmptyClickListener listener) {
            return setOnReloadListener(listener);
        }

        public EmptyLoadLayout build() {
            // A target must be set first; a null target fails here with NullPointerException.
            ViewGroup parent = (ViewGroup) target.getParent();
            if (parent == null) {
                throw new IllegalStateException("EmptyLoadLayout target must have a parent");
            }
            EmptyLoadLayout layout = new EmptyLoadLayout();
            for (int i = 0; i < CONFIG.callbacks.length; i++) {
                if (CONFIG.callbacks[i] != null) {
                    // Each layout gets fresh instances, because each StatusCallback caches one
                    // view and a view can sit in only one parent.
                    layout.callbacks[i] = CONFIG.callbacks[i].copy();
                }
            }
            if (emptyCallback != null) {
                // This replaces the copied app-wide no data view for this layout only.
                layout.callbacks[STATE_EMPTY] = emptyCallback;
            }
            layout.listener = listener;
            layout.target = target;
            layout.container = new FrameLayout(target.getContext());
            // The container takes the target's index and layout params, so the parent's layout
            // does not change. The target must leave its parent before it can join the container.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(layout.container, index, params);
            layout.container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The default state is whatever the app-wide instance holds when build runs.
            layout.show(CONFIG.defaultState);
            return layout;
        }
    }
}
