/*
 * View binding for base_tabs_v, a LinearLayout holding a TabLayout and a ViewPager. Both inflate
 * methods end in bind, which looks up the two views by id and fails early if either is missing.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravator.xinhuasdk.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of base_tabs_v (tab strip over a pager), as VBaseTabsFragment uses it.
 */
public final class BaseTabsVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private BaseTabsVBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTabsVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTabsVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards, so bind gets the layout root
    // itself; when attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.base_tabs_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTabsVBinding bind(@NonNull View rootView) {
    TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
    ViewPager viewPager = rootView.findViewById(R.id.viewPager);
    if (tabLayout == null || viewPager == null) {
      // The message names tabLayout when it is missing, and viewPager otherwise.
      throw new NullPointerException("Missing required view with ID: ".concat(tabLayout == null ? "tabLayout" : "viewPager"));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new BaseTabsVBinding((LinearLayout) rootView, tabLayout, viewPager);
  }
}
