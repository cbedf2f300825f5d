/*
 * Builds the recorder's input parameters by reading the stored resolution, ratio and quality
 * labels through SharedPreferenceUtils and turning each into the mode number or VideoQuality the
 * builder takes. Duration limits and the H.264 hardware codec are fixed. Each reader returns the
 * same value for an empty label as for an unknown one, so a bad stored value still yields a usable
 * parameter.
 */
package com.aliyun.demo.recorder.util;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.demo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/**
 * 读取录制配置参数Util
 */
public class RecordParamUtils {

    /**
     * 获取录制参数对象
     */
    public static AlivcRecordInputParam getRecordParam(Context context) {
        // Durations are in milliseconds: 60 * 1000 sets a 60-second maximum and 3 * 1000 a
        // 3-second minimum.
        return new AlivcRecordInputParam.Builder()
                .setResolutionMode(getResolutionMode(context))
                .setRatioMode(getRatioMode(context))
                .setMaxDuration(60 * 1000)
                .setMinDuration(3 * 1000)
                .setVideoQuality(getVideoQuality(context))
                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                .build();
    }

    /**
     * 获取用户配置的分辨率
     */
    private static int getResolutionMode(Context context) {
        int resolution;
        String value = SharedPreferenceUtils.getVideoResolution(context);
        // A null or empty label returns 3, the same value the default branch gives, so any label
        // other than "360p" or "540p" also yields 3.
        if (TextUtils.isEmpty(value)) {
            return 3;
        }
        switch (value) {
            case "360p":
                resolution = 0;
                break;
            case "540p":
                resolution = 2;
                break;
            default:
                resolution = 3;
                break;
        }
        return resolution;
    }

    /**
     * 获取用户配置的画面比例
     */
    private static int getRatioMode(Context context) {
        int ratio;
        String value = SharedPreferenceUtils.getVideoRatio(context);
        // A null or empty label yields 2, as does any label but "16:9" or "3:4"; a stored "1:1",
        // for example, gives ratio mode 2.
        if (TextUtils.isEmpty(value)) {
            return 2;
        }
        switch (value) {
            case "16:9":
                ratio = 4;
                break;
            case "3:4":
                ratio = 0;
                break;
            default:
                ratio = 2;
                break;
        }
        return ratio;
    }

    /**
     * 获取用户配置的质量
     */
    private static VideoQuality getVideoQuality(Context context) {
        VideoQuality videoQuality;
        String value = SharedPreferenceUtils.getVideoQuality(context);
        if (TextUtils.isEmpty(value)) {
            return VideoQuality.SSD;
        }
        switch (value) {
            // Labels must match these Chinese strings for low, medium and high exactly; anything
            // else, such as an English label, falls through to SSD.
            case "低":
                videoQuality = VideoQuality.LD;
                break;
            case "中":
                videoQuality = VideoQuality.SD;
                break;
            case "高":
                videoQuality = VideoQuality.HD;
                break;
            default:
                videoQuality = VideoQuality.SSD;
                break;
        }
        return videoQuality;
    }

}
