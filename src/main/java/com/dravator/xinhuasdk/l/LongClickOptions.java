/*
 * Holds long-press menu settings built through a fluent Builder: four enable flags, the
 * wechatInstalled flag, share info, and share and analyze callbacks. build wraps the builder
 * itself rather than a copy, so later setter calls on that Builder show through getConfig. The
 * outer constructor is private, so instances come only from build.
 */
package com.dravator.xinhuasdk.l;

import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;

/**
 * 长按菜单配置和二维码结果回调
 */
public class LongClickOptions {
    /**
     * The Builder this instance was built from, shared rather than copied.
     */
    protected Builder config;

    private LongClickOptions() {
    }

    public Builder getConfig() {
        return config;
    }

    public void setConfig(Builder config) {
        this.config = config;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * An alias of newBuilder; each call returns a fresh Builder.
     */
    public static Builder builder() {
        return newBuilder();
    }

    /**
     * All flags start false and the callbacks and share info null, so isLongClickEnabled is false
     * until some flag is set.
     */
    public static class Builder {
        protected ShareCallback shareCallback;
        protected LongClickCallback analyzeCallback;
        protected boolean saveEnabled;
        protected boolean shareEnabled;
        /**
         * Counts toward isLongClickEnabled like the other three flags.
         */
        protected boolean scanEnabled;
        protected boolean analyzeEnabled;
        protected boolean wechatInstalled;
        protected JsonShareInfo shareInfo;

        public Builder setSaveEnabled(boolean saveEnabled) {
            this.saveEnabled = saveEnabled;
            return this;
        }

        public Builder setShareEnabled(boolean shareEnabled) {
            this.shareEnabled = shareEnabled;
            return this;
        }

        public Builder setScanEnabled(boolean scanEnabled) {
            this.scanEnabled = scanEnabled;
            return this;
        }

        public Builder setAnalyzeEnabled(boolean analyzeEnabled) {
            this.analyzeEnabled = analyzeEnabled;
            return this;
        }

        public boolean isShareEnabled() {
            return shareEnabled;
        }

        public boolean isScanEnabled() {
            return scanEnabled;
        }

        public boolean isAnalyzeEnabled() {
            return analyzeEnabled;
        }

        public Builder setAnalyzeCallback(LongClickCallback analyzeCallback) {
            this.analyzeCallback = analyzeCallback;
            return this;
        }

        /**
         * An alias that sets the same analyze callback as setAnalyzeCallback.
         */
        public Builder setCallback(LongClickCallback callback) {
            return setAnalyzeCallback(callback);
        }

        /**
         * Long press is on while any menu row is enabled.
         */
        public boolean isLongClickEnabled() {
            return saveEnabled || shareEnabled || scanEnabled || analyzeEnabled;
        }

        public Builder setWechatInstalled(boolean wechatInstalled) {
            this.wechatInstalled = wechatInstalled;
            return this;
        }

        public boolean isWechatInstalled() {
            return wechatInstalled;
        }

        public Builder setShareInfo(JsonShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public JsonShareInfo getShareInfo() {
            return shareInfo;
        }

        /**
         * Returns the same field as getShareCallback.
         */
        public ShareCallback getShareListener() {
            return shareCallback;
        }

        public LongClickCallback getAnalyzeCallback() {
            return analyzeCallback;
        }

        public ShareCallback getShareCallback() {
            return shareCallback;
        }

        public boolean isSaveEnabled() {
            return saveEnabled;
        }

        public Builder setShareCallback(ShareCallback shareCallback) {
            this.shareCallback = shareCallback;
            return this;
        }

        public LongClickOptions build() {
            LongClickOptions config = new LongClickOptions();
            // Stores this Builder by reference, so a Builder reused after build also changes the
            // options already built from it.
            config.setConfig(this);
            return config;
        }
    }

    public interface LongClickCallback {
        /**
         * 获取二维码图片内容解析结果
         */
        void onAnalyze(String analyzeResult);

    }

    public interface ShareCallback {
        /**
         * 分享长按的图片
         */
        void onShare(String analyzeResult);

    }
}
