/*
 * Connects a PreviewVideoActivity to its layout through ButterKnife. The constructor finds the
 * video view, two image buttons, two text labels, a seek bar and a back button, and stores all but
 * the back button in the activity's fields. It sends every click on the video view, both image
 * buttons and the back button to the activity's single onViewClicked method. unbind releases all
 * of this and may run only once, after which the activity's view fields are null.
 */
package com.dravator.ydrm.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.video.R;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private PreviewVideoActivity target;

  /**
   * Clickable views are kept here rather than read back from the activity, so unbind can detach
   * listeners even from the back button, which has no activity field.
   */
  private View videoViewRef;
  private View ivCenterStartRef;
  private View ivPlayPauseRef;
  private View ivBackRef;


  @UiThread
  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
    // Searches the whole window's decor view, so the views are found only once the activity's
    // content view is set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewVideoActivity_ViewBinding(final PreviewVideoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception message when the id is missing, naming
    // the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView' and method 'onViewClicked'");
    target.mVideoView = Utils.castView(view, R.id.video_view, "field 'mVideoView'", VideoView.class);
    videoViewRef = view;
    // Each listener captures target, which is why unbind must remove them; the debouncing base
    // class drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_center_start, "field 'ivCenterStart' and method 'onViewClicked'");
    target.ivCenterStart = Utils.castView(view, R.id.iv_center_start, "field 'ivCenterStart'", ImageView.class);
    ivCenterStartRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
    target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    ivPlayPauseRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current_video, "field 'tvCurrent'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_video, "field 'mSeekbar'", SeekBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewVideoActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.ivCenterStart = null;
    target.ivPlayPause = null;
    target.tvCurrent = null;
    target.mSeekbar = null;
    target.tvDuration = null;

    // Listeners are removed through this binding's own references, because the activity's fields
    // were already nulled and the back button never had one.
    videoViewRef.setOnClickListener(null);
    videoViewRef = null;
    ivCenterStartRef.setOnClickListener(null);
    ivCenterStartRef = null;
    ivPlayPauseRef.setOnClickListener(null);
    ivPlayPauseRef = null;
    ivBackRef.setOnClickListener(null);
    ivBackRef = null;
  }
}
