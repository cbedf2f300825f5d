/*
 * Keeps one process-wide OssConfig in a static field and offers a fluent builder to replace it.
 * ConfigBuilder setters only store values; build copies them into a new OssConfig and assigns it
 * to config. The holder therefore sees nothing until build runs, and each later build replaces the
 * earlier config as a whole rather than merging into it.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

public class OssConfigHolder {

    /**
     * Null until the first ConfigBuilder.build; public, so it can also be assigned directly
     * without the builder.
     */
    public static OssConfig config;

    public static OssConfig getConfig() {
        return config;
    }

    public static ConfigBuilder newBuilder(){
        return new ConfigBuilder();
    }
    public static class ConfigBuilder{
        private String bucket;
        private String objectKey;
        private String endpoint;
        private KeyGenerator2 pathGenerator;
        private KeyGenerator2 nameGenerator;
        private String region;
        private TokenDecoder tokenFetcher;
        private AuthRequest signer;


        public ConfigBuilder setBucket(String bucket) {
            this.bucket = bucket;
            return this;
        }


        public ConfigBuilder setObjectKey(String objectKey) {
            this.objectKey = objectKey;
            return this;
        }


        public ConfigBuilder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }


        public ConfigBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public ConfigBuilder setPathGenerator(KeyGenerator2 pathGenerator) {
            this.pathGenerator = pathGenerator;
            return this;
        }

        public ConfigBuilder setNameGenerator(KeyGenerator2 nameGenerator) {
            this.nameGenerator = nameGenerator;
            return this;
        }

        public ConfigBuilder setTokenFetcher(TokenDecoder tokenFetcher) {
            this.tokenFetcher = tokenFetcher;
            return this;
        }

        /**
         * 签名算法
         * @param signer 签名的具体实现
         */
        public ConfigBuilder setSigner(AuthRequest signer) {
            this.signer = signer;
            return this;
        }

        /**
         * 构造 {@link OssConfig}
         */
        public void build(){
            // build returns nothing; callers read the result through getConfig. This local
            // variable shadows the static field, hence the qualified assignment at the end.
            OssConfig config = new OssConfig();
            config.setBucket(this.bucket);
            config.setObjectKey(this.objectKey);
            config.setEndpoint(this.endpoint);
            config.setNameGenerator(this.pathGenerator);
            config.setUrlGenerator(this.nameGenerator);
            config.setRegion(this.region);
            config.setTokenFetcher(this.tokenFetcher);
            config.setSigner(this.signer);
            OssConfigHolder.config = config;
        }

    }


}
