// Stand-in for NIM UIKit's NimUserInfoProvider (not served here): user info from the SDK, fetched when missing.
package com.netease.nim.uikit.api.wrapper;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Collections;

public class NimUserInfoProvider implements UserInfoProvider {
    public NimUserInfoProvider(Context context) {
    }

    @Override
    public UserInfo getUserInfo(String account) {
        UserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        if (user == null) {
            NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account));
        }
        return user;
    }
}
