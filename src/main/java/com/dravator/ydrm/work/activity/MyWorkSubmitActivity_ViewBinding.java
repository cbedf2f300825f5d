/*
 * Connects MyWorkSubmitActivity's time text and its theme and body fields to their layout views,
 * and clears all three references on unbind.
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

public class MyWorkSubmitActivity_ViewBinding implements Unbinder {
  private MyWorkSubmitActivity target;

  @UiThread
  public MyWorkSubmitActivity_ViewBinding(MyWorkSubmitActivity target) {
    // Without an explicit view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkSubmitActivity_ViewBinding(MyWorkSubmitActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the expected
    // class.
    target.workTime = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'workTime'", TextView.class);
    target.etTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme_text, "field 'etTheme'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkSubmitActivity target = this.target;
    // Guards against a second unbind, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workTime = null;
    target.etTheme = null;
    target.etContent = null;
  }
}
