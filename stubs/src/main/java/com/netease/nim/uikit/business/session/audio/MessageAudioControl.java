// Stand-in for NIM UIKit's MessageAudioControl (not served here): earpiece mode routes audio away from the speaker.
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;
import android.media.AudioManager;

public class MessageAudioControl {
    private static MessageAudioControl instance;
    private final Context context;

    private MessageAudioControl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl(context);
        }
        return instance;
    }

    /**
     * This stub only turns the speakerphone on or off; NIM UIKit's MessageAudioControl also plays
     * audio messages.
     */
    public void setEarPhoneModeEnable(boolean enable) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setSpeakerphoneOn(!enable);
        }
    }
}
