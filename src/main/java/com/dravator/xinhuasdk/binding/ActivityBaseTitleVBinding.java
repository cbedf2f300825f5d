/*
 * Binds the activity_base_title_v layout: a LinearLayout root with a title bar, an empty/error
 * layout, a gradient divider and two FrameLayout containers. Both inflate overloads build the tree
 * from that resource and pass it to bind, which resolves all five children by ID before
 * constructing the object, so every public field is non-null once an instance exists. It mirrors
 * the RelativeLayout-based title binding in the same package, except that layContent is a
 * FrameLayout rather than a ViewStub.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.R;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityBaseTitleVBinding implements ViewBinding {

    /**
     * Held privately and exposed through getRoot. bind casts the given view to LinearLayout, so
     * passing a view of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyLayout errorEmptyLayout;

    @NonNull
    public final FrameLayout layContent;

    @NonNull
    public final TitleBar navTitleBar;

    @NonNull
    public final FrameLayout viewContent;

    @NonNull
    public final View viewGradientDivider;

    private ActivityBaseTitleVBinding(@NonNull LinearLayout rootView,
            @NonNull EmptyLayout errorEmptyLayout, @NonNull FrameLayout layContent,
            @NonNull TitleBar navTitleBar, @NonNull FrameLayout viewContent,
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
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseTitleVBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseTitleVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent is used only for layout params. The
        // explicit addView below requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_base_title_v, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseTitleVBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up; it is reported if that view is absent.
        String missingId;
        // Lookups follow field order, and each null breaks out of the labeled block to the throw,
        // so the message names the first missing view only. For example, a layout lacking
        // view_content and view_gradient_divider reports viewContent.
        missingId: {
            missingId = "errorEmptyLayout";
            EmptyLayout errorEmptyLayout = rootView.findViewById(R.id.error_empty_layout);
            if (errorEmptyLayout == null) {
                break missingId;
            }

            missingId = "layContent";
            FrameLayout layContent = rootView.findViewById(R.id.lay_content);
            if (layContent == null) {
                break missingId;
            }

            missingId = "navTitleBar";
            TitleBar navTitleBar = rootView.findViewById(R.id.nav_title_bar);
            if (navTitleBar == null) {
                break missingId;
            }

            missingId = "viewContent";
            FrameLayout viewContent = rootView.findViewById(R.id.view_content);
            if (viewContent == null) {
                break missingId;
            }

            missingId = "viewGradientDivider";
            View viewGradientDivider = rootView.findViewById(R.id.view_gradient_divider);
            if (viewGradientDivider == null) {
                break missingId;
            }

            return new ActivityBaseTitleVBinding((LinearLayout) rootView, errorEmptyLayout,
                    layContent, navTitleBar, viewContent, viewGradientDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
