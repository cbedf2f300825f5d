/*
 * Builds clients from the Alibaba OSS Android SDK and caches them per endpoint in a static map
 * that every builder shares. A ClientBuilder collects the endpoint plus either an access id and
 * key, or an auth server URL with its token decoder and signer. build returns the cached client
 * when the endpoint is already known. Otherwise it creates a client with a static STS credential
 * provider or, when an auth server URL is set, a FederationTokenProvider, then stores it and
 * returns it.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import java.util.concurrent.ConcurrentHashMap;

public  class OssClientFactory {

    /**
     * Keyed by endpoint string only; two builders with the same endpoint but different credentials
     * get the same client.
     */
    public static ConcurrentHashMap<String, OSSClient> clients = new ConcurrentHashMap<>();

    public static ClientBuilder newBuilder(Context context){
        return new ClientBuilder(context);
    }

    public static class ClientBuilder{
        private String accessId;
        private String accessKey;
        private String endpoint;
        private String authServerUrl;
        private TokenDecoder tokenFetcher;
        private AuthRequest signer;
        private Context context;


        public ClientBuilder(Context context) {
            this.context = context;
        }

        public String getAccessId() {
            return accessId;
        }

        public String getAccessKey() {
            return accessKey;
        }

        public ClientBuilder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getAuthServerUrl() {
            return authServerUrl;
        }

        public TokenDecoder getTokenFetcher() {
            return tokenFetcher;
        }

        public AuthRequest getSigner() {
            return signer;
        }

        /**
         * The endpoint is checked first and is the only field always required; a cache hit returns
         * before any credential check, so missing credentials throw only on the first build for an
         * endpoint.
         */
        public OSS build(){
            if(clients==null){
                clients = new ConcurrentHashMap<>();
            }

            OSSClient ossClient;
            if(TextUtils.isEmpty(getEndpoint())){
                throw new IllegalArgumentException("ossEndPoint is null!");
            }else {
                if(clients.containsKey(getEndpoint())){
                    ossClient = clients.get(getEndpoint());
                    return ossClient;
                }
            }

            // 使用oss Sdk 内置的token 获取
            if(TextUtils.isEmpty(getAuthServerUrl())){
                // An auth server URL takes precedence: accessId and accessKey are read only when
                // it is empty.
                OSSStsTokenCredentialProvider credentialProvider;
                if(!TextUtils.isEmpty(getAccessId())&&!TextUtils.isEmpty(getAccessKey())) {
                    // The id and key are passed as a static STS pair with an empty security token.
                    credentialProvider = new OSSStsTokenCredentialProvider(getAccessId(), getAccessKey(), "");
                }else {
                    throw new IllegalArgumentException("ossAccessId or ossAccessKey is null!");
                }
                ossClient = new OSSClient(context, getEndpoint(), credentialProvider,createConfiguration());
                clients.put(getEndpoint(), ossClient);
            }else {
                // 客户端自定义token 获取
                FederationTokenProvider provider = new FederationTokenProvider(getAuthServerUrl(),getTokenFetcher(),getSigner());
                // tokenFetcher and signer are passed as set, including null; this branch checks
                // neither.
                ossClient = new OSSClient(context, getEndpoint(), provider,createConfiguration());
                clients.put(getEndpoint(), ossClient);

            }
            return ossClient;
        }


        public ClientBuilder setAccessId(String accessId) {
            this.accessId = accessId;
            return this;
        }

        public ClientBuilder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        /**
         * A fresh configuration is created for each new client; cached clients keep the settings
         * they were built with.
         */
        ClientConfiguration createConfiguration() {
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(0); // 失败后不重试
            return conf;
        }

        public ClientBuilder setAuthServerUrl(String authServerUrl) {
            this.authServerUrl = authServerUrl;
            return this;
        }

        public ClientBuilder setTokenFetcher(TokenDecoder tokenFetcher) {
            this.tokenFetcher = tokenFetcher;
            return this;
        }

        public ClientBuilder setSigner(AuthRequest signer) {
            this.signer = signer;
            return this;
        }
    }



}
