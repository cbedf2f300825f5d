/*
 * Binds the fragment's views by id and routes clicks on the search label and the location button
 * to its onClick, then undoes all of it in unbind.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dravator.ydrm.work.R;

public class ClueLocationFragment_ViewBinding implements Unbinder {
  private ClueLocationFragment target;

  private View leftSearchKeyView;

  private View locationView;

  /**
   * Each lookup is required: Butter Knife throws if the view is missing or has the wrong type,
   * naming the field in the message. The two clickable views are also kept so that unbind can
   * remove their listeners.
   */
  @UiThread
  public ClueLocationFragment_ViewBinding(final ClueLocationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_search_key, "field 'leftSearchKey' and method 'onClick'");
    target.leftSearchKey = Utils.castView(view, R.id.left_search_key, "field 'leftSearchKey'", TextView.class);
    leftSearchKeyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'etSearch'", AutoCompleteTextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mLocation' and method 'onClick'");
    target.mLocation = Utils.castView(view, R.id.iv_location, "field 'mLocation'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocation'", RecyclerView.class);
    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTvNoResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueLocationFragment target = this.target;
    // A second unbind throws, because the first one clears target; after that, the fragment's
    // bound view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftSearchKey = null;
    target.etSearch = null;
    target.mMapView = null;
    target.mLocation = null;
    target.mRlLocation = null;
    target.mTvNoResult = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    leftSearchKeyView.setOnClickListener(null);
    leftSearchKeyView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
