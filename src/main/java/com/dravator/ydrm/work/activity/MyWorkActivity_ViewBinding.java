/*
 * Connects MyWorkActivity's indicator, pager and add-icon fields to their layout views, and sends
 * clicks on the add icon to myClick. unbind clears the fields and removes the click listener. It
 * may run only once per binding and throws on a second call.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.work.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyWorkActivity_ViewBinding implements Unbinder {
  private MyWorkActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View ivAddView;

  @UiThread
  public MyWorkActivity_ViewBinding(MyWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkActivity_ViewBinding(final MyWorkActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // The add icon is looked up as a plain View first, because it serves both the ivAdd field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'myClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
    // handled, so a quick double tap does not open two submit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.ivAdd = null;

    // Removing the listener releases its hold on the activity, which it keeps through target.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
