/*
 * Binds the layout_tab_top layout to typed references: a RelativeLayout root, a tab icon, a tab
 * title TextView, a MsgView tip and a LinearLayout. Its fields and lookup order match the
 * right-hand tab binding in this package, and only the inflated layout resource differs. Code
 * reading these fields therefore works the same way on either binding.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.tablayout.widget.MsgView;
import com.dravator.xinhuasdk.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTabTopBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTabIcon;

    @NonNull
    public final LinearLayout llTap;

    @NonNull
    public final MsgView rtvMsgTip;

    @NonNull
    public final TextView tvTabTitle;

    private LayoutTabTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
            @NonNull LinearLayout llTap, @NonNull MsgView rtvMsgTip,
            @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.ivTabIcon = ivTabIcon;
        this.llTap = llTap;
        this.rtvMsgTip = rtvMsgTip;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is given to the inflater only for layout params. Attaching is done
        // by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_tab_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabTopBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up; it is reported if that view is absent.
        String missingId;
        // missingId is updated before each lookup, so when a lookup returns null and breaks out,
        // the message carries that view's name. For example, a missing ll_tap yields a message
        // ending in llTap.
        missingId: {
            missingId = "ivTabIcon";
            ImageView ivTabIcon = rootView.findViewById(R.id.iv_tab_icon);
            if (ivTabIcon == null) {
                break missingId;
            }

            missingId = "llTap";
            LinearLayout llTap = rootView.findViewById(R.id.ll_tap);
            if (llTap == null) {
                break missingId;
            }

            missingId = "rtvMsgTip";
            MsgView rtvMsgTip = rootView.findViewById(R.id.rtv_msg_tip);
            if (rtvMsgTip == null) {
                break missingId;
            }

            missingId = "tvTabTitle";
            TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
            if (tvTabTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The unchecked cast requires the view
            // passed to bind to be a RelativeLayout.
            return new LayoutTabTopBinding((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip,
                    tvTabTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
