/*
 * Wraps a list item layout that has no named children, so the binding holds only its
 * RelativeLayout root. inflate creates the item and bind wraps it.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.R;

public final class ResourceNotFoundItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private ResourceNotFoundItemBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResourceNotFoundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResourceNotFoundItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The item is inflated detached, and attaching is left to the flag. A true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_item_resource_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResourceNotFoundItemBinding bind(@NonNull View rootView) {
        // There are no children to look up, so bind can fail only here or at the cast below. The
        // cast throws ClassCastException for a view that is not a RelativeLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ResourceNotFoundItemBinding((RelativeLayout) rootView);
    }
}
