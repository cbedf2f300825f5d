/*
 * Connects ClueEditFragment's view fields to the views of its inflated layout and sends taps on
 * the time, source and location rows to onViewClicked. unbind clears the same fields and listeners
 * and must be called once.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.CustomRadioGroup;
import com.dravator.ydrm.work.R;

public class ClueEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ClueEditFragment target;

  /**
   * Row views kept only so unbind can remove their click listeners.
   */
  private View viewClueTime;

  private View viewSource;

  private View viewLocation;

  @UiThread
  public ClueEditFragment_ViewBinding(final ClueEditFragment target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
    target.tvClueTime = Utils.findRequiredViewAsType(source, R.id.tv_clue_time, "field 'tvClueTime'", TextView.class);
    // One lookup serves both the field and the click handler; the view is then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_clue_time, "field 'llClueTime' and method 'onViewClicked'");
    target.llClueTime = Utils.castView(view, R.id.ll_clue_time, "field 'llClueTime'", LinearLayout.class);
    viewClueTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_source, "field 'llSource' and method 'onViewClicked'");
    target.llSource = Utils.castView(view, R.id.ll_source, "field 'llSource'", LinearLayout.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoaction = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLoaction'", TextView.class);
    target.clueTypes = Utils.findRequiredViewAsType(source, R.id.clue_types, "field 'clueTypes'", CustomRadioGroup.class);
    target.cluePriorities = Utils.findRequiredViewAsType(source, R.id.clue_priorities, "field 'cluePriorities'", CustomRadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_attach, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvTitleLength = null;
    target.tvClueTime = null;
    target.llClueTime = null;
    target.tvSource = null;
    target.llSource = null;
    target.llLocation = null;
    target.tvLoaction = null;
    target.clueTypes = null;
    target.cluePriorities = null;
    target.etContent = null;
    target.tvContentLength = null;
    target.recyclerView = null;

    // Listeners are removed from the kept row views so they no longer call into the fragment.
    viewClueTime.setOnClickListener(null);
    viewClueTime = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
