// Stand-in for NIM UIKit's TeamNotificationHelper (not served here): the text of a team event.
package com.netease.nim.uikit.business.session.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import java.util.ArrayList;
import java.util.List;

public class TeamNotificationHelper {
    public static String getTeamNotificationText(String tid, String fromAccount, NotificationAttachment attachment) {
        String from = name(fromAccount);
        if (attachment == null) {
            return "[通知提醒]";
        }
        List<String> targets = new ArrayList<>();
        for (String a : attachment.getTargets()) {
            targets.add(name(a));
        }
        String who = TextUtils.join("、", targets);
        switch (attachment.getType()) {
            case InviteMember:
                return from + "邀请" + who + "加入群聊";
            case KickMember:
                return who + "已被移出群聊";
            case LeaveTeam:
                return from + "离开了群聊";
            case UpdateTeam:
                return from + "更新了群信息";
            case DismissTeam:
                return "群聊已解散";
            // In this stub, other team events, such as an owner transfer, a manager change or a
            // mute, get the plain placeholder; NIM UIKit's helper writes a sentence for each of
            // them.
            default:
                return "[通知提醒]";
        }
    }

    private static String name(String account) {
        return account != null && account.equals(NimUIKit.getAccount()) ? "你" : UserInfoHelper.getUserName(account);
    }
}
