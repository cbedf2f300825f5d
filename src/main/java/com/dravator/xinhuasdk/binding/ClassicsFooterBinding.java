/*
 * Binds the parts of a list footer: an arrow image, a progress image, a title text and two side
 * line views. Unlike the other bindings here, inflate requires a parent and inflates the layout
 * straight into it. It then binds that parent, so the parent itself becomes the root that getRoot
 * returns. bind looks up the five children in order and throws at the first one missing.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.xinhuasdk.R;

public final class ClassicsFooterBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept as a plain View because the root is whatever view bind receives, which after inflate is
     * the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView srlClassicsArrow;

    @NonNull
    public final View srlClassicsNoMoreDataLineLeft;

    @NonNull
    public final View srlClassicsNoMoreDataLineRight;

    @NonNull
    public final ImageView srlClassicsProgress;

    @NonNull
    public final TextView srlClassicsTitle;

    private ClassicsFooterBinding(@NonNull View rootView, @NonNull ImageView srlClassicsArrow,
            @NonNull View srlClassicsNoMoreDataLineLeft,
            @NonNull View srlClassicsNoMoreDataLineRight,
            @NonNull ImageView srlClassicsProgress,
            @NonNull TextView srlClassicsTitle) {
        this.rootView = rootView;
        this.srlClassicsArrow = srlClassicsArrow;
        this.srlClassicsNoMoreDataLineLeft = srlClassicsNoMoreDataLineLeft;
        this.srlClassicsNoMoreDataLineRight = srlClassicsNoMoreDataLineRight;
        this.srlClassicsProgress = srlClassicsProgress;
        this.srlClassicsTitle = srlClassicsTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassicsFooterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This explicit check turns a null parent into an immediate NullPointerException with the
        // message "parent", before the inflater is used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
        // parent itself, so no addView call follows.
        inflater.inflate(R.layout.srl_xh_classics_footer, parent);
        // bind searches the whole parent. A view already in parent that carries one of these IDs
        // can therefore be matched instead of the newly inflated one.
        return bind(parent);
    }

    @NonNull
    public static ClassicsFooterBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        int id;
        String missingId;
        // No cast is done at the end because the root stays a View. A failure here can only come
        // from a missing child, which the message names.
        missingId:
        {
            id = R.id.srl_classics_arrow;
            ImageView srlClassicsArrow = rootView.findViewById(id);
            if (srlClassicsArrow == null) {
                missingId = "srlClassicsArrow";
                break missingId;
            }

            id = R.id.srl_classics_no_more_data_line_left;
            View srlClassicsNoMoreDataLineLeft = rootView.findViewById(id);
            if (srlClassicsNoMoreDataLineLeft == null) {
                missingId = "srlClassicsNoMoreDataLineLeft";
                break missingId;
            }

            id = R.id.srl_classics_no_more_data_line_right;
            View srlClassicsNoMoreDataLineRight = rootView.findViewById(id);
            if (srlClassicsNoMoreDataLineRight == null) {
                missingId = "srlClassicsNoMoreDataLineRight";
                break missingId;
            }

            id = R.id.srl_classics_progress;
            ImageView srlClassicsProgress = rootView.findViewById(id);
            if (srlClassicsProgress == null) {
                missingId = "srlClassicsProgress";
                break missingId;
            }

            id = R.id.srl_classics_title;
            TextView srlClassicsTitle = rootView.findViewById(id);
            if (srlClassicsTitle == null) {
                missingId = "srlClassicsTitle";
                break missingId;
            }

            return new ClassicsFooterBinding(rootView, srlClassicsArrow, srlClassicsNoMoreDataLineLeft, srlClassicsNoMoreDataLineRight, srlClassicsProgress, srlClassicsTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
