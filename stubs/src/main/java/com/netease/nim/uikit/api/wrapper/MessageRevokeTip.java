// Stand-in for NIM UIKit's MessageRevokeTip (not served here).
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageRevokeTip {
    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        String who = revokeAccount == null || revokeAccount.equals(NimUIKit.getAccount()) ? "你" : UserInfoHelper.getUserName(revokeAccount);
        return who + "撤回了一条消息";
    }
}
