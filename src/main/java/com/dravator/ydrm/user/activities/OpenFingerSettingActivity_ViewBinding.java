/*
 * Binds two views of OpenFingerSettingActivity, the skip button and the fingerprint image, to the
 * same onClick method. onClick tells them apart by view id. Each view gets its own debouncing
 * listener, and each view is kept in a field so unbind can detach it.
 */
package com.dravator.ydrm.user.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.user.R;

public class OpenFingerSettingActivity_ViewBinding implements Unbinder {
  private OpenFingerSettingActivity target;

  private View view;

  /**
   * Holds the fingerprint image. view holds the skip button.
   */
  private View view2;

  @UiThread
  public OpenFingerSettingActivity_ViewBinding(OpenFingerSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenFingerSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both listeners are detached, so neither view keeps a reference to the activity after unbind.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }

  @UiThread
  public OpenFingerSettingActivity_ViewBinding(final OpenFingerSettingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_next_do, "method 'onClick'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local variable is reused for the second lookup. The field view still holds the skip
    // button, and view2 takes the fingerprint image.
    view = Utils.findRequiredView(source, R.id.finger_pic, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
