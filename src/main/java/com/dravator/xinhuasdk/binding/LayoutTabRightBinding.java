/*
 * Binds the layout_tab_right layout to typed fields: a RelativeLayout holding a tab icon, a tab
 * title, a MsgView tip and a LinearLayout. inflate builds the tree from the resource and delegates
 * to bind, which finds the four children by ID and only then constructs the binding. A caller
 * therefore gets either all views or an exception naming the first missing one.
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

public final class LayoutTabRightBinding implements ViewBinding {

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

    private LayoutTabRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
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
    public static LayoutTabRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the parent, when given, only supplies layout params.
        // addView below does the attaching, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_tab_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabRightBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up; it is reported if that view is absent.
        String missingId;
        // The lookup order is icon, container, tip, title, and a null at any step skips the rest.
        // For example, if rtv_msg_tip is absent, tv_tab_title is never searched and the message
        // ends with rtvMsgTip.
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

            // The root is cast without a check, so a view that is not a RelativeLayout throws
            // ClassCastException here even when all four children were found.
            return new LayoutTabRightBinding((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip,
                    tvTabTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
