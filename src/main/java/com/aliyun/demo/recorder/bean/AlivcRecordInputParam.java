/*
 * Serializable so it can travel as an intent extra to the shoot screen. The builder sets fields on
 * one instance, and build checks that the minimum does not exceed the maximum and returns that
 * same instance, so later setter calls on the builder still change it.
 */
package com.aliyun.demo.recorder.bean;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.io.Serializable;

/**
 * Recorder settings: resolution and ratio modes as in AlivcEditInputParam, durations in ms.
 */
public class AlivcRecordInputParam implements Serializable {
    /**
     * Defaults apply when a setter is not called: 60000 ms maximum and 3000 ms minimum.
     */
    private int resolutionMode = 3, ratioMode = 2, maxDuration = 60000, minDuration = 3000;
    private VideoQuality videoQuality = VideoQuality.HD;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;

    public int getResolutionMode() { return resolutionMode; }
    public int getRatioMode() { return ratioMode; }
    public int getMaxDuration() { return maxDuration; }
    public int getMinDuration() { return minDuration; }
    public VideoQuality getVideoQuality() { return videoQuality; }
    public VideoCodecs getVideoCodec() { return videoCodec; }

    public static class Builder {
        private final AlivcRecordInputParam p = new AlivcRecordInputParam();

        public Builder setResolutionMode(int v) { p.resolutionMode = v; return this; }
        public Builder setRatioMode(int v) { p.ratioMode = v; return this; }
        public Builder setMaxDuration(int v) { p.maxDuration = v; return this; }
        public Builder setMinDuration(int v) { p.minDuration = v; return this; }
        public Builder setVideoQuality(VideoQuality v) { p.videoQuality = v; return this; }
        public Builder setVideoCodec(VideoCodecs v) { p.videoCodec = v; return this; }

        public AlivcRecordInputParam build() {
            // Equal values pass; a 5000 minimum with a 3000 maximum throws.
            if (p.minDuration > p.maxDuration) throw new IllegalArgumentException("minDuration > maxDuration");
            return p;
        }
    }
}
