/*
 * Mutable holder for login fields: five strings and one long id. All are set and read through
 * plain setters and getters. toString prints every field, so any signature value it holds appears
 * in the output.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonLoginInfo {
    private String appId;
    private String portrait;
    private String mobile;
    /**
     * Primitive long, so an unset id reads as 0 rather than null, and toString prints it without
     * quotes.
     */
    private long userId;
    private String signature;
    private String account;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSignature() {
        return signature;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Here account prints first, even though it is declared last.
        return "JsonLoginInfo{" +
                "account='" + account + '\'' +
                ", appId='" + appId + '\'' +
                ", portrait='" + portrait + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userId=" + userId +
                ", signature='" + signature + '\'' +
                '}';
    }

    public String getAccount() {
        return account;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
