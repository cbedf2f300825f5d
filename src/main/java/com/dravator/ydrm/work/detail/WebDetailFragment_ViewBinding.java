/*
 * Binds a WebDetailFragment's web view from the fragment's inflated layout and clears it on
 * unbind. Only the source-view constructor exists, because a fragment has no window of its own to
 * search.
 */
package com.dravator.ydrm.work.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.core.widget.CommonWebView;
import com.dravator.ydrm.work.R;

public class WebDetailFragment_ViewBinding implements Unbinder {
  private WebDetailFragment target;

  @UiThread
  public WebDetailFragment_ViewBinding(WebDetailFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDetailFragment target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
