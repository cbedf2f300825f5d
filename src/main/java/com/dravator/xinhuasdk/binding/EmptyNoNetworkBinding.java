/*
 * Binds a LinearLayout holding a required image and text view, giving them typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the image first
 * and then the text, and throws on the first one it cannot find. It mirrors the no-data variant
 * but uses its own layout and IDs.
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

public final class EmptyNoNetworkBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  private EmptyNoNetworkBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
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
  public static EmptyNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, while the parent still informs layout params;
    // addView then attaches only on request and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_empty_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoNetworkBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // The lookups run in order, and a break jumps to the throw with the current name. A root
    // lacking only tvEmptyNoNetWork fails with "Missing required view with ID: tvEmptyNoNetWork".
    missingId: {
      missingId = "ivEmptyNoNetWork";
      ImageView emptyImage = rootView.findViewById(R.id.ivEmptyNoNetWork);
      if (emptyImage == null) {
        break missingId;
      }

      missingId = "tvEmptyNoNetWork";
      TextView emptyText = rootView.findViewById(R.id.tvEmptyNoNetWork);
      if (emptyText == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the supplied root is of another type.
      return new EmptyNoNetworkBinding((LinearLayout) rootView, emptyImage, emptyText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
