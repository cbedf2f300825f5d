/*
 * Binds a layout that pairs an InputText with a TextView under a LinearLayout root. inflate
 * creates the tree and hands it to bind. bind fetches etContent and then tvNum, and throws naming
 * the first one that is missing.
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
import com.dravator.xinhuasdk.widget.text.InputText;

public final class EditTextCountBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InputText etContent;

    @NonNull
    public final TextView tvNum;

    private EditTextCountBinding(@NonNull LinearLayout rootView, @NonNull InputText etContent, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent, if given, only supplies layout parameters. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fj_edittext_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextCountBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        int id;
        String missingId;
        // etContent is checked first, so a layout missing both views reports only etContent.
        missingId:
        {
            id = R.id.etContent;
            InputText etContent = rootView.findViewById(id);
            if (etContent == null) {
                missingId = "etContent";
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                missingId = "tvNum";
                break missingId;
            }

            // Both children have been found by this point. The cast still throws
            // ClassCastException if rootView is not a LinearLayout.
            return new EditTextCountBinding((LinearLayout) rootView, etContent, tvNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
