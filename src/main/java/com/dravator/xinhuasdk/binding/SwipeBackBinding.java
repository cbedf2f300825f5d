/*
 * Binds a layout whose root is a SwipeBackLayout and exposes both the root and the SwipeBackLayout
 * found under the swipe ID. The inflate overloads inflate the layout and pass its root to bind,
 * which throws if that ID cannot be found.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.swipeback.SwipeBackLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SwipeBackBinding implements ViewBinding {

  @NonNull
  private final SwipeBackLayout rootView;

  /**
   * View.findViewById also matches the view it is called on, so if the root itself carries the
   * swipe ID, this field and rootView refer to the same object.
   */
  @NonNull
  public final SwipeBackLayout swipeBackLayout;

  private SwipeBackBinding(@NonNull SwipeBackLayout rootView,
      @NonNull SwipeBackLayout swipeBackLayout) {
    this.rootView = rootView;
    this.swipeBackLayout = swipeBackLayout;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_swipeback_xhmm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeBackBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // A single lookup, so a failure always names "swipe".
    missingId: {
      missingId = "swipe";
      SwipeBackLayout swipeBackLayout = rootView.findViewById(R.id.swipe);
      if (swipeBackLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeBackLayout.
      return new SwipeBackBinding((SwipeBackLayout) rootView, swipeBackLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
