/*
 * Single, eagerly created holder of RTC connection settings, which callers fill through the
 * setters before any request. OkHttpClientProvide reads commonHost, the header map and the token
 * on every request, so a change applies to the next request sent.
 */
package com.ixbero.rtc.manager;

import java.util.HashMap;

/**
 * RTC 全局设置：socket 地址、通用接口地址、租户、token、请求头
 */
public class RtcClientOverallSetting {

    private static final RtcClientOverallSetting INSTANCE = new RtcClientOverallSetting();

    private String socketHost, commonHost, tenantId, token, moduleCode;

    private HashMap<String, String> headerMap;

    public static RtcClientOverallSetting getInstance() {
        return INSTANCE;
    }

    public String getSocketHost() {
        return socketHost;
    }

    public void setSocketHost(String socketHost) {
        this.socketHost = socketHost;
    }

    /**
     * The socket host without a trailing slash; RtcManager appends "/" and the path segments.
     */
    public String getSocketUrl() {
        // Only one trailing slash is removed: "abc/" gives "abc", "abc//" gives "abc/", and null
        // stays null.
        return socketHost != null && socketHost.endsWith("/") ? socketHost.substring(0, socketHost.length() - 1) : socketHost;
    }

    public String getCommonHost() {
        return commonHost;
    }

    public void setCommonHost(String commonHost) {
        this.commonHost = commonHost;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public HashMap<String, String> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(HashMap<String, String> headerMap) {
        // The map is kept by reference, so later edits to it show up in later requests.
        this.headerMap = headerMap;
    }
}
