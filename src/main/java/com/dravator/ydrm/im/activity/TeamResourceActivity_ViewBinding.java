/*
 * Binds the back button, indicator and view pager fields of TeamResourceActivity, and clears them
 * again. By default the views are looked up in the activity's decor view. A missing view, or one
 * of the wrong type, fails immediately at bind time. unbind nulls each field and allows only one
 * call.
 */
package com.dravator.ydrm.im.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.im.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeamResourceActivity_ViewBinding implements Unbinder {
  private TeamResourceActivity target;

  @UiThread
  public TeamResourceActivity_ViewBinding(TeamResourceActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamResourceActivity_ViewBinding(TeamResourceActivity target, View source) {
    this.target = target;

    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", ImageButton.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamResourceActivity target = this.target;
    // Throws when the binding was already cleared, so double unbinding is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_left = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
