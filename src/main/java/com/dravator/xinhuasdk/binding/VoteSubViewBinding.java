/*
 * Binds R.layout.vote_sub_view, keeping its two text children, its progress bar and its
 * FrameLayout root in final fields. inflate creates the layout and hands the root to bind, which
 * can also be called on a view inflated elsewhere. bind checks the children in order, throws
 * NullPointerException naming the first one missing, and otherwise builds the binding.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;

public final class VoteSubViewBinding implements ViewBinding {

    /**
     * Exposed through getRoot typed as FrameLayout; bind's cast is what enforces that type.
     */
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final TextView nameTextView;

    @androidx.annotation.NonNull
    public final TextView numberTextView;

    /**
     * A plain ProgressBar reference; the binding sets no range or progress, leaving that to the
     * layout or to callers.
     */
    @androidx.annotation.NonNull
    public final ProgressBar progressView;

    private VoteSubViewBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull TextView nameTextView, @androidx.annotation.NonNull TextView numberTextView, @androidx.annotation.NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.numberTextView = numberTextView;
        this.progressView = progressView;
    }

    /**
     * A null parent means the root's layout_ attributes are not turned into params until a
     * container adds it.
     */
    @androidx.annotation.NonNull
    public static VoteSubViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VoteSubViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached returns the layout root that bind expects. The parent, if given,
        // only supplies layout params unless attachToParent adds the root; attachToParent true
        // requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.vote_sub_view, viewGroup, false);
        // Attaching happens before bind, so a missing child still leaves the root inside
        // viewGroup.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static VoteSubViewBinding bind(@androidx.annotation.NonNull View view) {
        String missingId;
        // Checked first, so if every child is absent the message names nameTextView.
        TextView nameTextView = (TextView) view.findViewById(R.id.name_text_view);
        if (nameTextView != null) {
            TextView numberTextView = (TextView) view.findViewById(R.id.number_text_view);
            if (numberTextView != null) {
                ProgressBar progressView = (ProgressBar) view.findViewById(R.id.progress_view);
                if (progressView != null) {
                    // The root cast runs only after all three lookups succeed; a root that is not
                    // a FrameLayout fails with ClassCastException.
                    return new VoteSubViewBinding((FrameLayout) view, nameTextView, numberTextView, progressView);
                }
                missingId = "progressView";
            } else {
                missingId = "numberTextView";
            }
        } else {
            missingId = "nameTextView";
        }
        // Example: a layout without R.id.progress_view throws "Missing required view with ID:
        // progressView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
