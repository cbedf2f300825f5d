/*
 * Finds the layout's video_player view, checks that it is a PdmiVideoPlayer and stores it in the
 * fragment's videoPlayer field; unbind drops that reference again.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.core.widget.media.PdmiVideoPlayer;
import com.dravator.ydrm.work.R;

public class PortraitVideoFragment_ViewBinding implements Unbinder {
  private PortraitVideoFragment target;

  @UiThread
  public PortraitVideoFragment_ViewBinding(PortraitVideoFragment target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", PdmiVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortraitVideoFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
