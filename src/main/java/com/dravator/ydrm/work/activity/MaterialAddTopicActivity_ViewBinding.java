/*
 * Binds MaterialAddTopicActivity's topic row, placeholder text, topic list and save button, routes
 * clicks on the row, the save button and the arrow to onViewClicked, and unbind clears them again.
 * The arrow is kept only as a click target, with no matching field.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class MaterialAddTopicActivity_ViewBinding implements Unbinder {
  private MaterialAddTopicActivity target;

  private View viewLlRelTopic;

  private View viewBtnSave;

  private View viewRelTopicArrow;

  @UiThread
  public MaterialAddTopicActivity_ViewBinding(MaterialAddTopicActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialAddTopicActivity_ViewBinding(final MaterialAddTopicActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name if the id is absent or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.ll_rel_topic, "field 'llRelTopic' and method 'onViewClicked'");
    target.llRelTopic = Utils.castView(view, R.id.ll_rel_topic, "field 'llRelTopic'", RelativeLayout.class);
    viewLlRelTopic = view;
    // Debounced, so rapid repeat taps are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The arrow gets a listener but is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rel_topic_arrow, "method 'onViewClicked'");
    viewRelTopicArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws on a second call because target is nulled first; removing the listeners stops the views
   * from holding the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaterialAddTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRelTopic = null;
    target.tvTopicName = null;
    target.rlTopic = null;
    target.btnSave = null;

    viewLlRelTopic.setOnClickListener(null);
    viewLlRelTopic = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewRelTopicArrow.setOnClickListener(null);
    viewRelTopicArrow = null;
  }
}
