/*
 * Binds a FrameLayout root that wraps one required inner FrameLayout, exposed as container. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the child by the
 * ll_container ID and throws a NullPointerException naming "llContainer" if it is absent.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.xinhuasdk.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyContainerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Private, so a binding is created only once bind has found the inner container.
   */
  private LayoutEmptyContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; addView attaches on request and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xinhua_layout_empty_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyContainerBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // A single lookup, so a failure always reports "llContainer".
    missingId: {
      missingId = "llContainer";
      FrameLayout container = rootView.findViewById(R.id.ll_container);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new LayoutEmptyContainerBinding((FrameLayout) rootView, container);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
