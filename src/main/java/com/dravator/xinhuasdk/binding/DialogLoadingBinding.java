/*
 * Wraps R.layout.layout_dialog_loading, resolving its three required children once and keeping
 * them in final fields. inflate creates the layout and delegates to bind, which checks the
 * children in order and throws NullPointerException naming the first one missing. Otherwise it
 * casts the root to LinearLayout and builds the binding through the private constructor.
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

public final class DialogLoadingBinding implements ViewBinding {

    /**
     * Returned by getRoot typed as LinearLayout; the cast in bind is what guarantees that type.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID beneath the root, so it is a separate view from rootView unless the root itself
     * carries this ID, because findViewById also checks the view it is called on.
     */
    @androidx.annotation.NonNull
    public final LinearLayout dialogLoadingView;

    @androidx.annotation.NonNull
    public final ImageView imageViewUpload;

    @androidx.annotation.NonNull
    public final TextView tipTextView;

    private DialogLoadingBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout dialogLoadingView, @androidx.annotation.NonNull ImageView imageViewUpload, @androidx.annotation.NonNull TextView tipTextView) {
        this.rootView = rootView;
        this.dialogLoadingView = dialogLoadingView;
        this.imageViewUpload = imageViewUpload;
        this.tipTextView = tipTextView;
    }

    /**
     * With a null parent the root gets no layout params from the inflater until it is added to
     * some container.
     */
    @androidx.annotation.NonNull
    public static DialogLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root. If attachToParent is true, viewGroup
        // must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.layout_dialog_loading, viewGroup, false);
        // The root is attached before bind runs, so a missing child still leaves it inside
        // viewGroup when the exception is thrown.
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
    public static DialogLoadingBinding bind(@androidx.annotation.NonNull View view) {
        // Set on each failing branch; only one branch runs, so it holds exactly one name when the
        // throw is reached.
        String missingId;
        LinearLayout dialogLoadingView = (LinearLayout) view.findViewById(R.id.dialog_loading_view);
        if (dialogLoadingView != null) {
            ImageView imageViewUpload = (ImageView) view.findViewById(R.id.image_view_upload);
            if (imageViewUpload != null) {
                TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);
                if (tipTextView != null) {
                    return new DialogLoadingBinding((LinearLayout) view, dialogLoadingView, imageViewUpload, tipTextView);
                }
                missingId = "tipTextView";
            } else {
                missingId = "imageViewUpload";
            }
        } else {
            missingId = "dialogLoadingView";
        }
        // Example: a layout with dialog_loading_view and image_view_upload but no tipTextView
        // throws "Missing required view with ID: tipTextView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
