/*
 * Binds the detail screen's views to LiveDetailActivity in the ButterKnife style. Eight views are
 * only assigned to fields. The start button is assigned and also wired for clicks. The two copy
 * icons get click listeners but no field. All three click targets route to onViewClicked, which
 * branches on the view id. unbind clears the activity's fields and detaches the three listeners,
 * and it may run once only.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second call throws.
   */
  private LiveDetailActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View viewLiveCreate;

  private View viewCopyPushUrl;

  private View viewCopyLiveUrl;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description when the view is missing or has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The RecyclerView is bound as mMultiSiteRV. handleDetailData gives it an adapter only when
    // the multi-site list has items.
    target.mMultiSiteRV = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mMultiSiteRV'", RecyclerView.class);
    target.tvPushUrl = Utils.findRequiredViewAsType(source, R.id.tv_push_url, "field 'tvPushUrl'", TextView.class);
    target.tvLiveUrl = Utils.findRequiredViewAsType(source, R.id.tv_live_url, "field 'tvLiveUrl'", TextView.class);
    target.llCopyUrl = Utils.findRequiredViewAsType(source, R.id.ll_copy_url, "field 'llCopyUrl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live_create, "field 'tvLiveCreate' and method 'onViewClicked'");
    target.tvLiveCreate = Utils.castView(view, R.id.tv_live_create, "field 'tvLiveCreate'", TextView.class);
    viewLiveCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The copy icons are bound for their click only. The description names just the method, since
    // no field receives them.
    view = Utils.findRequiredView(source, R.id.iv_copy_push_url, "method 'onViewClicked'");
    viewCopyPushUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_live_url, "method 'onViewClicked'");
    viewCopyLiveUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the listener views after
    // they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use these fields after unbind, since every one is now null.
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvName = null;
    target.mMultiSiteRV = null;
    target.tvPushUrl = null;
    target.tvLiveUrl = null;
    target.llCopyUrl = null;
    target.tvLiveCreate = null;

    // Detaching the listeners drops their references to the activity.
    viewLiveCreate.setOnClickListener(null);
    viewLiveCreate = null;
    viewCopyPushUrl.setOnClickListener(null);
    viewCopyPushUrl = null;
    viewCopyLiveUrl.setOnClickListener(null);
    viewCopyLiveUrl = null;
  }
}
