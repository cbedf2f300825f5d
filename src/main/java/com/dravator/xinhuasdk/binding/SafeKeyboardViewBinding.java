/*
 * Binds a layout holding a single KeyboardView under a LinearLayout root. inflate builds the tree
 * and passes it to bind, which looks the keyboard up by ID and stores it.
 */
package com.dravator.xinhuasdk.binding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.R;

public final class SafeKeyboardViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KeyboardView keyboardview;

    private SafeKeyboardViewBinding(@NonNull LinearLayout rootView, @NonNull KeyboardView keyboardview) {
        this.rootView = rootView;
        this.keyboardview = keyboardview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SafeKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SafeKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout parameters here. A true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.safekeyboardview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SafeKeyboardViewBinding bind(@NonNull View rootView) {
        // This layout has one required child, so a direct check replaces the labeled block used in
        // the other bindings. A missing view throws at once with the name keyboardview.
        int id = R.id.keyboardview;
        KeyboardView keyboardview = rootView.findViewById(id);
        if (keyboardview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("keyboardview"));
        }

        // The root cast throws ClassCastException if rootView is not a LinearLayout.
        return new SafeKeyboardViewBinding((LinearLayout) rootView, keyboardview);
    }
}
