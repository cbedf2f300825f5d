/*
 * Looks up the web view of UrlActivity by id, stores it in the activity's field, and clears that
 * field again on unbind.
 */
package com.dravator.ydrm.user.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.core.widget.CommonWebView;
import com.dravator.ydrm.user.R;

public class UrlActivity_ViewBinding implements Unbinder {
  private UrlActivity target;

  @UiThread
  public UrlActivity_ViewBinding(UrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }

  @UiThread
  public UrlActivity_ViewBinding(UrlActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if web_content is missing. It also casts the view to
    // CommonWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", CommonWebView.class);
  }
}
