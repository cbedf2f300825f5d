package com.dravator.ydrm.work.widget;

/**
 * Playback contract: load prepares asynchronously, onPrepared2 follows preparation, and play does
 * not load.
 */
public interface AudioPlayer {

    /**
     * 准备完成后回调该方法
     */
    void onPrepared2();

    /**
     * 是否正在播放
     */
    boolean isPlaying();

    /**
     * 暂停
     */
    void pause();

    /**
     * 开始播放
     */
    void play();

    /**
     * 释放
     */
    void release();

    /**
     * 重置
     */
    void reset();

    /**
     * 加载媒体
     */
    void load(String uri);

    /**
     * 设置指定播放位置
     *
     * @param mesc 毫秒单位
     */
    void seekTo(int mesc);

}
