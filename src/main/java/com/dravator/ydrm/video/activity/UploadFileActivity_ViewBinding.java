/*
 * Binds the upload screen's submit button, two other action texts, list and empty layout to the
 * activity's fields, and forwards submit and back clicks to onViewClicked. Each clickable view is
 * also kept in a field so unbind can detach its listener. unbind clears the fields and may run
 * only once.
 */
package com.dravator.ydrm.video.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.video.R;

public class UploadFileActivity_ViewBinding implements Unbinder {
  private UploadFileActivity target;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public UploadFileActivity_ViewBinding(UploadFileActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFileActivity_ViewBinding(final UploadFileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without listeners; initData hides both.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvTempSave = Utils.findRequiredViewAsType(source, R.id.tv_temp_save, "field 'tvTempSave'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_file_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyLayout.class);
    // Back has no field on the activity; viewBack exists only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    UploadFileActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvSave = null;
    target.tvTempSave = null;
    target.mRecycleView = null;
    target.mEmptyView = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
