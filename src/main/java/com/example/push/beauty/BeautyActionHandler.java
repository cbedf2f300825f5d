package com.example.push.beauty;

/**
 * 美颜处理接口
 */
public interface BeautyActionHandler {

    /**
     * 美颜 开关
     */
    void openBeautyOption();

    /**
     * 分辨率设置 开关
     */
    void openDefinitionOption();

    /**
     * 重置所有美颜资源
     */
    void resetAllBeautyFace();

    /**
     * 应用 美颜资源
     */
    void applyBeautyConfig();

    /**
     * 重置所有美颜滤镜
     */
    void resetAllBeautyFilter();

    /**
     * 美颜 美白
     */
    void beautySkinWhitening(float value);

    /**
     * 美颜 磨皮
     */
    void beautySkinGrinding(float value);

    /**
     * 美颜 瘦脸
     */
    void beautySkinFaceLift(float value);

    /**
     * 美颜 大眼
     */
    void beautySkinBigEye(float value);

    /**
     * 美颜 下巴
     */
    void beautySkinChin(float value);

    /**
     * 美颜 红润
     */
    void beautySkinRuddy(float value);

    /**
     * 翻转预览
     *
     * @param checked 是否选中
     */
    void previewFlip(boolean checked);

    /**
     * 闪光灯
     */
    void cameraFlash(boolean support);

    /**
     * 调节推流码率和帧率
     */
    void pushBitrate(int bitrate, float frame);
}
