/*
 * Binds the keyboard popup layout: a RelativeLayout root with a header, a title, a finish text
 * view, a hide view and two CustomKeyboardViews. inflate builds the layout and hands its root to
 * bind, which looks up the six children in order. It returns a binding holding all six, or throws
 * naming the first one missing. The constructor order, the field order and the argument list in
 * bind must stay matched, because the views are passed by position.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.keyboard.CustomKeyboardView;

public final class KeyboardPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as a plain View, so the layout may use any view type for this id without
   * failing the lookup.
   */
  @NonNull
  public final View keyboardBackHide;

  @NonNull
  public final TextView keyboardFinish;

  @NonNull
  public final RelativeLayout keyboardHeader;

  @NonNull
  public final TextView keyboardTitle;

  /**
   * The two keyboard views have the same type and sit next to each other in every list. Swapping
   * them in the constructor call still compiles but exchanges the fields.
   */
  @NonNull
  public final CustomKeyboardView keyboardView;

  @NonNull
  public final CustomKeyboardView keyboardView2;

  private KeyboardPopupBinding(@NonNull RelativeLayout rootView, @NonNull View keyboardBackHide,
      @NonNull TextView keyboardFinish, @NonNull RelativeLayout keyboardHeader, @NonNull TextView keyboardTitle,
      @NonNull CustomKeyboardView keyboardView, @NonNull CustomKeyboardView keyboardView2) {
    this.rootView = rootView;
    this.keyboardBackHide = keyboardBackHide;
    this.keyboardFinish = keyboardFinish;
    this.keyboardHeader = keyboardHeader;
    this.keyboardTitle = keyboardTitle;
    this.keyboardView = keyboardView;
    this.keyboardView2 = keyboardView2;
  }

  @NonNull
  public static KeyboardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params, so the inflater returns the popup's own root, not
    // the parent, before it is attached below.
    View root = inflater.inflate(R.layout.keyboard_key_board_popu, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPopupBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with the name of its binding.
    int id;
    String missingId;
    missingId: {
      id = R.id.keyboard_back_hide;
      View keyboardBackHide = rootView.findViewById(id);
      if (keyboardBackHide == null) {
        missingId = "keyboardBackHide";
        break missingId;
      }

      id = R.id.keyboard_finish;
      TextView keyboardFinish = rootView.findViewById(id);
      if (keyboardFinish == null) {
        missingId = "keyboardFinish";
        break missingId;
      }

      id = R.id.keyboard_header;
      RelativeLayout keyboardHeader = rootView.findViewById(id);
      if (keyboardHeader == null) {
        missingId = "keyboardHeader";
        break missingId;
      }

      id = R.id.keyboard_title;
      TextView keyboardTitle = rootView.findViewById(id);
      if (keyboardTitle == null) {
        missingId = "keyboardTitle";
        break missingId;
      }

      id = R.id.keyboard_view;
      // If the view with this id is not a CustomKeyboardView, the assignment throws a
      // ClassCastException instead of reporting the view as missing.
      CustomKeyboardView keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        missingId = "keyboardView";
        break missingId;
      }

      id = R.id.keyboard_view_2;
      // This lookup is separate from the one for keyboard_view, so both views must exist in the
      // layout. The error for this one reports the name keyboardView2.
      CustomKeyboardView keyboardView2 = rootView.findViewById(id);
      if (keyboardView2 == null) {
        missingId = "keyboardView2";
        break missingId;
      }

      // The RelativeLayout cast throws a ClassCastException if the popup's root has another type.
      return new KeyboardPopupBinding((RelativeLayout) rootView, keyboardBackHide, keyboardFinish,
          keyboardHeader, keyboardTitle, keyboardView, keyboardView2);
    }
    // This line is reached only by a break. For example, a layout without keyboard_title throws
    // "Missing required view with ID: keyboardTitle", and both keyboard views after it are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
