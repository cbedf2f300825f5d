/*
 * Binds a tab item made of an icon, a LinearLayout container, a MsgView and a title, all under a
 * RelativeLayout root. The inflate overloads inflate the tab layout and hand the root to bind.
 * bind resolves the four children in a fixed order and stops at the first one that is missing.
 * Once built, every public field holds a non-null view.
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

public final class BottomTabBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final TextView tabTitle;

  /**
   * Private, so the four views reach it only after bind has found each of them.
   */
  private BottomTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull LinearLayout tabContainer, @NonNull MsgView msgTip, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabContainer = tabContainer;
    this.msgTip = msgTip;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the parent supply layout params; attachToParent
    // true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_tab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTabBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // Each step sets missingId before its lookup, so a break reports the first absent view. For
    // example, if iv_tab_icon is found but ll_tap is not, the message reads "Missing required view
    // with ID: llTap", and the later IDs are never checked.
    missingId: {
      missingId = "ivTabIcon";
      ImageView tabIcon = rootView.findViewById(R.id.iv_tab_icon);
      if (tabIcon == null) {
        break missingId;
      }

      missingId = "llTap";
      LinearLayout tabContainer = rootView.findViewById(R.id.ll_tap);
      if (tabContainer == null) {
        break missingId;
      }

      missingId = "rtvMsgTip";
      MsgView msgTip = rootView.findViewById(R.id.rtv_msg_tip);
      if (msgTip == null) {
        break missingId;
      }

      missingId = "tvTabTitle";
      TextView tabTitle = rootView.findViewById(R.id.tv_tab_title);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new BottomTabBinding((RelativeLayout) rootView, tabIcon, tabContainer, msgTip,
          tabTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
