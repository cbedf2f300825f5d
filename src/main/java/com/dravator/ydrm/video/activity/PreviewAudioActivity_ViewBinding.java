/*
 * Binds the six views of a PreviewAudioActivity by id and routes clicks on the play and back
 * buttons to its onViewClicked. Both listeners are DebouncingOnClickListener instances, which drop
 * rapid repeat clicks. The two clickable views are kept in fields so that unbind can detach their
 * listeners after clearing the activity's view fields. unbind may run only once.
 */
package com.dravator.ydrm.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.video.R;

public class PreviewAudioActivity_ViewBinding implements Unbinder {
  private PreviewAudioActivity target;

  private View playButtonView;

  private View backButtonView;

  @UiThread
  public PreviewAudioActivity_ViewBinding(PreviewAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewAudioActivity_ViewBinding(final PreviewAudioActivity target, View source) {
    this.target = target;

    View view;
    target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tvAudioName'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    // The play view is looked up once and serves both the ivStartRecord field and the click
    // handler. The description names both, so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.iv_start_play, "field 'ivStartRecord' and method 'onViewClicked'");
    target.ivStartRecord = Utils.castView(view, R.id.iv_start_play, "field 'ivStartRecord'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickView_0) {
        target.onViewClicked(p_clickView_0);
      }
    });
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_music_current, "field 'tvCurrent'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_music, "field 'seekbar'", SeekBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvDuration'", TextView.class);
    // The back button has no field in the activity and is kept only here, so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickView_0) {
        target.onViewClicked(p_clickView_0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAudioName = null;
    target.tvRecordTime = null;
    target.ivStartRecord = null;
    target.tvCurrent = null;
    target.seekbar = null;
    target.tvDuration = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
