// Stand-in for the Aliyun short-video SDK's AliyunIEditor (not served here). Times are microseconds.
package com.aliyun.qupai.editor;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.svideo.sdk.external.struct.AliyunIClipConstructor;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public interface AliyunIEditor {
    int init(SurfaceView view, Context context);

    void setDisplayMode(VideoDisplayMode mode);

    void setVolume(int volume);

    void setFillBackgroundColor(int color);

    AliyunIClipConstructor getSourcePartManager();

    int applySourceChange();

    int play();

    int pause();

    int resume();

    int stop();

    int seek(long timeUs);

    boolean isPlaying();

    boolean isPaused();

    long getDuration();

    int rate(float rate, long startTimeUs, long durationUs, boolean needOriginDuration);

    int deleteTimeEffect(int effectId);

    void onDestroy();
}
