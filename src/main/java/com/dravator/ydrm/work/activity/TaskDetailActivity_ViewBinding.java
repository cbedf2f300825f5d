/*
 * Binds TaskDetailActivity's seven view fields by resource id and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches the given root view. Each lookup fails at once if its id is absent or the view has
 * another type. unbind may run only once per binding.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.work.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    // The failure message names the field, which makes a missing id in the layout easy to trace.
    target.rlRelTManus = Utils.findRequiredViewAsType(source, R.id.rl_rel_manus, "field 'rlRelTManus'", RelativeLayout.class);
    target.tvManusName = Utils.findRequiredViewAsType(source, R.id.tv_manus_name, "field 'tvManusName'", TextView.class);
    target.manusArrow = Utils.findRequiredViewAsType(source, R.id.rel_manus_arrow, "field 'manusArrow'", ImageView.class);
    target.rlManus = Utils.findRequiredViewAsType(source, R.id.rl_manus, "field 'rlManus'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_attach, "field 'recyclerView'", LRecyclerView.class);
    target.llAttach = Utils.findRequiredViewAsType(source, R.id.ll_attach, "field 'llAttach'", LinearLayout.class);
    target.llRelManus = Utils.findRequiredViewAsType(source, R.id.ll_rel_manus, "field 'llRelManus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRelTManus = null;
    target.tvManusName = null;
    target.manusArrow = null;
    target.rlManus = null;
    target.recyclerView = null;
    target.llAttach = null;
    target.llRelManus = null;
  }
}
