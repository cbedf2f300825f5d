package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;

/**
 * Typed holder for layout_dialog_loading: a container, an image and a tip text, all required.
 */
public final class DialogLoadingBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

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

    @androidx.annotation.NonNull
    public static DialogLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so bind gets the layout root. If z is true, viewGroup must be
        // non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.layout_dialog_loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static DialogLoadingBinding bind(@androidx.annotation.NonNull View view) {
        String str;
        // findViewById also matches the view itself, so dialogLoadingView may be the root when the
        // root has this id.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.dialog_loading_view);
        if (linearLayout != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view_upload);
            if (imageView != null) {
                TextView textView = (TextView) view.findViewById(R.id.tipTextView);
                if (textView != null) {
                    // The passed view must be a LinearLayout root, or the cast throws
                    // ClassCastException.
                    return new DialogLoadingBinding((LinearLayout) view, linearLayout, imageView, textView);
                }
                str = "tipTextView";
            } else {
                str = "imageViewUpload";
            }
        } else {
            str = "dialogLoadingView";
        }
        // Only the first missing view is named, e.g. "Missing required view with ID:
        // imageViewUpload".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
