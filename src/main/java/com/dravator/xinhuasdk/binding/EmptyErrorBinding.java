/*
 * Binds R.layout.layout_empty_error, giving direct access to its image and text children. inflate
 * produces the layout and passes the root to bind. bind requires both children and throws
 * NullPointerException naming the first absent one; otherwise it wraps them with the root cast to
 * LinearLayout.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;

public final class EmptyErrorBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivEmptyError;

    @androidx.annotation.NonNull
    public final TextView tvEmptyError;

    private EmptyErrorBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivEmptyError, @androidx.annotation.NonNull TextView tvEmptyError) {
        this.rootView = rootView;
        this.ivEmptyError = ivEmptyError;
        this.tvEmptyError = tvEmptyError;
    }

    /**
     * A null parent means the root's layout_ attributes get no params until it is added to a
     * container.
     */
    @androidx.annotation.NonNull
    public static EmptyErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EmptyErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, reaches bind. attachToParent
        // true needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.layout_empty_error, viewGroup, false);
        // Attaching happens before bind, so a binding failure still leaves the root in viewGroup.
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
    public static EmptyErrorBinding bind(@androidx.annotation.NonNull View view) {
        String missingId;
        // Looked up first, so when both children are absent the message names ivEmptyError.
        ImageView ivEmptyError = (ImageView) view.findViewById(R.id.ivEmptyError);
        if (ivEmptyError != null) {
            TextView tvEmptyError = (TextView) view.findViewById(R.id.tvEmptyError);
            if (tvEmptyError != null) {
                // The root cast comes after both lookups succeed, so a non-LinearLayout root fails
                // with ClassCastException rather than the missing-ID message.
                return new EmptyErrorBinding((LinearLayout) view, ivEmptyError, tvEmptyError);
            }
            missingId = "tvEmptyError";
        } else {
            missingId = "ivEmptyError";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
