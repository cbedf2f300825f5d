/*
 * Binds TopicActivity's title, four image buttons and toolbar from a root view into its fields.
 * Debounced clicks on the back, search and filter buttons are forwarded to onViewClicked. A
 * missing or wrongly typed view makes construction throw. unbind clears the fields and click
 * listeners, and may run only once.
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

public class TopicActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private TopicActivity target;

  /**
   * The clicked views are kept separately so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View ibtLeftView;

  private View ibtSearchView;

  private View ibtFilterView;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    // The window's decor view is used as the root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ibt_left, "field 'ibtLeft' and method 'onViewClicked'");
    target.ibtLeft = Utils.castView(view, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    ibtLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Back, search and filter all call the same method; TopicActivity tells them apart by the
        // view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_search, "field 'ibtSearch' and method 'onViewClicked'");
    target.ibtSearch = Utils.castView(view, R.id.ibt_search, "field 'ibtSearch'", ImageButton.class);
    ibtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_filter, "field 'ibtFilter' and method 'onViewClicked'");
    target.ibtFilter = Utils.castView(view, R.id.ibt_filter, "field 'ibtFilter'", ImageButton.class);
    ibtFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ibt_add and toolbar_clue are bound as fields only. TopicActivity sets or hides them itself,
    // depending on its mode.
    target.ibtAdd = Utils.findRequiredViewAsType(source, R.id.ibt_add, "field 'ibtAdd'", ImageButton.class);
    target.toolbar_clue = Utils.findRequiredViewAsType(source, R.id.toolbar_clue, "field 'toolbar_clue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // A second call throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the layout's views.
    target.tvTitle = null;
    target.ibtLeft = null;
    target.ibtSearch = null;
    target.ibtFilter = null;
    target.ibtAdd = null;
    target.toolbar_clue = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    ibtLeftView.setOnClickListener(null);
    ibtLeftView = null;
    ibtSearchView.setOnClickListener(null);
    ibtSearchView = null;
    ibtFilterView.setOnClickListener(null);
    ibtFilterView = null;
  }
}
