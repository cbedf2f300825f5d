/*
 * Binds a LinearLayout whose two required children are an image and a text view. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds both children by ID and
 * throws a NullPointerException naming the first one missing, so a binding that is returned has
 * both views.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EmptyNoDataBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  private EmptyNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached by the check below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoDataBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // missingId is set before each lookup. If ivEmptyNoData exists but tvEmptyNoData does not, the
    // break carries "tvEmptyNoData" to the throw. If both are missing, only the image ID is
    // reported.
    missingId: {
      missingId = "ivEmptyNoData";
      ImageView emptyImage = rootView.findViewById(R.id.ivEmptyNoData);
      if (emptyImage == null) {
        break missingId;
      }

      missingId = "tvEmptyNoData";
      TextView emptyText = rootView.findViewById(R.id.tvEmptyNoData);
      if (emptyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a LinearLayout.
      return new EmptyNoDataBinding((LinearLayout) rootView, emptyImage, emptyText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
