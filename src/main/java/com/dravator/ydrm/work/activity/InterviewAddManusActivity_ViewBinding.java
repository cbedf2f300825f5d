/*
 * Finds the activity's views by id under a root view and sends clicks on the search box and the
 * delete, cancel and confirm buttons to onViewClicked. unbind later undoes this. The one-argument
 * constructor uses the window's decor view as the root. The four clickable views are kept in their
 * own fields, so unbind can detach their listeners after the activity's view fields are set to
 * null.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.work.R;

public class InterviewAddManusActivity_ViewBinding implements Unbinder {
  private InterviewAddManusActivity target;

  private View viewSearch;

  private View viewDelete;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public InterviewAddManusActivity_ViewBinding(InterviewAddManusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewAddManusActivity_ViewBinding(final InterviewAddManusActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup fails at binding time if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewSearch = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, divider and empty view are only assigned; they get no click handlers.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.ivSplit = Utils.findRequiredViewAsType(source, R.id.iv_split, "field 'ivSplit'", ImageView.class);
    target.emptyViewManus = Utils.findRequiredViewAsType(source, R.id.empty_view_manus, "field 'emptyViewManus'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewAddManusActivity target = this.target;
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.recyclerView = null;
    target.ivSplit = null;
    target.emptyViewManus = null;

    // Detaching the listeners means the views no longer hold callbacks that reach the activity.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
