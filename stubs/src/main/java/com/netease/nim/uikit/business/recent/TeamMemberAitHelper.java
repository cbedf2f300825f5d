// Stand-in for NIM UIKit's TeamMemberAitHelper (not served here): a team message naming "@<my name>" is an
// @-message; a recent session remembers it in its extension.
package com.netease.nim.uikit.business.recent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TeamMemberAitHelper {
    private static final String KEY_AIT = "ait";

    public static boolean isAitMessage(IMMessage message) {
        String me = NimUIKit.getAccount();
        if (message == null || me == null || message.getSessionType() != SessionTypeEnum.Team || message.getContent() == null
                || me.equals(message.getFromAccount())) {
            return false;
        }
        // Decides by text alone, looking for '@' followed by my display name or my account; NIM
        // UIKit's helper instead reads the message's member push option and its force-push list.
        return message.getContent().contains("@" + UserInfoHelper.getUserName(me)) || message.getContent().contains("@" + me);
    }

    public static void setRecentContactAited(RecentContact recent, Set<IMMessage> aitMessages) {
        if (recent == null || aitMessages == null || aitMessages.isEmpty()) {
            return;
        }
        Map<String, Object> ext = recent.getExtension() == null ? new HashMap<>() : new HashMap<>(recent.getExtension());
        ext.put(KEY_AIT, true);
        recent.setExtension(ext);
        NIMClient.getService(MsgService.class).updateRecent(recent);
    }

    public static void clearRecentContactAited(RecentContact recent) {
        if (recent == null || recent.getExtension() == null || !recent.getExtension().containsKey(KEY_AIT)) {
            return;
        }
        Map<String, Object> ext = new HashMap<>(recent.getExtension());
        ext.remove(KEY_AIT);
        recent.setExtension(ext);
        NIMClient.getService(MsgService.class).updateRecent(recent);
    }
}
