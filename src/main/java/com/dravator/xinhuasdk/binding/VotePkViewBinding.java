/*
 * Binds R.layout.vote_pk_view, whose ConstraintLayout root holds a negative and a positive set of
 * image, progress bar and name text, plus a separate ivPk image. inflate creates the layout
 * without attaching it, optionally adds it to a parent, and passes the root to bind. bind resolves
 * all seven children by ID in a fixed order, throwing NullPointerException with the first missing
 * field's name, and only then casts the root. Every field is final and set once through the
 * private constructor.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;

public final class VotePkViewBinding implements ViewBinding {

    /**
     * Private and returned by getRoot as ConstraintLayout, the type bind casts the root to.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivNegative;

    @androidx.annotation.NonNull
    public final ImageView ivPk;

    @androidx.annotation.NonNull
    public final ImageView ivPositive;

    /**
     * Both progress bars are held as plain ProgressBar references; the binding sets no range or
     * progress on them, so those values come from the layout or from callers.
     */
    @androidx.annotation.NonNull
    public final ProgressBar pkNegativeProgressBar;

    @androidx.annotation.NonNull
    public final ProgressBar pkPositiveProgressBar;

    @androidx.annotation.NonNull
    public final TextView tvNegativeName;

    @androidx.annotation.NonNull
    public final TextView tvPositiveName;

    /**
     * Only bind calls this, and only after all seven children have been found non-null.
     */
    private VotePkViewBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView ivNegative, @androidx.annotation.NonNull ImageView ivPk, @androidx.annotation.NonNull ImageView ivPositive, @androidx.annotation.NonNull ProgressBar pkNegativeProgressBar, @androidx.annotation.NonNull ProgressBar pkPositiveProgressBar, @androidx.annotation.NonNull TextView tvNegativeName, @androidx.annotation.NonNull TextView tvPositiveName) {
        this.rootView = rootView;
        this.ivNegative = ivNegative;
        this.ivPk = ivPk;
        this.ivPositive = ivPositive;
        this.pkNegativeProgressBar = pkNegativeProgressBar;
        this.pkPositiveProgressBar = pkPositiveProgressBar;
        this.tvNegativeName = tvNegativeName;
        this.tvPositiveName = tvPositiveName;
    }

    /**
     * Passing a null parent leaves the root without layout params until a container adds it.
     */
    @androidx.annotation.NonNull
    public static VotePkViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VotePkViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the ConstraintLayout root that bind
        // casts. Adding it by hand afterwards still attaches it when attachToParent is true. That
        // path calls addView on viewGroup, so viewGroup must be non-null then.
        View root = layoutInflater.inflate(R.layout.vote_pk_view, viewGroup, false);
        // The root is added before bind runs, so it remains attached to viewGroup even if bind
        // throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static VotePkViewBinding bind(@androidx.annotation.NonNull View view) {
        // Set by whichever branch first finds a null; only one branch runs, so exactly one name
        // reaches the throw.
        String missingId;
        // Looked up first, so when several children are missing the message names ivNegative if it
        // is among them.
        ImageView ivNegative = (ImageView) view.findViewById(R.id.iv_negative);
        if (ivNegative != null) {
            ImageView ivPk = (ImageView) view.findViewById(R.id.iv_pk);
            if (ivPk != null) {
                ImageView ivPositive = (ImageView) view.findViewById(R.id.iv_positive);
                if (ivPositive != null) {
                    ProgressBar pkNegativeProgressBar = (ProgressBar) view.findViewById(R.id.pk_negative_progress_bar);
                    if (pkNegativeProgressBar != null) {
                        ProgressBar pkPositiveProgressBar = (ProgressBar) view.findViewById(R.id.pk_positive_progress_bar);
                        if (pkPositiveProgressBar != null) {
                            TextView tvNegativeName = (TextView) view.findViewById(R.id.tv_negative_name);
                            if (tvNegativeName != null) {
                                TextView tvPositiveName = (TextView) view.findViewById(R.id.tv_positive_name);
                                if (tvPositiveName != null) {
                                    // The ConstraintLayout cast comes last, so a root of another
                                    // type fails with ClassCastException only after every child
                                    // lookup has succeeded.
                                    return new VotePkViewBinding((ConstraintLayout) view, ivNegative, ivPk, ivPositive, pkNegativeProgressBar, pkPositiveProgressBar, tvNegativeName, tvPositiveName);
                                }
                                missingId = "tvPositiveName";
                            } else {
                                missingId = "tvNegativeName";
                            }
                        } else {
                            missingId = "pkPositiveProgressBar";
                        }
                    } else {
                        missingId = "pkNegativeProgressBar";
                    }
                } else {
                    missingId = "ivPositive";
                }
            } else {
                missingId = "ivPk";
            }
        } else {
            missingId = "ivNegative";
        }
        // Example: a layout with both images and progress bars but no R.id.tv_negative_name throws
        // "Missing required view with ID: tvNegativeName"; tvPositiveName is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
