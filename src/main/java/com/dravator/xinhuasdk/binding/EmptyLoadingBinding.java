/*
 * Binds R.layout.layout_empty_loading, holding its two required children and its LinearLayout root
 * in final fields. inflate creates the layout and passes the root to bind. bind looks up each
 * child in turn, throws NullPointerException naming the first absent one, and otherwise casts the
 * root and builds the binding.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.load.Loading;

public final class EmptyLoadingBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the project's Loading class, so the cast in bind fails with ClassCastException if
     * this ID belongs to a view of another class.
     */
    @androidx.annotation.NonNull
    public final Loading loadingProgress;

    @androidx.annotation.NonNull
    public final TextView tvEmptyLoading;

    private EmptyLoadingBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull Loading loadingProgress, @androidx.annotation.NonNull TextView tvEmptyLoading) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.tvEmptyLoading = tvEmptyLoading;
    }

    /**
     * A null parent gives the root no layout params until some container adds it.
     */
    @androidx.annotation.NonNull
    public static EmptyLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EmptyLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated root. attachToParent true calls
        // addView, so viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.layout_empty_loading, viewGroup, false);
        // Adding happens before bind, so the root remains in viewGroup even when bind throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static EmptyLoadingBinding bind(@androidx.annotation.NonNull View view) {
        String missingId;
        // Checked first, so with both children absent the message names loadingProgress.
        Loading loadingProgress = (Loading) view.findViewById(R.id.loadingProgress);
        if (loadingProgress != null) {
            TextView tvEmptyLoading = (TextView) view.findViewById(R.id.tvEmptyLoading);
            if (tvEmptyLoading != null) {
                // The root cast comes after both lookups, so a root that is not a LinearLayout
                // fails with ClassCastException despite both children being present.
                return new EmptyLoadingBinding((LinearLayout) view, loadingProgress, tvEmptyLoading);
            }
            missingId = "tvEmptyLoading";
        } else {
            missingId = "loadingProgress";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
