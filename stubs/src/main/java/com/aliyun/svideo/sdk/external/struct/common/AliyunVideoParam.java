// Stand-in for the Aliyun short-video SDK's AliyunVideoParam (not served here): output settings of a project.
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class AliyunVideoParam {
    private int frameRate = 30, gop = 250, outputWidth = 720, outputHeight = 1280;
    private VideoQuality videoQuality = VideoQuality.HD;
    private VideoDisplayMode scaleMode = VideoDisplayMode.FILL;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;

    public int getOutputWidth() { return outputWidth; }
    public int getOutputHeight() { return outputHeight; }
    public VideoDisplayMode getScaleMode() { return scaleMode; }
    public int getFrameRate() { return frameRate; }
    public int getGop() { return gop; }
    public VideoQuality getVideoQuality() { return videoQuality; }
    public VideoCodecs getVideoCodec() { return videoCodec; }

    public static class Builder {
        private final AliyunVideoParam p = new AliyunVideoParam();

        public Builder frameRate(int v) { p.frameRate = v; return this; }
        public Builder gop(int v) { p.gop = v; return this; }
        public Builder videoQuality(VideoQuality v) { p.videoQuality = v; return this; }
        public Builder scaleMode(VideoDisplayMode v) { p.scaleMode = v; return this; }
        public Builder outputWidth(int v) { p.outputWidth = v; return this; }
        public Builder outputHeight(int v) { p.outputHeight = v; return this; }
        public Builder videoCodec(VideoCodecs v) { p.videoCodec = v; return this; }

        public AliyunVideoParam build() {
            if (p.outputWidth <= 0 || p.outputHeight <= 0) throw new IllegalArgumentException("output size must be positive");
            return p;
        }
    }
}
