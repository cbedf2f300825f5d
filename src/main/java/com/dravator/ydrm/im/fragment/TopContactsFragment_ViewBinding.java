/*
 * Binds TopContactsFragment's list and empty layout into its fields from the inflated layout, and
 * clears them again in unbind. No click handlers are bound here, so there are no listeners to
 * detach.
 */
package com.dravator.ydrm.im.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.im.R;

public class TopContactsFragment_ViewBinding implements Unbinder {
    private TopContactsFragment target;

    @UiThread
    public TopContactsFragment_ViewBinding(TopContactsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws, because the first call clears the target.
        TopContactsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
