/*
 * Connects a NotifyListActivity to its layout's recycler view and later releases it. The
 * one-argument constructor searches the window's decor view, while the two-argument one keeps the
 * target and fills recyclerView, throwing if the id is missing or holds another view type. unbind
 * clears both references and throws if it is called twice.
 */
package com.dravator.ydrm.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.main.R;

public class NotifyListActivity_ViewBinding implements Unbinder {
    private NotifyListActivity target;

    @UiThread
    public NotifyListActivity_ViewBinding(NotifyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifyListActivity_ViewBinding(NotifyListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
