/*
 * Mutable holder of the settings an OSS upload needs: bucket, object key, endpoint, region, three
 * key generators, and the token decoder and signer. It has only getters and setters and checks
 * nothing, so any field may be null; OssConfigHolder.ConfigBuilder fills one in and publishes it.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

public class OssConfig {

    private String bucket;
    private String objectKey;
    private String endpoint;
    /**
     * Each generator maps a file path to a string through KeyGenerator2.generateKey.
     */
    private KeyGenerator2 pathGenerator;
    private KeyGenerator2 nameGenerator;
    private KeyGenerator2 urlGenerator;
    private String region;
    /**
     * The same types that OssClientFactory.ClientBuilder takes for its auth-server token provider.
     */
    private TokenDecoder tokenFetcher;
    private AuthRequest signer;


    public String getBucket() {
        return bucket;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public KeyGenerator2 getNameGenerator2() {
        return pathGenerator;
    }


    public KeyGenerator2 getUrlGenerator(){return urlGenerator;}

    public String getRegion() {
        return region;
    }

    public TokenDecoder getTokenFetcher() {
        return tokenFetcher;
    }

    public AuthRequest getSigner() {
        return signer;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public KeyGenerator2 getNameGenerator(){
        return nameGenerator;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setNameGenerator(KeyGenerator2 nameGenerator) {
        this.nameGenerator = nameGenerator;
    }

    public void setPathGenerator(KeyGenerator2 pathGenerator) {
        this.pathGenerator = pathGenerator;
    }

    public void setUrlGenerator(KeyGenerator2 urlGenerator) {
        this.urlGenerator = urlGenerator;
    }

    public void setTokenFetcher(TokenDecoder tokenFetcher) {
        this.tokenFetcher = tokenFetcher;
    }

    public void setSigner(AuthRequest signer) {
        this.signer = signer;
    }
}
