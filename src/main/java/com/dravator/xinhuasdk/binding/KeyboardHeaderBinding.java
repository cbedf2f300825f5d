/*
 * Binds a header layout with a FrameLayout root holding two required text views, exposed as
 * complete and title. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks both IDs in order and throws a NullPointerException naming the first one absent. The
 * field names differ from the reported IDs, so a failure message names keyboardHeaderComplete or
 * keyboardHeaderTitle.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class KeyboardHeaderBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, after both text views have been found.
   */
  private KeyboardHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView complete,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.complete = complete;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without being attached here; attachToParent true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_keycoard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardHeaderBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // The complete view is checked before the title. A root missing both fails with "Missing
    // required view with ID: keyboardHeaderComplete". A root missing only the title fails with
    // "keyboardHeaderTitle".
    missingId: {
      missingId = "keyboardHeaderComplete";
      TextView complete = rootView.findViewById(R.id.keyboard_header_complete);
      if (complete == null) {
        break missingId;
      }

      missingId = "keyboardHeaderTitle";
      TextView title = rootView.findViewById(R.id.keyboard_header_title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a FrameLayout.
      return new KeyboardHeaderBinding((FrameLayout) rootView, complete, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
