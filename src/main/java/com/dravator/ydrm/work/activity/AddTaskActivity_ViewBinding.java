/*
 * Binds AddTaskActivity's view fields to the views under a root view, and routes clicks from seven
 * views to its onViewClicked. findRequiredView and findRequiredViewAsType fail when a view is
 * absent or has the wrong type, so a layout change shows up when the binding is created. Each
 * clickable view is kept in a field so unbind can detach its listener. Each listener is a
 * DebouncingOnClickListener, which ignores clicks that come in quick succession. unbind clears the
 * activity fields and may be called only once.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.work.R;

public class AddTaskActivity_ViewBinding implements Unbinder {
  private AddTaskActivity target;

  /**
   * These view references are held only so unbind can remove their listeners.
   */
  private View taskTimeView;

  private View selectTopicView;

  private View useCarView;

  private View okButtonView;

  private View deleteView;

  private View taskPersonView;

  private View topicView;

  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    // The description text is used only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_task_time, "field 'tvTaskTime' and method 'onViewClicked'");
    target.tvTaskTime = Utils.castView(view, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    taskTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClicked'");
    target.tvTopic = Utils.castView(view, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain views are bound without a listener.
    target.llTaskTime = Utils.findRequiredViewAsType(source, R.id.ll_task_time, "field 'llTaskTime'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_use_car, "field 'llUseCar' and method 'onViewClicked'");
    target.llUseCar = Utils.castView(view, R.id.ll_use_car, "field 'llUseCar'", LinearLayout.class);
    useCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.tvUserCar = Utils.findRequiredViewAsType(source, R.id.tv_use_car, "field 'tvUserCar'", TextView.class);
    target.tvTaskPerson = Utils.findRequiredViewAsType(source, R.id.tv_task_person, "field 'tvTaskPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_select_topic and ll_task_person get a click listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_select_topic, "method 'onViewClicked'");
    selectTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_person, "method 'onViewClicked'");
    taskPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTaskActivity target = this.target;
    // A second call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.etTitle = null;
    target.tvTitleLength = null;
    target.tvTaskTime = null;
    target.tvTopic = null;
    target.llTaskTime = null;
    target.llTitle = null;
    target.llUseCar = null;
    target.etDesc = null;
    target.tvContentLength = null;
    target.tvUserCar = null;
    target.tvTaskPerson = null;
    target.btnOk = null;
    target.recyclerView = null;
    target.ivDelete = null;

    // Each listener is detached before its reference is dropped, so no view keeps calling into the
    // activity.
    taskTimeView.setOnClickListener(null);
    taskTimeView = null;
    topicView.setOnClickListener(null);
    topicView = null;
    useCarView.setOnClickListener(null);
    useCarView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    selectTopicView.setOnClickListener(null);
    selectTopicView = null;
    taskPersonView.setOnClickListener(null);
    taskPersonView = null;
  }
}
