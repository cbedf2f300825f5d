/*
 * Binds the task selection screen's views from a root view into TaskSelectActivity's fields, and
 * sends debounced clicks on six of those views to its single onViewClicked method. The
 * one-argument constructor uses the activity's window decor view as the root. The two-argument
 * constructor does the lookups. A required id that is missing from the layout, or whose view has
 * the wrong type, makes the lookup throw, and the description string names the field or method in
 * the message. The clickable views are also kept in private fields so unbind can detach their
 * listeners. unbind may run only once.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.widget.PullTitleTextView;
import com.dravator.ydrm.work.R;

public class TaskSelectActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private TaskSelectActivity target;

  /**
   * The clickable views are kept here as well as in the target, because unbind needs them after
   * the target's fields are nulled and ibt_filter has no target field at all.
   */
  private View ibtLeftView;

  private View etSearchView;

  private View tvDeleteView;

  private View tvCancelView;

  private View tvConfirmView;

  private View ibtFilterView;

  @UiThread
  public TaskSelectActivity_ViewBinding(TaskSelectActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSelectActivity_ViewBinding(final TaskSelectActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a field only; the title gets no click listener here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    view = Utils.findRequiredView(source, R.id.ibt_left, "field 'ibtLeft' and method 'onViewClicked'");
    target.ibtLeft = Utils.castView(view, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    ibtLeftView = view;
    // The debouncing listener drops a click that comes before the previous click's posted reset
    // has run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // ibt_search is bound as a field but gets no click listener in this binding.
    target.ibtSearch = Utils.findRequiredViewAsType(source, R.id.ibt_search, "field 'ibtSearch'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.ivSplit = Utils.findRequiredViewAsType(source, R.id.iv_split, "field 'ivSplit'", ImageView.class);
    target.emptyViewTask = Utils.findRequiredViewAsType(source, R.id.empty_view_task, "field 'emptyViewTask'", EmptyLayout.class);
    // ibt_filter is looked up only to attach the click. It still has to exist in the layout, or
    // construction throws.
    view = Utils.findRequiredView(source, R.id.ibt_filter, "method 'onViewClicked'");
    ibtFilterView = view;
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
    // A local copy is taken because this.target is nulled before the target's fields are cleared.
    TaskSelectActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Nulling the fields lets the activity drop its references to the layout's views.
    target.tvTitle = null;
    target.ibtLeft = null;
    target.ibtSearch = null;
    target.etSearch = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.recyclerView = null;
    target.ivSplit = null;
    target.emptyViewTask = null;

    // Each anonymous listener captures target, so removing it stops a view that outlives the
    // binding from holding on to the activity.
    ibtLeftView.setOnClickListener(null);
    ibtLeftView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ibtFilterView.setOnClickListener(null);
    ibtFilterView = null;
  }
}
