package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.load.Loading;

/**
 * Typed holder for xhmm_empty_layout. It covers a loading area, a result area and an error area
 * with a retry text. All nine child views are required.
 */
public final class EmptyLayoutBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final Loading animProgress;

    @androidx.annotation.NonNull
    public final ImageView ivErrorMsg;

    @androidx.annotation.NonNull
    public final ImageView ivFristAnim;

    @androidx.annotation.NonNull
    public final RelativeLayout layoutError;

    @androidx.annotation.NonNull
    public final RelativeLayout rlNormalLoading;

    @androidx.annotation.NonNull
    public final RelativeLayout rlResultView;

    @androidx.annotation.NonNull
    public final TextView tvErrorMsg;

    @androidx.annotation.NonNull
    public final TextView tvLoading;

    @androidx.annotation.NonNull
    public final TextView tvTryAgain;

    private EmptyLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull Loading animProgress, @androidx.annotation.NonNull ImageView ivErrorMsg, @androidx.annotation.NonNull ImageView ivFristAnim, @androidx.annotation.NonNull RelativeLayout layoutError, @androidx.annotation.NonNull RelativeLayout rlNormalLoading, @androidx.annotation.NonNull RelativeLayout rlResultView, @androidx.annotation.NonNull TextView tvErrorMsg, @androidx.annotation.NonNull TextView tvLoading, @androidx.annotation.NonNull TextView tvTryAgain) {
        this.rootView = rootView;
        this.animProgress = animProgress;
        this.ivErrorMsg = ivErrorMsg;
        this.ivFristAnim = ivFristAnim;
        this.layoutError = layoutError;
        this.rlNormalLoading = rlNormalLoading;
        this.rlResultView = rlResultView;
        this.tvErrorMsg = tvErrorMsg;
        this.tvLoading = tvLoading;
        this.tvTryAgain = tvTryAgain;
    }

    @androidx.annotation.NonNull
    public static EmptyLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Detached inflation with no parent and no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EmptyLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // Inflating unattached lets bind receive the RelativeLayout root rather than the parent.
        // The root is added by hand only when z is true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.xhmm_empty_layout, viewGroup, false);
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
    public static EmptyLayoutBinding bind(@androidx.annotation.NonNull View view) {
        String str;
        // The Loading widget is cast directly. A different view type under this id throws
        // ClassCastException rather than the missing-view exception.
        Loading loading = (Loading) view.findViewById(R.id.animProgress);
        if (loading != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.ivErrorMsg);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) view.findViewById(R.id.ivFristAnim);
                if (imageView2 != null) {
                    // The resource id is layout_error while the field and the reported name are
                    // layoutError. The message carries the field name.
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_error);
                    if (relativeLayout != null) {
                        // findViewById also matches the view itself, so a RelativeLayout lookup
                        // here could return the root if the root carried that id.
                        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rlNormalLoading);
                        if (relativeLayout2 != null) {
                            RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.rlResultView);
                            if (relativeLayout3 != null) {
                                TextView textView = (TextView) view.findViewById(R.id.tvErrorMsg);
                                if (textView != null) {
                                    TextView textView2 = (TextView) view.findViewById(R.id.tvLoading);
                                    if (textView2 != null) {
                                        TextView textView3 = (TextView) view.findViewById(R.id.tvTryAgain);
                                        if (textView3 != null) {
                                            // The root cast requires view to be the RelativeLayout
                                            // root of xhmm_empty_layout.
                                            return new EmptyLayoutBinding((RelativeLayout) view, loading, imageView, imageView2, relativeLayout, relativeLayout2, relativeLayout3, textView, textView2, textView3);
                                        }
                                        str = "tvTryAgain";
                                    } else {
                                        str = "tvLoading";
                                    }
                                } else {
                                    str = "tvErrorMsg";
                                }
                            } else {
                                str = "rlResultView";
                            }
                        } else {
                            str = "rlNormalLoading";
                        }
                    } else {
                        str = "layoutError";
                    }
                } else {
                    str = "ivFristAnim";
                }
            } else {
                str = "ivErrorMsg";
            }
        } else {
            str = "animProgress";
        }
        // Lookups run from animProgress to tvTryAgain, and only the first absent view is named.
        // For example, missing ivFristAnim yields "Missing required view with ID: ivFristAnim".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
