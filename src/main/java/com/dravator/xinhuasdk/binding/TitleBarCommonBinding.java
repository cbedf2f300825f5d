/*
 * Binds a title bar layout with left, center and right containers, an outer container and an
 * elevation view, all under a RelativeLayout root. Either inflate overload creates the tree and
 * passes it to bind. bind finds the five children by ID in order and throws at the first missing
 * one. Otherwise it stores them in final fields.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.R;

public final class TitleBarCommonBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout titleBarCenterContainer;

    /**
     * titleBarContainer is found by ID inside the root. Because findViewById also checks the root
     * itself, the two may be the same view if the root carries that ID.
     */
    @NonNull
    public final RelativeLayout titleBarContainer;

    @NonNull
    public final View titleBarElevation;

    @NonNull
    public final LinearLayout titleBarLeftContainer;

    @NonNull
    public final LinearLayout titleBarRightContainer;

    private TitleBarCommonBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout titleBarCenterContainer,
            @NonNull RelativeLayout titleBarContainer, @NonNull View titleBarElevation,
            @NonNull LinearLayout titleBarLeftContainer,
            @NonNull LinearLayout titleBarRightContainer) {
        this.rootView = rootView;
        this.titleBarCenterContainer = titleBarCenterContainer;
        this.titleBarContainer = titleBarContainer;
        this.titleBarElevation = titleBarElevation;
        this.titleBarLeftContainer = titleBarLeftContainer;
        this.titleBarRightContainer = titleBarRightContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached, then addView runs only if asked. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_title_bar_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarCommonBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        int id;
        String missingId;
        // The message names keep the m prefix from the IDs, while the fields drop it. For example,
        // a missing m_title_bar_left_container reports mTitleBarLeftContainer, although the field
        // is titleBarLeftContainer.
        missingId:
        {
            // Lookups run center, outer, elevation, left, then right, and absent views are
            // reported in that order. Only the first absent view is named.
            id = R.id.m_title_bar_center_container;
            FrameLayout titleBarCenterContainer = rootView.findViewById(id);
            if (titleBarCenterContainer == null) {
                missingId = "mTitleBarCenterContainer";
                break missingId;
            }

            id = R.id.m_title_bar_container;
            RelativeLayout titleBarContainer = rootView.findViewById(id);
            if (titleBarContainer == null) {
                missingId = "mTitleBarContainer";
                break missingId;
            }

            id = R.id.m_title_bar_elevation;
            View titleBarElevation = rootView.findViewById(id);
            if (titleBarElevation == null) {
                missingId = "mTitleBarElevation";
                break missingId;
            }

            id = R.id.m_title_bar_left_container;
            LinearLayout titleBarLeftContainer = rootView.findViewById(id);
            if (titleBarLeftContainer == null) {
                missingId = "mTitleBarLeftContainer";
                break missingId;
            }

            id = R.id.m_title_bar_right_container;
            LinearLayout titleBarRightContainer = rootView.findViewById(id);
            if (titleBarRightContainer == null) {
                missingId = "mTitleBarRightContainer";
                break missingId;
            }

            // Reaching this line means all five children were found. The root cast can still throw
            // ClassCastException for a view that is not a RelativeLayout.
            return new TitleBarCommonBinding((RelativeLayout) rootView, titleBarCenterContainer,
                    titleBarContainer, titleBarElevation, titleBarLeftContainer,
                    titleBarRightContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
