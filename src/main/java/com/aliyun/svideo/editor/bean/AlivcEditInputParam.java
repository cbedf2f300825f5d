/*
 * Holds the output settings and the media list handed to the editors, filled through the nested
 * Builder. The generate methods turn the resolution mode and ratio into an output size for the
 * SDK's AliyunVideoParam.
 */
package com.aliyun.svideo.editor.bean;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.util.ArrayList;

/**
 * What the editors get: output settings and the media to edit. Resolution modes 0..3 = 360, 480,
 * 540, 720 px wide; ratio 0 = 3:4, 1 = 1:1, 2 = 9:16, 4 = 16:9 (others 9:16).
 */
public class AlivcEditInputParam {
    private int frameRate = 30, gop = 250, ratio = 2, resolutionMode = 3, crf = 23;
    private float scaleRate = 1.0f;
    private VideoQuality videoQuality = VideoQuality.HD;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    private VideoDisplayMode scaleMode = VideoDisplayMode.FILL;
    private boolean hasTailAnimation, canReplaceMusic = true, hasWaterMark, isMixRecorder;
    private ArrayList<MediaInfo> mediaInfos = new ArrayList<>();

    public int getFrameRate() { return frameRate; }
    public int getGop() { return gop; }
    public int getRatio() { return ratio; }
    public int getResolutionMode() { return resolutionMode; }
    public int getCrf() { return crf; }
    public float getScaleRate() { return scaleRate; }
    public VideoQuality getVideoQuality() { return videoQuality; }
    public VideoCodecs getVideoCodec() { return videoCodec; }
    public VideoDisplayMode getScaleMode() { return scaleMode; }
    public boolean isHasTailAnimation() { return hasTailAnimation; }
    public boolean isCanReplaceMusic() { return canReplaceMusic; }
    public boolean isHasWaterMark() { return hasWaterMark; }
    public boolean isMixRecorder() { return isMixRecorder; }
    public ArrayList<MediaInfo> getMediaInfos() { return mediaInfos; }
    /**
     * The list is stored as given, and getMediaInfos returns that same list, so later changes to
     * it are seen here.
     */
    public void setMediaInfos(ArrayList<MediaInfo> mediaInfos) { this.mediaInfos = mediaInfos; }

    public AliyunVideoParam generateVideoParam() {
        // Modes outside 0..3 are clamped, so -1 gives 360 and 7 gives 720.
        int width = new int[]{360, 480, 540, 720}[Math.max(0, Math.min(3, resolutionMode))];
        // The height follows the ratio code. Mode 3 with ratio 2 gives 720 × 1280, and mode 2 with
        // ratio 0 gives 540 × 720.
        int height = ratio == 0 ? width * 4 / 3 : ratio == 1 ? width : ratio == 4 ? width * 9 / 16 : width * 16 / 9;
        return new AliyunVideoParam.Builder().frameRate(frameRate).gop(gop).videoQuality(videoQuality).scaleMode(scaleMode)
                .videoCodec(videoCodec).outputWidth(width).outputHeight(height / 2 * 2).build();
    }

    /** Side by side: two pictures of the normal size next to each other. */
    public AliyunVideoParam generateMixVideoParam() {
        AliyunVideoParam p = generateVideoParam();
        // Defaults give 1440 × 1280, twice the width of 720 × 1280 at the same height.
        return new AliyunVideoParam.Builder().frameRate(frameRate).gop(gop).videoQuality(videoQuality).scaleMode(scaleMode)
                .videoCodec(videoCodec).outputWidth(p.getOutputWidth() * 2).outputHeight(p.getOutputHeight()).build();
    }

    public static class Builder {
        /**
         * build() returns this same instance each time, so setters called after build still change
         * the object already handed out.
         */
        private final AlivcEditInputParam p = new AlivcEditInputParam();

        public Builder setFrameRate(int v) { p.frameRate = v; return this; }
        public Builder setGop(int v) { p.gop = v; return this; }
        public Builder setRatio(int v) { p.ratio = v; return this; }
        public Builder setResolutionMode(int v) { p.resolutionMode = v; return this; }
        public Builder setCrf(int v) { p.crf = v; return this; }
        public Builder setScaleRate(float v) { p.scaleRate = v; return this; }
        public Builder setVideoQuality(VideoQuality v) { p.videoQuality = v; return this; }
        public Builder setVideoCodec(VideoCodecs v) { p.videoCodec = v; return this; }
        public Builder setScaleMode(VideoDisplayMode v) { p.scaleMode = v; return this; }
        public Builder setHasTailAnimation(boolean v) { p.hasTailAnimation = v; return this; }
        public Builder setCanReplaceMusic(boolean v) { p.canReplaceMusic = v; return this; }
        public Builder setHasWaterMark(boolean v) { p.hasWaterMark = v; return this; }
        public Builder setIsMixRecorder(boolean v) { p.isMixRecorder = v; return this; }

        public Builder addMediaInfos(ArrayList<MediaInfo> infos) {
            // Clips are appended to any added before, and a null list is ignored.
            if (infos != null) p.mediaInfos.addAll(infos);
            return this;
        }

        public AlivcEditInputParam build() { return p; }
    }
}
