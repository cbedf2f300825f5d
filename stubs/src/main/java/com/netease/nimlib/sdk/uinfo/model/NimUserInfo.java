// Stand-in for the NIM SDK's NimUserInfo (not served here): a user as the backend's users give it.
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

public class NimUserInfo implements UserInfo {
    public String account, name, avatar, email, mobile;
    public Map<String, Object> extensionMap;

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }
}
