/*
 * Holds typed references to the views of the error layout: a LinearLayout root, a Loading view, an
 * image, an inner LinearLayout and a text view. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each child by id and either returns a binding holding all of
 * them or throws, naming the first one it could not find. All fields are final, so a binding stays
 * tied to the one view tree it was made from.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.load.Loading;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Loading loading;

  @NonNull
  public final ImageView imgErrorLayout;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView tvErrorLayout;

  private ErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull Loading loading,
      @NonNull ImageView imgErrorLayout, @NonNull LinearLayout layoutError, @NonNull TextView tvErrorLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.imgErrorLayout = imgErrorLayout;
    this.layoutError = layoutError;
    this.tvErrorLayout = tvErrorLayout;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while attaching later lets the inflater build layout params from it and
    // still return the layout's own root. With attach set to true here, the inflater would return
    // the parent instead, and bind's cast would then fail.
    View root = inflater.inflate(R.layout.view_error_layout, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with the name of its binding.
    int id;
    String missingId;
    missingId: {
      id = R.id.animProgress;
      Loading loading = rootView.findViewById(id);
      if (loading == null) {
        missingId = "animProgress";
        break missingId;
      }

      id = R.id.img_error_layout;
      ImageView imgErrorLayout = rootView.findViewById(id);
      if (imgErrorLayout == null) {
        missingId = "imgErrorLayout";
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        missingId = "layoutError";
        break missingId;
      }

      id = R.id.tv_error_layout;
      TextView tvErrorLayout = rootView.findViewById(id);
      if (tvErrorLayout == null) {
        missingId = "tvErrorLayout";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws a
      // ClassCastException here, even after every child was found.
      return new ErrorLayoutBinding((LinearLayout) rootView, loading, imgErrorLayout, layoutError,
          tvErrorLayout);
    }
    // This line is reached only through a break. For example, a tree with no animProgress id
    // throws "Missing required view with ID: animProgress", and the views after it are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
