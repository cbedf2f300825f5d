/*
 * Binds the activity_base_recycler_view layout to typed references. inflate builds the view tree
 * from that resource and hands it to bind, which looks up each required child by ID, so an
 * instance only exists when all of them are non-null. The root is cast to SmartRefreshLayout, and
 * the RecyclerView and refresh layout are exposed as final public fields.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravator.xinhuasdk.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityBaseRecyclerViewBinding implements ViewBinding {

    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityBaseRecyclerViewBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout params. The attaching is done by addView below, which throws NullPointerException
        // if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_base_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseRecyclerViewBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up; it is reported if that view is absent.
        String missingId;
        // Lookups run in field order, and the first null breaks out of the block, so only the
        // first absent ID is reported. The constructor is reached only when every lookup succeeds.
        missingId: {
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            return new ActivityBaseRecyclerViewBinding((SmartRefreshLayout) rootView, recyclerView,
                    refreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
