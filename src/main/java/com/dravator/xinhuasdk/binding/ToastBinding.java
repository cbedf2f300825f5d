/*
 * Binds a toast layout: a LinearLayout container holding a TextView, inside a LinearLayout root.
 * inflate builds the tree and hands it to bind. bind finds the container and then the text view,
 * and throws naming the first one that is missing.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.R;

public final class ToastBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llToastContainer;

    @NonNull
    public final TextView tvToastText;

    private ToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llToastContainer,
            @NonNull TextView tvToastText) {
        this.rootView = rootView;
        this.llToastContainer = llToastContainer;
        this.tvToastText = tvToastText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null, as in the one-argument overload, and only supplies layout
        // parameters. attachToParent set to true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        int id;
        String missingId;
        // missingId is always set before each break, which lets the throw after this block use it
        // in the message.
        missingId:
        {
            id = R.id.ll_toast_container;
            LinearLayout llToastContainer = rootView.findViewById(id);
            if (llToastContainer == null) {
                missingId = "llToastContainer";
                break missingId;
            }

            id = R.id.tv_toast_text;
            TextView tvToastText = rootView.findViewById(id);
            if (tvToastText == null) {
                missingId = "tvToastText";
                break missingId;
            }

            // The root and llToastContainer are both LinearLayouts but come from different places.
            // The root is the cast argument, while the container comes from its ID. The cast
            // throws ClassCastException if rootView is not a LinearLayout.
            return new ToastBinding((LinearLayout) rootView, llToastContainer, tvToastText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
