// Stand-in for NIM UIKit's UserInfoHelper (not served here): display names from the SDK's user info.
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserInfoHelper {
    /** The user's name, or the account while the name is unknown. */
    public static String getUserName(String account) {
        UserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        return user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : account;
    }

    /** A session's title: the other user's name, or the team's name. */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            Team t = TeamDataCache.getInstance().getTeamById(id);
            return t != null && !TextUtils.isEmpty(t.getName()) ? t.getName() : id;
        }
        // For a P2P session this stub always gives the user's name; NIM UIKit gives its own label
        // for the user's own account and prefers a friend's alias.
        return getUserName(id);
    }
}
