/*
 * Binds the image-button layout: a LinearLayout root holding an ImageView and a TextView. inflate
 * builds the layout and passes its root to bind, which finds both children by id and returns the
 * binding, or throws naming the first child it could not find.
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

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleBtnImage;

  @NonNull
  public final TextView titleBtnText;

  private ImageButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView titleBtnImage,
      @NonNull TextView titleBtnText) {
    this.rootView = rootView;
    this.titleBtnImage = titleBtnImage;
    this.titleBtnText = titleBtnText;
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent, so it has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given for layout params but not attached here, so the inflater returns the
    // layout root that bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_image_button, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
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
  public static ImageButtonBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with the name of its binding.
    int id;
    String missingId;
    missingId: {
      id = R.id.title_btn_image;
      ImageView titleBtnImage = rootView.findViewById(id);
      if (titleBtnImage == null) {
        missingId = "titleBtnImage";
        break missingId;
      }

      id = R.id.title_btn_text;
      TextView titleBtnText = rootView.findViewById(id);
      if (titleBtnText == null) {
        missingId = "titleBtnText";
        break missingId;
      }

      // The LinearLayout cast requires the layout's root to have that type; otherwise it throws a
      // ClassCastException.
      return new ImageButtonBinding((LinearLayout) rootView, titleBtnImage, titleBtnText);
    }
    // For example, a tree without title_btn_text throws "Missing required view with ID:
    // titleBtnText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
