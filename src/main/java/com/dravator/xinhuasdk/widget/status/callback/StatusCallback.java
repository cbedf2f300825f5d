/*
 * Each subclass gives a layout id and may adjust the view once it is inflated. getRootView
 * inflates the view on first use and caches it. copy makes a new instance of the same class
 * without that cache, using its no-argument constructor.
 */
package com.dravator.xinhuasdk.widget.status.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One state view (loading, no data, error, no network) of an EmptyLoadLayout: subclasses name its
 * layout and may dress the inflated view.
 */
public abstract class StatusCallback {
    private View rootView;

    protected abstract int onCreateView();

    protected void onViewCreate(Context context, View convertView) {
    }

    /**
     * Inflates the view on first use and keeps it.
     */
    public View getRootView(Context context) {
        if (rootView == null) {
            // It is inflated with no parent, since EmptyLoadLayout adds it to its container later
            // with its own layout params.
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    /**
     * A fresh instance of the same class, so each EmptyLoadLayout owns its views.
     */
    public StatusCallback copy() {
        try {
            // A subclass without an accessible no-argument constructor, such as a non-static inner
            // class, ends in the IllegalStateException below.
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("StatusCallback needs a no-argument constructor: " + getClass(), e);
        }
    }
}
