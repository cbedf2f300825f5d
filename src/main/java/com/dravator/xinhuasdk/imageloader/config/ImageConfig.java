/*
 * Holds process-wide image settings that GlideConfiguration reads when Glide registers its
 * components: an optional OkHttpClient and an SVG switch that starts on.
 */
package com.dravator.xinhuasdk.imageloader.config;

import okhttp3.OkHttpClient;

/**
 * desc 图片加载库的配置类
 */

public class ImageConfig {
    private boolean svgEnabled = true;
    private OkHttpClient okHttpClient;

    public static ImageConfig getInstance() {
        return Holder.INSTANCE;
    }

    public void setSvgEnabled(boolean svgEnabled) {
        this.svgEnabled = svgEnabled;
    }

    public boolean isSvgEnabled() {
        return svgEnabled;
    }

    private static class Holder {
        /**
         * The holder class is loaded only on first getInstance, and the JVM runs its static
         * initializer once.
         */
        public static final ImageConfig INSTANCE = new ImageConfig();
    }

    private ImageConfig() {
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }
}
