/*
 * Looks up CheckActivity's toolbar views into its fields and sends taps on ibt_left and ibt_search
 * to onViewClicked through DebouncingOnClickListener. unbind sets every bound field to null and
 * removes both listeners. The two tappable views are kept in this class's own fields so unbind can
 * still reach them after the activity's fields are cleared.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.core.widget.PullTitleTextView;
import com.dravator.ydrm.work.R;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ibtLeftview;

  private View ibtSearchview;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    // Searches the window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    // One lookup serves both the field and the listener; the description string names both so a
    // missing view gives a clear error.
    view = Utils.findRequiredView(source, R.id.ibt_left, "field 'ibtLeft' and method 'onViewClicked'");
    target.ibtLeft = Utils.castView(view, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    ibtLeftview = view;
    // ButterKnife's debouncing listener ignores another click until its re-enable post has run, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_search, "field 'ibtSearch' and method 'onViewClicked'");
    target.ibtSearch = Utils.castView(view, R.id.ibt_search, "field 'ibtSearch'", ImageButton.class);
    ibtSearchview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ibtFilter = Utils.findRequiredViewAsType(source, R.id.ibt_filter, "field 'ibtFilter'", ImageButton.class);
    target.llIvRight = Utils.findRequiredViewAsType(source, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
    target.toolbar_clue = Utils.findRequiredViewAsType(source, R.id.toolbar_clue, "field 'toolbar_clue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckActivity target = this.target;
    // Guards against a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibtLeft = null;
    target.ibtSearch = null;
    target.ibtFilter = null;
    target.llIvRight = null;
    target.toolbar_clue = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    ibtLeftview.setOnClickListener(null);
    ibtLeftview = null;
    ibtSearchview.setOnClickListener(null);
    ibtSearchview = null;
  }
}
