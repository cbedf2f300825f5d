/*
 * Binds PhotoMaterialActivity's annotated views and its click handler. The constructor looks up
 * each required view in the given root, by default the window's decor view, assigns the activity
 * field, and routes clicks on the add button, topic list, expand label and topic icon through a
 * debouncing listener to onViewClicked. unbind clears the fields and listeners and can run once.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.work.R;

public class PhotoMaterialActivity_ViewBinding implements Unbinder {
  private PhotoMaterialActivity target;

  /**
   * Kept apart from the activity fields so unbind can still detach their listeners after those
   * fields are nulled.
   */
  private View ibtAddView;

  private View rvBottomView;

  private View tvExpendView;

  private View ivChooseTopicView;

  @UiThread
  public PhotoMaterialActivity_ViewBinding(PhotoMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoMaterialActivity_ViewBinding(final PhotoMaterialActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws with the quoted description, so a layout mismatch
    // shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibt_add, "field 'ibtAdd' and method 'onViewClicked'");
    target.ibtAdd = Utils.castView(view, R.id.ibt_add, "field 'ibtAdd'", ImageButton.class);
    ibtAddView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // ahead of onViewClicked's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_bottom, "field 'rvBottom' and method 'onViewClicked'");
    target.rvBottom = Utils.castView(view, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    rvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expend, "field 'tvExpend' and method 'onViewClicked'");
    target.tvExpend = Utils.castView(view, R.id.tv_expend, "field 'tvExpend'", TextView.class);
    tvExpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_topic, "field 'ivChooseTopic' and method 'onViewClicked'");
    target.ivChooseTopic = Utils.castView(view, R.id.iv_choose_topic, "field 'ivChooseTopic'", ImageView.class);
    ivChooseTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoMaterialActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ibtAdd = null;
    target.rvBottom = null;
    target.tvExpend = null;
    target.ivChooseTopic = null;

    // Detaching the listeners means the views no longer reference the activity through them.
    ibtAddView.setOnClickListener(null);
    ibtAddView = null;
    rvBottomView.setOnClickListener(null);
    rvBottomView = null;
    tvExpendView.setOnClickListener(null);
    tvExpendView = null;
    ivChooseTopicView.setOnClickListener(null);
    ivChooseTopicView = null;
  }
}
