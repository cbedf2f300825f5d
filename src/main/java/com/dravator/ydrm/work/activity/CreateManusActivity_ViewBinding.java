/*
 * Connects CreateManusActivity to its layout: finds its four views in a root view and assigns them
 * to its fields, and sends clicks on the back and temporary-save views to onViewClicked through
 * debouncing listeners. unbind reverses this once, clearing the fields and both listeners.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class CreateManusActivity_ViewBinding implements Unbinder {
  private CreateManusActivity target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View viewBack;

  private View viewTempSave;

  @UiThread
  public CreateManusActivity_ViewBinding(CreateManusActivity target) {
    // With only the activity given, its window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateManusActivity_ViewBinding(final CreateManusActivity target, View source) {
    this.target = target;

    View view;
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.ed_new_title, "field 'editTitle'", EditText.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'mCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temp_save, "method 'onViewClicked'");
    viewTempSave = view;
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
    CreateManusActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvSave = null;
    target.editTitle = null;
    target.mCount = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTempSave.setOnClickListener(null);
    viewTempSave = null;
  }
}
