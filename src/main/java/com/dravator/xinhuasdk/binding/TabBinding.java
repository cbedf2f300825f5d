/*
 * Binds a tab item whose RelativeLayout root holds a title container, a MsgView, an icon and two
 * text views, title and title head. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the five children in a fixed order and throws a NullPointerException naming
 * the first one missing. Unlike the other tab bindings, it looks up the icon through rtv_tab_icon
 * and the container through ll_tab_title_container.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;
import com.dravator.xinhuasdk.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TabBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final LinearLayout tabTitleContainer;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView tabTitleHead;

  /**
   * Parameter order follows bind's lookup order, not the field order, so callers must pass the
   * container before the badge and the icon.
   */
  private TabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout tabTitleContainer,
      @NonNull MsgView msgTip, @NonNull ImageView tabIcon, @NonNull TextView tabTitle,
      @NonNull TextView tabTitleHead) {
    this.rootView = rootView;
    this.tabTitleContainer = tabTitleContainer;
    this.msgTip = msgTip;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
    this.tabTitleHead = tabTitleHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent contributes layout params but is attached only below; attachToParent true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // Lookups run container, msgTip, icon, title, title head, and missingId is set before each
    // one. If the first four are found but tv_tab_title_head is absent, the message reads "Missing
    // required view with ID: tvTabTitleHead". A missing container is reported first, whatever else
    // is absent.
    missingId: {
      missingId = "llTabTitleContainer";
      LinearLayout tabTitleContainer = rootView.findViewById(R.id.ll_tab_title_container);
      if (tabTitleContainer == null) {
        break missingId;
      }

      missingId = "rtvMsgTip";
      MsgView msgTip = rootView.findViewById(R.id.rtv_msg_tip);
      if (msgTip == null) {
        break missingId;
      }

      missingId = "rtvTabIcon";
      ImageView tabIcon = rootView.findViewById(R.id.rtv_tab_icon);
      if (tabIcon == null) {
        break missingId;
      }

      missingId = "tvTabTitle";
      TextView tabTitle = rootView.findViewById(R.id.tv_tab_title);
      if (tabTitle == null) {
        break missingId;
      }

      missingId = "tvTabTitleHead";
      TextView tabTitleHead = rootView.findViewById(R.id.tv_tab_title_head);
      if (tabTitleHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new TabBinding((RelativeLayout) rootView, tabTitleContainer, msgTip, tabIcon, tabTitle,
          tabTitleHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
