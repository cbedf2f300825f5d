/*
 * Binds the title page layout: an error or empty layout, a stub for content, a title bar, a
 * content container and a divider, all under a RelativeLayout root. inflate builds the view tree
 * and passes it to bind. bind looks up the five children in a fixed order and throws at the first
 * one that is missing. Otherwise it returns an instance whose final fields keep those views.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.R;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

public final class BaseTitleBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout errorEmptyLayout;

    /**
     * layContent is a ViewStub, and an inflated ViewStub replaces itself in its parent. This field
     * therefore keeps pointing at the stub, not at the views that take its place.
     */
    @NonNull
    public final ViewStub layContent;

    @NonNull
    public final TitleBar navTitleBar;

    @NonNull
    public final RelativeLayout viewContent;

    @NonNull
    public final View viewGradientDivider;

    private BaseTitleBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout errorEmptyLayout,
                             @NonNull ViewStub layContent, @NonNull TitleBar navTitleBar,
                             @NonNull RelativeLayout viewContent, @NonNull View viewGradientDivider) {
        this.rootView = rootView;
        this.errorEmptyLayout = errorEmptyLayout;
        this.layContent = layContent;
        this.navTitleBar = navTitleBar;
        this.viewContent = viewContent;
        this.viewGradientDivider = viewGradientDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // parent only gives layout parameters here, and attaching happens through addView. That
        // call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_base_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseTitleBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        int id;
        String missingId;
        // The lookups run in field order, so when several views are missing the message names only
        // the first. For example, with both nav_title_bar and view_content absent it names
        // navTitleBar.
        missingId:
        {
            id = R.id.error_empty_layout;
            EmptyLayout errorEmptyLayout = rootView.findViewById(id);
            if (errorEmptyLayout == null) {
                missingId = "errorEmptyLayout";
                break missingId;
            }

            id = R.id.lay_content;
            ViewStub layContent = rootView.findViewById(id);
            if (layContent == null) {
                missingId = "layContent";
                break missingId;
            }

            id = R.id.nav_title_bar;
            TitleBar navTitleBar = rootView.findViewById(id);
            if (navTitleBar == null) {
                missingId = "navTitleBar";
                break missingId;
            }

            id = R.id.view_content;
            RelativeLayout viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                missingId = "viewContent";
                break missingId;
            }

            id = R.id.view_gradient_divider;
            View viewGradientDivider = rootView.findViewById(id);
            if (viewGradientDivider == null) {
                missingId = "viewGradientDivider";
                break missingId;
            }

            // The root cast fails with ClassCastException if bind receives a view that is not a
            // RelativeLayout, even when every child was found.
            return new BaseTitleBinding((RelativeLayout) rootView, errorEmptyLayout, layContent,
                    navTitleBar, viewContent, viewGradientDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
