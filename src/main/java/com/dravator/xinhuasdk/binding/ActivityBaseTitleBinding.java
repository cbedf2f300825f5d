/*
 * Binds the activity_base_title layout, whose RelativeLayout root holds a title bar, an
 * empty/error layout, a content container, a gradient divider and a ViewStub. The inflate
 * overloads create the tree and hand it to bind, which resolves the five children by resource ID
 * before any instance exists, so a binding either has all of them or is never created. Callers
 * read the public final fields directly. The stub is held as a ViewStub reference and is not
 * inflated here.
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

import androidx.viewbinding.ViewBinding;

public final class ActivityBaseTitleBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot. It is cast from the view passed to bind, so
     * bind throws ClassCastException if that view is not a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout errorEmptyLayout;

    @NonNull
    public final ViewStub layContent;

    @NonNull
    public final TitleBar navTitleBar;

    @NonNull
    public final RelativeLayout viewContent;

    @NonNull
    public final View viewGradientDivider;

    private ActivityBaseTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull EmptyLayout errorEmptyLayout, @NonNull ViewStub layContent,
            @NonNull TitleBar navTitleBar, @NonNull RelativeLayout viewContent,
            @NonNull View viewGradientDivider) {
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
    public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so a non-null parent only supplies
        // layout params here. Attaching happens below, where a null parent with attachToParent
        // true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_base_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up; it is reported if that view is absent.
        String missingId;
        // Each ID is checked in turn, and the first null jumps past the return, so missingId names
        // only the first absent view. For example, if both lay_content and nav_title_bar are
        // absent, the message ends with layContent.
        missingId: {
            missingId = "errorEmptyLayout";
            EmptyLayout errorEmptyLayout = rootView.findViewById(R.id.error_empty_layout);
            if (errorEmptyLayout == null) {
                break missingId;
            }

            missingId = "layContent";
            ViewStub layContent = rootView.findViewById(R.id.lay_content);
            if (layContent == null) {
                break missingId;
            }

            missingId = "navTitleBar";
            TitleBar navTitleBar = rootView.findViewById(R.id.nav_title_bar);
            if (navTitleBar == null) {
                break missingId;
            }

            missingId = "viewContent";
            RelativeLayout viewContent = rootView.findViewById(R.id.view_content);
            if (viewContent == null) {
                break missingId;
            }

            missingId = "viewGradientDivider";
            View viewGradientDivider = rootView.findViewById(R.id.view_gradient_divider);
            if (viewGradientDivider == null) {
                break missingId;
            }

            return new ActivityBaseTitleBinding((RelativeLayout) rootView, errorEmptyLayout,
                    layContent, navTitleBar, viewContent, viewGradientDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
