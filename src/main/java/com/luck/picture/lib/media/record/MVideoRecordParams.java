/*
 * Plain holder of one profile's frame size, frame rate, bit rate, container format and encoders,
 * filled in through setters. Every field stays 0 until its setter runs.
 */
package com.luck.picture.lib.media.record;

/**
 * One camcorder profile the camera supports (see MVideoRecordParamsUtil).
 */
public class MVideoRecordParams {
    /**
     * All values are plain ints with no range check, so whatever a setter receives is stored as
     * is.
     */
    private int frameWidth, frameHeight, frameRate, videoBitRate, format, videoEncoder, audioEncoder;

    public int getFrameWidth() { return frameWidth; }
    public void setFrameWidth(int frameWidth) { this.frameWidth = frameWidth; }
    public int getFrameHeight() { return frameHeight; }
    public void setFrameHeight(int frameHeight) { this.frameHeight = frameHeight; }
    public int getFrameRate() { return frameRate; }
    public void setFrameRate(int frameRate) { this.frameRate = frameRate; }
    public int getVideoBitRate() { return videoBitRate; }
    public void setVideoBitRate(int videoBitRate) { this.videoBitRate = videoBitRate; }
    public int getFormat() { return format; }
    public void setFormat(int format) { this.format = format; }
    public int getVideoEncoder() { return videoEncoder; }
    public void setVideoEncoder(int videoEncoder) { this.videoEncoder = videoEncoder; }
    public int getAudioEncoder() { return audioEncoder; }
    public void setAudioEncoder(int audioEncoder) { this.audioEncoder = audioEncoder; }
}
