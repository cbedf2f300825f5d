/*
 * Binds the video player and back-button views of a VideoSingleActivity into its fields, then
 * nulls them on unbind. Binding happens in the constructor; unbind works once and throws on a
 * second call.
 */
package com.dravator.ydrm.work.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.core.widget.media.PdmiVideoPlayer;
import com.dravator.ydrm.work.R;

public class VideoSingleActivity_ViewBinding implements Unbinder {
  private VideoSingleActivity target;

  @UiThread
  public VideoSingleActivity_ViewBinding(VideoSingleActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSingleActivity_ViewBinding(VideoSingleActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", PdmiVideoPlayer.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.ivBack = null;
  }
}
