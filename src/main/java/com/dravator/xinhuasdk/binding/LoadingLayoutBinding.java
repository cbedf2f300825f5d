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

/**
 * Typed holder for the views of view_loading_layout. Every field is looked up once in bind and is
 * never null afterwards; a missing view fails bind instead.
 */
public final class LoadingLayoutBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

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

    @androidx.annotation.NonNull
    public static LoadingLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LoadingLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and then adding by hand keeps the return value as the
        // layout root, which bind needs, rather than the parent. When z is true, viewGroup must be
        // non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.view_loading_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LoadingLayoutBinding bind(@androidx.annotation.NonNull View view) {
        String str;
        // findViewById also matches the view itself, so flRoot may be the root when the root
        // carries that id. Lookups run in field order, so only the first missing view is reported,
        // e.g. "Missing required view with ID: flRoot".
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.fl_root);
        if (relativeLayout != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
            if (imageView != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_text);
                if (linearLayout != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_refresh);
                    if (textView != null) {
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_refresh_time);
                        if (textView2 != null) {
                            // The passed view is cast to RelativeLayout, so bind accepts only the
                            // root of this layout. Any other view fails with ClassCastException.
                            return new LoadingLayoutBinding((RelativeLayout) view, relativeLayout, imageView, linearLayout, textView, textView2);
                        }
                        str = "tvRefreshTime";
                    } else {
                        str = "tvRefresh";
                    }
                } else {
                    str = "llText";
                }
            } else {
                str = "ivImage";
            }
        } else {
            str = "flRoot";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
