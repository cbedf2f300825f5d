/*
 * Binds MainActivity's view pager and magic indicator fields to their views, and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument form
 * takes any root view and throws if either view is missing or has another type. unbind nulls both
 * fields and refuses a second call.
 */
package com.dravator.ydrm.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.core.widget.GapMagicIndicator;
import com.dravator.ydrm.main.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPagerMain'", NoScrollViewPager.class);
    target.magicIndicatorMain = Utils.findRequiredViewAsType(source, R.id.magic_indicator_main, "field 'magicIndicatorMain'", GapMagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerMain = null;
    target.magicIndicatorMain = null;
  }
}
