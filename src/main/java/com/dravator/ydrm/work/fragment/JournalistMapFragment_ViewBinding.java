/*
 * Binds the fragment's search label, search input and map view from the inflated layout, and
 * routes label clicks to the fragment's onClick through a debouncing listener. unbind clears those
 * fields and the click listener; it needs a bound target and throws if called twice.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dravator.ydrm.work.R;

public class JournalistMapFragment_ViewBinding implements Unbinder {
    private JournalistMapFragment target;

    private View sourceView;

    @UiThread
    public JournalistMapFragment_ViewBinding(final JournalistMapFragment target, View source) {
        this.target = target;

        View view;
        // The label view is kept in sourceView so unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.left_search_key, "field 'leftSearchKey' and method 'onClick'");
        target.leftSearchKey = Utils.castView(view, R.id.left_search_key, "field 'leftSearchKey'", TextView.class);
        sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'etSearch'", AutoCompleteTextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JournalistMapFragment target = this.target;
        // target is nulled after the first unbind, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftSearchKey = null;
        target.etSearch = null;
        target.mMapView = null;

        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
