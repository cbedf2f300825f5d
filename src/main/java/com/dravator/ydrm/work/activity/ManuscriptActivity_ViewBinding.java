/*
 * Binds ManuscriptActivity's annotated view fields to views in its layout and routes clicks on the
 * back, search and filter buttons to onViewClicked, while unbind reverses all of it. The instance
 * keeps the target and the three clickable views so that unbind can clear them.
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

public class ManuscriptActivity_ViewBinding implements Unbinder {
  private ManuscriptActivity target;

  private View viewIbtLeft;

  private View viewIbtSearch;

  private View viewIbtFilter;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public ManuscriptActivity_ViewBinding(ManuscriptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManuscriptActivity_ViewBinding(final ManuscriptActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ibt_left, "field 'ibtLeft' and method 'onViewClicked'");
    target.ibtLeft = Utils.castView(view, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    viewIbtLeft = view;
    // Clicks go through a debouncing listener, so a rapid second tap is dropped before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_search, "field 'ibtSearch' and method 'onViewClicked'");
    target.ibtSearch = Utils.castView(view, R.id.ibt_search, "field 'ibtSearch'", ImageButton.class);
    viewIbtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_filter, "field 'ibtFilter' and method 'onViewClicked'");
    target.ibtFilter = Utils.castView(view, R.id.ibt_filter, "field 'ibtFilter'", ImageButton.class);
    viewIbtFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This container is bound as a field but gets no click listener.
    target.llIvRight = Utils.findRequiredViewAsType(source, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
  }

  /**
   * A second call throws because target is cleared first. Nulling the fields and removing the
   * listeners drops the views' references to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManuscriptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibtLeft = null;
    target.ibtSearch = null;
    target.ibtFilter = null;
    target.llIvRight = null;

    viewIbtLeft.setOnClickListener(null);
    viewIbtLeft = null;
    viewIbtSearch.setOnClickListener(null);
    viewIbtSearch = null;
    viewIbtFilter.setOnClickListener(null);
    viewIbtFilter = null;
  }
}
