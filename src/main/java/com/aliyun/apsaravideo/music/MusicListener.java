package com.aliyun.apsaravideo.music;

/**
 * Listener slot of the music chooser (declared by HotMusicChooseView, not called yet).
 */
public interface MusicListener {
}
