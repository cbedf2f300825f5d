/*
 * Binds TeamworkFragment's title, three header image buttons, list and empty view from the
 * inflated layout using ButterKnife lookups. Each lookup throws if a required id is missing. All
 * three buttons route clicks to target.onViewClicked through DebouncingOnClickListener, which
 * drops rapid repeated taps. The button views are also kept in this object's own fields. That way
 * unbind can remove their listeners after nulling the fragment's fields.
 */
package com.dravator.ydrm.im.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.im.R;

public class TeamworkFragment_ViewBinding implements Unbinder {
  private TeamworkFragment target;

  /**
   * Kept apart from the fragment's fields so that unbind can still reach the button after
   * target.fgLeftBtn has been nulled.
   */
  private View leftButtonView;

  private View centerButtonView;

  private View rightButtonView;

  @UiThread
  public TeamworkFragment_ViewBinding(final TeamworkFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fg_name, "field 'tvTitle'", TextView.class);
    // Uses findRequiredView followed by castView because the same raw view is needed both for the
    // typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.fg_left_btn, "field 'fgLeftBtn' and method 'onViewClicked'");
    target.fgLeftBtn = Utils.castView(view, R.id.fg_left_btn, "field 'fgLeftBtn'", ImageButton.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The center and right buttons share this handler, so onViewClicked has to tell them apart
        // by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_center_btn, "field 'fgCenterBtn' and method 'onViewClicked'");
    target.fgCenterBtn = Utils.castView(view, R.id.fg_center_btn, "field 'fgCenterBtn'", ImageButton.class);
    centerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_right_btn, "field 'fgRightBtn' and method 'onViewClicked'");
    target.fgRightBtn = Utils.castView(view, R.id.fg_right_btn, "field 'fgRightBtn'", ImageButton.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.teamEmptyView = Utils.findRequiredViewAsType(source, R.id.team_empty_view, "field 'teamEmptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamworkFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.fgLeftBtn = null;
    target.fgCenterBtn = null;
    target.fgRightBtn = null;
    target.recyclerView = null;
    target.teamEmptyView = null;

    // Removing each listener drops the anonymous handler's reference to the fragment. Otherwise a
    // view that outlives the binding would keep the fragment reachable.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    centerButtonView.setOnClickListener(null);
    centerButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
