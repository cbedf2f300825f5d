/*
 * Butter Knife binding that looks up GiveBackActivity's three annotated views by id, assigns them
 * to its fields, and clears those fields again on unbind.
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

public class GiveBackActivity_ViewBinding implements Unbinder {
  private GiveBackActivity target;

  @UiThread
  public GiveBackActivity_ViewBinding(GiveBackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveBackActivity_ViewBinding(GiveBackActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.v_line = Utils.findRequiredView(source, R.id.vline, "field 'v_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveBackActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etContent = null;
    target.v_line = null;
  }
}
