/*
 * Callbacks through which a music picker reports a chosen track with its start time, the volume
 * mix, or cancellation.
 */
package com.aliyun.apsaravideo.music.music;

import com.aliyun.svideo.base.http.MusicFileBean;

/**
 * 音乐选择监听器
 */
public interface MusicSelectListener {
    /**
     * 选中音乐
     */
    void onMusicSelect(MusicFileBean musicFileBean, long mStartTime);

    void onMusicVolume(int originVolume, int mixVolume);

    /**
     * 取消音乐选择
     */
    void onCancel();
}
