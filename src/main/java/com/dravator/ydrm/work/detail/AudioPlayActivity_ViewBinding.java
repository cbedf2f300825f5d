package com.dravator.ydrm.work.detail;

import android.view.View;

import androidx.annotation.f1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.dravator.ydrm.core.widget.media.PdmiAudioPlayer;
import com.dravator.ydrm.work.R;

public class AudioPlayActivity_ViewBinding implements Unbinder {
  private AudioPlayActivity target;

  @f1
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    // Binds against the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @f1
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target, View source) {
    this.target = target;

    target.audioPlayer = g_2.c(source, R.id.audio_player, "field 'audioPlayer'", PdmiAudioPlayer.class);
  }

  @Override
  @i_2
  public void unbind() {
    AudioPlayActivity target = this.target;
    // unbind may succeed only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioPlayer = null;
  }
}
