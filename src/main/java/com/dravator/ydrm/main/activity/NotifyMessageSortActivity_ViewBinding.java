/*
 * Connects a NotifyMessageSortActivity to the SwipeRecyclerView under R.id.recyclerview, which the
 * activity's initRecycleView later configures. The lookup starts from the decor view unless
 * another root is passed, and a missing or mistyped view throws.
 */
package com.dravator.ydrm.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.SwipeRecyclerView;
import com.dravator.ydrm.main.R;

public class NotifyMessageSortActivity_ViewBinding implements Unbinder {
    private NotifyMessageSortActivity target;

    @UiThread
    public NotifyMessageSortActivity_ViewBinding(NotifyMessageSortActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifyMessageSortActivity_ViewBinding(NotifyMessageSortActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local first lets the field be nulled before mRecyclerView is
        // cleared; a second call finds null and throws.
        NotifyMessageSortActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
