/*
 * Binds the vertical variant of the title page, using the same five child IDs as BaseTitleBinding.
 * Here the root is a LinearLayout and both content slots are FrameLayouts. inflate builds the tree
 * from its own layout and passes it to bind. bind resolves each child by ID in order and throws at
 * the first missing one; the resulting final fields never change.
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

public final class BaseTitleVBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyLayout errorEmptyLayout;

    /**
     * Unlike the ViewStub in BaseTitleBinding, layContent here is a FrameLayout. Content is added
     * to it as children, so this reference stays on the same view after that.
     */
    @NonNull
    public final FrameLayout layContent;

    @NonNull
    public final TitleBar navTitleBar;

    @NonNull
    public final FrameLayout viewContent;

    @NonNull
    public final View viewGradientDivider;

    private BaseTitleVBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout errorEmptyLayout,
                              @NonNull FrameLayout layContent, @NonNull TitleBar navTitleBar,
                              @NonNull FrameLayout viewContent, @NonNull View viewGradientDivider) {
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
    public static BaseTitleVBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseTitleVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The view is inflated without attaching, so attachToParent alone decides whether it joins
        // parent. A true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_base_title_v, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseTitleVBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        int id;
        String missingId;
        // missingId is definitely assigned when the throw below runs, because the block only exits
        // early through breaks that set it first.
        missingId:
        {
            id = R.id.error_empty_layout;
            EmptyLayout errorEmptyLayout = rootView.findViewById(id);
            if (errorEmptyLayout == null) {
                missingId = "errorEmptyLayout";
                break missingId;
            }

            id = R.id.lay_content;
            FrameLayout layContent = rootView.findViewById(id);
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
            // viewContent has the same type as layContent, so swapping their IDs in the layout
            // would still bind without error. Only the ID decides which container each field
            // receives.
            FrameLayout viewContent = rootView.findViewById(id);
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

            return new BaseTitleVBinding((LinearLayout) rootView, errorEmptyLayout, layContent,
                    navTitleBar, viewContent, viewGradientDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
