/*
 * Binds AudioPlayActivity's audioPlayer field to the R.id.audio_player view and clears the field
 * again on unbind.
 */
package com.dravator.ydrm.work.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.core.widget.media.PdmiAudioPlayer;
import com.dravator.ydrm.work.R;

public class AudioPlayActivity_ViewBinding implements Unbinder {
  private AudioPlayActivity target;

  @UiThread
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a PdmiAudioPlayer, so a layout mismatch shows up at
    // bind time.
    target.audioPlayer = Utils.findRequiredViewAsType(source, R.id.audio_player, "field 'audioPlayer'", PdmiAudioPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioPlayer = null;
  }
}
