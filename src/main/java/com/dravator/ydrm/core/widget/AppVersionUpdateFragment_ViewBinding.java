/*
 * ButterKnife binding for AppVersionUpdateFragment. The constructor writes the found views into
 * the fragment's package-visible fields and routes clicks on cancel and update_now to
 * target.onClick. unbind() reverses all of this exactly once.
 */
package com.dravator.ydrm.core.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.core.R;

public class AppVersionUpdateFragment_ViewBinding implements Unbinder {
  private AppVersionUpdateFragment target;

  private View cancelView;

  private View updateNowView;

  /**
   * Each lookup throws IllegalStateException naming the field or method if the source view lacks
   * that id, so every id used here must exist in the layout passed as source.
   */
  @UiThread
  public AppVersionUpdateFragment_ViewBinding(final AppVersionUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    target.progressStr = Utils.findRequiredViewAsType(source, R.id.group_progress_str, "field 'progressStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // a double tap cannot start two downloads or two dismisses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.group_progress, "field 'mProgressBar'", ProgressBar.class);
    target.idsGroupBefore = Utils.findRequiredViewAsType(source, R.id.ids_group, "field 'idsGroupBefore'", LinearLayout.class);
    target.rl_button = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rl_button'", RelativeLayout.class);
    target.idsGroupUpdate = Utils.findRequiredViewAsType(source, R.id.group_ids_begin_update, "field 'idsGroupUpdate'", Group.class);
    // update_now has no field, only the click method, so its view is kept solely in updateNowView
    // for unbind to clear.
    view = Utils.findRequiredView(source, R.id.update_now, "method 'onClick'");
    updateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target reference, every bound field and both click listeners, so the fragment's
   * views become null after onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppVersionUpdateFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressStr = null;
    target.cancel = null;
    target.tv_content = null;
    target.mProgressBar = null;
    target.idsGroupBefore = null;
    target.rl_button = null;
    target.idsGroupUpdate = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    updateNowView.setOnClickListener(null);
    updateNowView = null;
  }
}
