/*
 * Wires a MeFragment to its inflated layout. The constructor looks up each required view by id in
 * the given root and stores it in the fragment's fields. The clickable views get a debouncing
 * listener that forwards every click to the fragment's single onClick. Those clickable views are
 * also kept in this object's own fields, so that unbind, which may run only once, can detach their
 * listeners after clearing the fragment's fields. Construction and unbinding are meant for the UI
 * thread.
 */
package com.dravator.ydrm.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.common.widget.MyToggleButton;
import com.dravator.ydrm.user.R;

/**
 * 我的 Fragment  ViewBinding
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MeFragment target;

  /**
   * Each View field here holds a clicked view only so unbind can remove its listener later. Some
   * of them, such as the settings, version and exit rows, have no matching field in the fragment
   * and are reachable only from this object.
   */
  private View viewLocationTime;

  private View viewOpenFinger;

  private View viewTvLocation;

  private View viewMeShare;

  private View viewMeFeedBack;

  private View viewSettingLayout;

  private View viewOpenLocation;

  private View viewVersion;

  private View viewClearCache;

  private View viewExit;

  private View viewTextSize;

  private View viewVideoSetting;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it is first found as a plain View and then cast to the
    // field's type, so one lookup serves both the fragment field and the listener bookkeeping.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has a different type. A layout change that drops one of these ids therefore fails
    // here at once, rather than later as a null field.
    target.mTextHeadView = Utils.findRequiredViewAsType(source, R.id.iv_text_head, "field 'mTextHeadView'", AvatarView.class);
    target.mMyToggleButton = Utils.findRequiredViewAsType(source, R.id.location_switch, "field 'mMyToggleButton'", MyToggleButton.class);
    target.mLocationTime = Utils.findRequiredViewAsType(source, R.id.location_time, "field 'mLocationTime'", TextView.class);
    // The description names both the field and the method because this view feeds both; the text
    // only appears in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.me_location_time, "field 'mLocationTimeContainer' and method 'onClick'");
    target.mLocationTimeContainer = Utils.castView(view, R.id.me_location_time, "field 'mLocationTimeContainer'", LinearLayout.class);
    viewLocationTime = view;
    // After a click, the debouncing listener ignores further clicks until the main thread runs the
    // re-enable it posts. A fast double tap on a row therefore runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same onClick, so that method must tell the rows apart by
        // the clicked view's id.
        target.onClick(v);
      }
    });
    target.mFingerImg = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'mFingerImg'", ImageView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
    target.mVersionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'mVersionName'", TextView.class);
    target.locationStartTime = Utils.findRequiredViewAsType(source, R.id.location_start_time, "field 'locationStartTime'", TextView.class);
    target.locationEndTime = Utils.findRequiredViewAsType(source, R.id.location_end_time, "field 'locationEndTime'", TextView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameView'", TextView.class);
    target.mUserDepartment = Utils.findRequiredViewAsType(source, R.id.user_department, "field 'mUserDepartment'", TextView.class);
    target.fingerOpenStatusStr = Utils.findRequiredViewAsType(source, R.id.me_finger_status, "field 'fingerOpenStatusStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_open_finger, "field 'meOpenFinger' and method 'onClick'");
    target.meOpenFinger = Utils.castView(view, R.id.me_open_finger, "field 'meOpenFinger'", LinearLayout.class);
    viewOpenFinger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.me_share, "field 'llShare'", LinearLayout.class);
    viewMeShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Divider views are bound as plain View with no cast, since the fragment needs no narrower
    // type for them.
    target.viewShare = Utils.findRequiredView(source, R.id.view_divider_share, "field 'viewShare'");
    view = Utils.findRequiredView(source, R.id.me_feed_back, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = Utils.castView(view, R.id.me_feed_back, "field 'llFeedback'", LinearLayout.class);
    viewMeFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewFeedback = Utils.findRequiredView(source, R.id.view_divider_feed_back, "field 'viewFeedback'");
    // From here on the rows are bound only for clicks and have no fragment field, so the found
    // view is stored solely in this object.
    view = Utils.findRequiredView(source, R.id.settingLayout, "method 'onClick'");
    viewSettingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_open_location, "method 'onClick'");
    viewOpenLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_version, "method 'onClick'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_clear_cache, "method 'onClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_exit, "method 'onClick'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_text_size, "method 'onClick'");
    viewTextSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_video_setting, "method 'onClick'");
    viewVideoSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Because target doubles as the bound flag, a second unbind finds it already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds references into the view tree it was
    // bound to.
    target.mTextHeadView = null;
    target.mMyToggleButton = null;
    target.mLocationTime = null;
    target.mLocationTimeContainer = null;
    target.mFingerImg = null;
    target.mCacheSize = null;
    target.mVersionName = null;
    target.locationStartTime = null;
    target.locationEndTime = null;
    target.mUserNameView = null;
    target.mUserDepartment = null;
    target.fingerOpenStatusStr = null;
    target.meOpenFinger = null;
    target.tvLocation = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.llShare = null;
    target.viewShare = null;
    target.llFeedback = null;
    target.viewFeedback = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target. A view that outlives this call would otherwise still reach the fragment.
    viewLocationTime.setOnClickListener(null);
    viewLocationTime = null;
    viewOpenFinger.setOnClickListener(null);
    viewOpenFinger = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewMeShare.setOnClickListener(null);
    viewMeShare = null;
    viewMeFeedBack.setOnClickListener(null);
    viewMeFeedBack = null;
    viewSettingLayout.setOnClickListener(null);
    viewSettingLayout = null;
    viewOpenLocation.setOnClickListener(null);
    viewOpenLocation = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewTextSize.setOnClickListener(null);
    viewTextSize = null;
    viewVideoSetting.setOnClickListener(null);
    viewVideoSetting = null;
  }
}
