/*
 * Mutable holder for seven string fields, set and read one by one through setters and getters.
 * Values that look numeric, such as the version and font size, are kept as raw strings and are
 * never parsed or range-checked here. Unset fields stay null.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonAppInfo {
    private String clientLabel;
    private String appVersion;
    /**
     * Stored as a String, so a value such as "16" is kept as text and no conversion happens in
     * this class.
     */
    private String fontSize;
    private String network;
    private String userId;
    private String userName;
    private String wordMode;

    public String getAppVersion() {
        return appVersion;
    }

    public String getClientLabel() {
        return clientLabel;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getNetwork() {
        return network;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWordMode() {
        return wordMode;
    }

    @Override
    public String toString() {
        // Fields print in a fixed order that differs from declaration order: userId first,
        // wordMode last. A null field prints as 'null'.
        return "JsonAppInfo{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", clientLabel='" + clientLabel + '\'' +
                ", network='" + network + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", fontSize='" + fontSize + '\'' +
                ", wordMode='" + wordMode + '\'' +
                '}';
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setClientLabel(String clientLabel) {
        this.clientLabel = clientLabel;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWordMode(String wordMode) {
        this.wordMode = wordMode;
    }
}
