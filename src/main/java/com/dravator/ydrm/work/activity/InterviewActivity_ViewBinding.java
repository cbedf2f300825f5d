/*
 * Butter Knife binding for InterviewActivity: it looks up each annotated view by id and assigns it
 * to the matching activity field. It also attaches debouncing click listeners to four of those
 * views, and all four forward to the single onViewClicked method. The four clickable views are
 * kept in fields here, so unbind can detach their listeners after nulling the activity's fields.
 * The constructor needs the layout already set, and unbind may be called only once.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.work.R;

public class InterviewActivity_ViewBinding implements Unbinder {
  private InterviewActivity target;

  /**
   * The views that got click listeners. unbind nulls the activity's fields first, so these
   * references are what let it still reach the views and clear their listeners.
   */
  private View taskTimeView;
  private View useCarView;
  private View saveView;
  private View relManusView;

  @UiThread
  public InterviewActivity_ViewBinding(InterviewActivity target) {
    // Uses the decor view as root, so every id below must exist in the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewActivity_ViewBinding(final InterviewActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_task_time, "field 'tvTaskTime' and method 'onViewClicked'");
    // The type is checked separately from the lookup, so a wrong widget type fails with a message
    // naming only the field.
    target.tvTaskTime = Utils.castView(view, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    taskTimeView = view;
    // Butter Knife's debouncing listener keeps rapid repeated taps from reaching onViewClicked
    // more than once in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view to the same method, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.llTaskTime = Utils.findRequiredViewAsType(source, R.id.ll_task_time, "field 'llTaskTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_use_car, "field 'llUseCar' and method 'onViewClicked'");
    target.llUseCar = Utils.castView(view, R.id.ll_use_car, "field 'llUseCar'", LinearLayout.class);
    useCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvUseCar = Utils.findRequiredViewAsType(source, R.id.tv_use_car, "field 'tvUseCar'", TextView.class);
    target.tvUseCarName = Utils.findRequiredViewAsType(source, R.id.tv_use_car_name, "field 'tvUseCarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReporter = Utils.findRequiredViewAsType(source, R.id.tv_reporter, "field 'tvReporter'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.llContentDetail = Utils.findRequiredViewAsType(source, R.id.ll_content_detail, "field 'llContentDetail'", LinearLayout.class);
    // The id rl_rel_manus feeds the field rlRelTManus; renaming either side must keep this
    // mapping, or binding throws at runtime.
    view = Utils.findRequiredView(source, R.id.rl_rel_manus, "field 'rlRelTManus' and method 'onViewClicked'");
    target.rlRelTManus = Utils.castView(view, R.id.rl_rel_manus, "field 'rlRelTManus'", RelativeLayout.class);
    relManusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManusName = Utils.findRequiredViewAsType(source, R.id.tv_manus_name, "field 'tvManusName'", TextView.class);
    // manusArrow comes from id rel_manus_arrow, and rlManus below is a plain RecyclerView.
    // recyclerView is the separate LRecyclerView from recycler_view_attach.
    target.manusArrow = Utils.findRequiredViewAsType(source, R.id.rel_manus_arrow, "field 'manusArrow'", ImageView.class);
    target.rlManus = Utils.findRequiredViewAsType(source, R.id.rl_manus, "field 'rlManus'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_attach, "field 'recyclerView'", LRecyclerView.class);
    target.llAttach = Utils.findRequiredViewAsType(source, R.id.ll_attach, "field 'llAttach'", LinearLayout.class);
    target.llRelManus = Utils.findRequiredViewAsType(source, R.id.ll_rel_manus, "field 'llRelManus'", LinearLayout.class);
    target.tvAttach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tvAttach'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views that belong to the old
    // layout.
    target.tvTitle = null;
    target.tvTopicName = null;
    target.tvTime = null;
    target.tvTaskTime = null;
    target.llTaskTime = null;
    target.llUseCar = null;
    target.etDesc = null;
    target.tvDesc = null;
    target.tvUseCar = null;
    target.tvUseCarName = null;
    target.btnSave = null;
    target.tvReporter = null;
    target.emptyView = null;
    target.llContentDetail = null;
    target.rlRelTManus = null;
    target.tvManusName = null;
    target.manusArrow = null;
    target.rlManus = null;
    target.recyclerView = null;
    target.llAttach = null;
    target.llRelManus = null;
    target.tvAttach = null;

    // Listeners are cleared through the saved views because the activity's fields are already
    // null. Each listener also captured target, so clearing them drops that reference too.
    taskTimeView.setOnClickListener(null);
    taskTimeView = null;
    useCarView.setOnClickListener(null);
    useCarView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    relManusView.setOnClickListener(null);
    relManusView = null;
  }
}
