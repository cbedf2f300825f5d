/*
 * Binds the five view fields of ClueDetailFragment from a given root view and sets them all to
 * null on unbind, so the fragment stops holding views after teardown.
 */
package com.dravator.ydrm.work.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.work.R;

public class ClueDetailFragment_ViewBinding implements Unbinder {
  private ClueDetailFragment target;

  /**
   * Needs the fragment's inflated root as source; there is no constructor that searches a window.
   */
  @UiThread
  public ClueDetailFragment_ViewBinding(ClueDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a different view class, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueDetailFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvContent = null;
    target.recyclerView = null;
  }
}
