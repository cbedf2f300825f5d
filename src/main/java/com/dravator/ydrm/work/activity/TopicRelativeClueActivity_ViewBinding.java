/*
 * Connects TopicRelativeClueActivity's annotated view fields and its click handler to views found
 * in a layout. The one-argument constructor searches the activity's decor view. Each lookup fails
 * if the id is absent or the view has the wrong type. The back, search and filter buttons get
 * listeners that forward to onViewClicked, and unbind undoes all of this and may run only once.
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

public class TopicRelativeClueActivity_ViewBinding implements Unbinder {
  private TopicRelativeClueActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the target's fields are cleared.
   */
  private View ibtLeftView;

  private View ibtSearchView;

  private View ibtFilterView;

  @UiThread
  public TopicRelativeClueActivity_ViewBinding(TopicRelativeClueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicRelativeClueActivity_ViewBinding(final TopicRelativeClueActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ibt_left, "field 'ibtLeft' and method 'onViewClicked'");
    target.ibtLeft = Utils.castView(view, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    ibtLeftView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_search, "field 'ibtSearch' and method 'onViewClicked'");
    target.ibtSearch = Utils.castView(view, R.id.ibt_search, "field 'ibtSearch'", ImageButton.class);
    ibtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_filter, "field 'ibtFilter' and method 'onViewClicked'");
    target.ibtFilter = Utils.castView(view, R.id.ibt_filter, "field 'ibtFilter'", ImageButton.class);
    ibtFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIvRight = Utils.findRequiredViewAsType(source, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
    target.ibtAdd = Utils.findRequiredViewAsType(source, R.id.ibt_add, "field 'ibtAdd'", ImageButton.class);
    target.toolbar_clue = Utils.findRequiredViewAsType(source, R.id.toolbar_clue, "field 'toolbar_clue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicRelativeClueActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibtLeft = null;
    target.ibtSearch = null;
    target.ibtFilter = null;
    target.llIvRight = null;
    target.ibtAdd = null;
    target.toolbar_clue = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes, which capture target.
    ibtLeftView.setOnClickListener(null);
    ibtLeftView = null;
    ibtSearchView.setOnClickListener(null);
    ibtSearchView = null;
    ibtFilterView.setOnClickListener(null);
    ibtFilterView = null;
  }
}
