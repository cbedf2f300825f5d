/*
 * Connects a TopicSelectActivity to the views in its layout for ButterKnife. The constructor looks
 * up each required view by id from the given root, which is the window's decor view by default,
 * and stores it in the activity's field. Clicks on the search box and on the delete, cancel and
 * confirm texts all go to the activity's single onViewClicked(View) handler through debouncing
 * listeners. Those four views are also kept here so unbind() can detach their listeners. unbind()
 * clears the activity's fields and listeners, and throws if it is called a second time.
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

public class TopicSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private TopicSelectActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the search field; the three view
   * fields below serve the same purpose for their views.
   */
  private View viewEtSearch;

  private View viewTvDelete;

  private View viewTvCancel;

  private View viewTvConfirm;

  @UiThread
  public TopicSelectActivity_ViewBinding(TopicSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSelectActivity_ViewBinding(final TopicSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming this field and method, when the root has no
    // view with this id, so a layout mismatch fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. All four listeners call the same onViewClicked, which must tell the views apart by
    // the v it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, split image and empty layout are bound as fields only; they get no listener, so no
    // view reference is stored for them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.ivSplit = Utils.findRequiredViewAsType(source, R.id.iv_split, "field 'ivSplit'", ImageView.class);
    target.emptyViewTopic = Utils.findRequiredViewAsType(source, R.id.empty_view_topic, "field 'emptyViewTopic'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSelectActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes a second unbind() hit the exception above instead
    // of touching released views.
    this.target = null;

    target.etSearch = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.recyclerView = null;
    target.ivSplit = null;
    target.emptyViewTopic = null;

    // Listeners are removed through the stored views rather than the target's fields, because
    // those fields were nulled just above.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
