/*
 * Binds R.layout.view_loading_layout, exposing its five required children and its RelativeLayout
 * root as final fields. inflate creates the layout unattached, adds it to the parent only on
 * request, and hands the root to bind. bind resolves the children in a fixed order and throws
 * NullPointerException naming the first missing one, so a returned binding never has a null field.
 * bind can also wrap a view that was inflated by other means.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;

public final class LoadingLayoutBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * A RelativeLayout found by ID beneath the root; if the root itself carried this ID,
     * findViewById would return the root and both fields would hold the same view.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout flRoot;

    @androidx.annotation.NonNull
    public final ImageView ivImage;

    @androidx.annotation.NonNull
    public final LinearLayout llText;

    @androidx.annotation.NonNull
    public final TextView tvRefresh;

    @androidx.annotation.NonNull
    public final TextView tvRefreshTime;

    private LoadingLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull RelativeLayout flRoot, @androidx.annotation.NonNull ImageView ivImage, @androidx.annotation.NonNull LinearLayout llText, @androidx.annotation.NonNull TextView tvRefresh, @androidx.annotation.NonNull TextView tvRefreshTime) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.ivImage = ivImage;
        this.llText = llText;
        this.tvRefresh = tvRefresh;
        this.tvRefreshTime = tvRefreshTime;
    }

    /**
     * With a null parent the inflater cannot supply layout params for the root, so its layout_
     * attributes wait until a container adds it.
     */
    @androidx.annotation.NonNull
    public static LoadingLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LoadingLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding by hand keeps the return value as the
        // layout root, which bind needs, rather than the parent. When attachToParent is true,
        // viewGroup must be non-null because addView is called on it.
        View root = layoutInflater.inflate(R.layout.view_loading_layout, viewGroup, false);
        // The root is attached before bind, so a missing child still leaves it added to viewGroup.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LoadingLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // The lookups are nested, so each runs only when every earlier one succeeded, and only the
        // first missing child is ever reported.
        String missingId;
        RelativeLayout flRoot = (RelativeLayout) view.findViewById(R.id.fl_root);
        if (flRoot != null) {
            ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
            if (ivImage != null) {
                LinearLayout llText = (LinearLayout) view.findViewById(R.id.ll_text);
                if (llText != null) {
                    TextView tvRefresh = (TextView) view.findViewById(R.id.tv_refresh);
                    if (tvRefresh != null) {
                        TextView tvRefreshTime = (TextView) view.findViewById(R.id.tv_refresh_time);
                        if (tvRefreshTime != null) {
                            // The root is cast to RelativeLayout only after all five lookups pass;
                            // a root of another type fails here with ClassCastException.
                            return new LoadingLayoutBinding((RelativeLayout) view, flRoot, ivImage, llText, tvRefresh, tvRefreshTime);
                        }
                        missingId = "tvRefreshTime";
                    } else {
                        missingId = "tvRefresh";
                    }
                } else {
                    missingId = "llText";
                }
            } else {
                missingId = "ivImage";
            }
        } else {
            missingId = "flRoot";
        }
        // Example: a layout lacking R.id.tv_refresh throws "Missing required view with ID:
        // tvRefresh", using the field name rather than the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
