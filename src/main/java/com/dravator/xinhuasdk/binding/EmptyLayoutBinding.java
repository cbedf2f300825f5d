/*
 * Holds final references to the nine required children of R.layout.xhmm_empty_layout and to its
 * RelativeLayout root. inflate creates the layout without attaching it, optionally adds it to a
 * parent, then calls bind; bind can also wrap a view inflated elsewhere. bind resolves every child
 * by ID in a fixed sequence and stops at the first one missing with a NullPointerException naming
 * it, so a returned binding always has all fields set. The three container children are searched
 * from the root like the leaf views, so how they nest inside one another does not affect the
 * lookups.
 */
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

public final class EmptyLayoutBinding implements ViewBinding {

    /**
     * Private and exposed through getRoot, which returns it as RelativeLayout, the type bind casts
     * the root to.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the project's Loading class; bind casts to it, so a view of another class under
     * this ID fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    public final Loading animProgress;

    @androidx.annotation.NonNull
    public final ImageView ivErrorMsg;

    @androidx.annotation.NonNull
    public final ImageView ivFristAnim;

    /**
     * Its ID is layout_error while the field is camel case; messages from bind use the field
     * spelling.
     */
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

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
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

    /**
     * Passing a null parent leaves the root without layout params until it is added to a
     * container.
     */
    @androidx.annotation.NonNull
    public static EmptyLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EmptyLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached lets bind receive the RelativeLayout root rather than the parent.
        // The root is added by hand only when attachToParent is true, and then viewGroup must be
        // non-null.
        View root = layoutInflater.inflate(R.layout.xhmm_empty_layout, viewGroup, false);
        // The root is added before bind, so it stays attached to viewGroup even if bind then
        // throws.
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
    public static EmptyLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // Nine nested checks run in declaration order; the first null ends them, so only one
        // missing child is reported per call even when several are absent.
        String missingId;
        Loading animProgress = (Loading) view.findViewById(R.id.animProgress);
        if (animProgress != null) {
            ImageView ivErrorMsg = (ImageView) view.findViewById(R.id.ivErrorMsg);
            if (ivErrorMsg != null) {
                ImageView ivFristAnim = (ImageView) view.findViewById(R.id.ivFristAnim);
                if (ivFristAnim != null) {
                    // Note the ID layout_error differs in spelling from the field name layoutError
                    // used in the failure message.
                    RelativeLayout layoutError = (RelativeLayout) view.findViewById(R.id.layout_error);
                    if (layoutError != null) {
                        RelativeLayout rlNormalLoading = (RelativeLayout) view.findViewById(R.id.rlNormalLoading);
                        if (rlNormalLoading != null) {
                            RelativeLayout rlResultView = (RelativeLayout) view.findViewById(R.id.rlResultView);
                            if (rlResultView != null) {
                                TextView tvErrorMsg = (TextView) view.findViewById(R.id.tvErrorMsg);
                                if (tvErrorMsg != null) {
                                    TextView tvLoading = (TextView) view.findViewById(R.id.tvLoading);
                                    if (tvLoading != null) {
                                        TextView tvTryAgain = (TextView) view.findViewById(R.id.tvTryAgain);
                                        if (tvTryAgain != null) {
                                            // Only reached when all nine lookups succeed; the root
                                            // cast to RelativeLayout comes last, so a root of
                                            // another type fails here with ClassCastException.
                                            return new EmptyLayoutBinding((RelativeLayout) view, animProgress, ivErrorMsg, ivFristAnim, layoutError, rlNormalLoading, rlResultView, tvErrorMsg, tvLoading, tvTryAgain);
                                        }
                                        missingId = "tvTryAgain";
                                    } else {
                                        missingId = "tvLoading";
                                    }
                                } else {
                                    missingId = "tvErrorMsg";
                                }
                            } else {
                                missingId = "rlResultView";
                            }
                        } else {
                            missingId = "rlNormalLoading";
                        }
                    } else {
                        missingId = "layoutError";
                    }
                } else {
                    missingId = "ivFristAnim";
                }
            } else {
                missingId = "ivErrorMsg";
            }
        } else {
            missingId = "animProgress";
        }
        // Example: a layout that has every child except R.id.tvLoading throws "Missing required
        // view with ID: tvLoading", because the tvTryAgain lookup is never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
