/*
 * Connects the fragment's fields to the views of its inflated layout by id and sends taps on the
 * department, person, begin-time and end-time rows to onViewClicked. The constructor looks up
 * every view as required, so a missing or wrongly typed view fails immediately. unbind reverses
 * this by nulling each field and removing the four click listeners.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.CustomRadioGroup;
import com.dravator.ydrm.work.R;

/**
 * The four row views are kept only so unbind can detach their listeners.
 */
public class TopicEditFragment_ViewBinding implements Unbinder {
  private TopicEditFragment target;

  private View deptClickView;
  private View personClickView;
  private View beginTimeClickView;
  private View endTimeClickView;

  @UiThread
  public TopicEditFragment_ViewBinding(final TopicEditFragment target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.topicLevel = Utils.findRequiredViewAsType(source, R.id.topic_level, "field 'topicLevel'", CustomRadioGroup.class);
    target.topicTeam = Utils.findRequiredViewAsType(source, R.id.topic_team, "field 'topicTeam'", CustomRadioGroup.class);
    target.topicVisible = Utils.findRequiredViewAsType(source, R.id.topic_visible, "field 'topicVisible'", CustomRadioGroup.class);
    target.llTopicVisible = Utils.findRequiredViewAsType(source, R.id.ll_visible_range, "field 'llTopicVisible'", LinearLayout.class);

    View view;
    // Each row is both a field and a click target, so it is found once, cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_dept, "field 'llDept' and method 'onViewClicked'");
    target.llDept = Utils.castView(view, R.id.ll_dept, "field 'llDept'", LinearLayout.class);
    deptClickView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // opens a single dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
    target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    personClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_begin_time, "field 'llBeginTime' and method 'onViewClicked'");
    target.llBeginTime = Utils.castView(view, R.id.ll_begin_time, "field 'llBeginTime'", LinearLayout.class);
    beginTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // Bound last, after the click rows; initRecyclerView in the fragment needs it non-null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicEditFragment target = this.target;
    // A second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvTitleLength = null;
    target.tvContentLength = null;
    target.etContent = null;
    target.tvDept = null;
    target.tvPerson = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.topicLevel = null;
    target.topicTeam = null;
    target.topicVisible = null;
    target.llTopicVisible = null;
    target.llDept = null;
    target.llPerson = null;
    target.llBeginTime = null;
    target.llEndTime = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that still reference the fragment through
    // target.
    deptClickView.setOnClickListener(null);
    deptClickView = null;
    personClickView.setOnClickListener(null);
    personClickView = null;
    beginTimeClickView.setOnClickListener(null);
    beginTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
  }
}
