/*
 * Holds the four credential strings a TokenDecoder returns. Its getters implement TokenInfo, and
 * its setters can change any value after construction.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

/**
 * 定义TokenDecoder 类时，用于构造
 */
public class TokenInfoImpl implements TokenInfo {

    /**
     * Values are stored as given, nulls included. Once a decoder returns this object,
     * FederationTokenProvider passes the values unchanged into OSSFederationToken.
     */
    public TokenInfoImpl(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    @Override
    public String getAccessKeyId() {
        return accessKeyId;
    }

    @Override
    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    @Override
    public String getSecurityToken() {
        return securityToken;
    }

    @Override
    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
