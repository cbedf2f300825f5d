/*
 * Binds four views of TransferTrialActivity's layout for ButterKnife, looked up from the decor
 * view unless another root is passed. tvName, etContent and mFlowLayout are looked up with a type
 * check; v_line is bound as a plain View. No listeners are set here, because TransferTrialActivity
 * installs its own in initData. unbind() nulls these fields and throws IllegalStateException if it
 * is called again.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.FlowLayout;
import com.dravator.ydrm.work.R;

public class TransferTrialActivity_ViewBinding implements Unbinder {
  private TransferTrialActivity target;

  @UiThread
  public TransferTrialActivity_ViewBinding(TransferTrialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferTrialActivity_ViewBinding(TransferTrialActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // This view is not cast, so any view type with id vline is accepted.
    target.v_line = Utils.findRequiredView(source, R.id.vline, "field 'v_line'");
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferTrialActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first is what makes a repeated unbind() fail at the check above.
    this.target = null;

    target.tvName = null;
    target.etContent = null;
    target.v_line = null;
    target.mFlowLayout = null;
  }
}
