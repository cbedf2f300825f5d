/*
 * Connects MyInterview's indicator and pager fields to the views with ids indicator_interview and
 * view_pager_fragment, and sets both fields back to null on unbind.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.work.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyInterview_ViewBinding implements Unbinder {
  private MyInterview target;

  @UiThread
  public MyInterview_ViewBinding(MyInterview target) {
    // With no view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInterview_ViewBinding(MyInterview target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_interview, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInterview target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
