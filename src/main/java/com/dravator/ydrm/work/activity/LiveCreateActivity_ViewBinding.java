/*
 * Binds the create form's views to LiveCreateActivity in the ButterKnife style. The constructor
 * looks up each view under source, assigns it to the activity's package-visible field, and routes
 * clicks on the two time rows and the create button to onViewClicked through debouncing listeners.
 * The clickable views are also kept here so unbind can detach their listeners after clearing the
 * activity's fields. unbind may run once only.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class LiveCreateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind call sees this and throws.
   */
  private LiveCreateActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewLiveCreate;

  @UiThread
  public LiveCreateActivity_ViewBinding(LiveCreateActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCreateActivity_ViewBinding(final LiveCreateActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup fail, with this description
    // naming the field in the error.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The description names both the field and the click method, because this view is bound for
    // both.
    view = Utils.findRequiredView(source, R.id.LL_start_time, "field 'LLStartTime' and method 'onViewClicked'");
    target.LLStartTime = Utils.castView(view, R.id.LL_start_time, "field 'LLStartTime'", LinearLayout.class);
    viewStartTime = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.LL_end_time, "field 'LLEndTime' and method 'onViewClicked'");
    target.LLEndTime = Utils.castView(view, R.id.LL_end_time, "field 'LLEndTime'", LinearLayout.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The button is stored as lvieCreate, the field name that submitLive and handleError use to
    // enable and disable it.
    view = Utils.findRequiredView(source, R.id.btn_live_create, "field 'lvieCreate' and method 'onViewClicked'");
    target.lvieCreate = Utils.castView(view, R.id.btn_live_create, "field 'lvieCreate'", Button.class);
    viewLiveCreate = view;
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
    LiveCreateActivity target = this.target;
    // Guards against a double unbind. Without it the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected with the layout. The activity must not touch
    // them after this.
    target.etTitle = null;
    target.tvTitleLength = null;
    target.tvStartTime = null;
    target.LLStartTime = null;
    target.tvEndTime = null;
    target.LLEndTime = null;
    target.lvieCreate = null;

    // Removing the listeners drops the anonymous classes, and with them the reference each one
    // holds to the activity.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewLiveCreate.setOnClickListener(null);
    viewLiveCreate = null;
  }
}
