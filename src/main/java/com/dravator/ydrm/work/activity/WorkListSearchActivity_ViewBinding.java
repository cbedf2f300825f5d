/*
 * Binds WorkListSearchActivity's search field and cancel text to views found by id, and clears
 * both on unbind.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class WorkListSearchActivity_ViewBinding implements Unbinder {
  private WorkListSearchActivity target;

  @UiThread
  public WorkListSearchActivity_ViewBinding(WorkListSearchActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkListSearchActivity_ViewBinding(WorkListSearchActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or of the wrong type, naming the field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkListSearchActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
  }
}
