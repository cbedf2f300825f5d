/*
 * Binds MusicPagerFragment's two view fields to views found by id inside the inflated layout, and
 * clears them again on unbind. It keeps the fragment reference only until unbind, so the fragment
 * is not held after its views go away.
 */
package com.aliyun.apsaravideo.music.music;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.apsaravideo.music.R;
import com.aliyun.apsaravideo.music.widget.tablayout.SlidingTabLayout;

public class MusicPagerFragment_ViewBinding implements Unbinder {
  private MusicPagerFragment target;

  @UiThread
  public MusicPagerFragment_ViewBinding(MusicPagerFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, at bind time, with the field name in the
    // message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicPagerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;
  }
}
