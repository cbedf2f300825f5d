/*
 * Starts a web call as the logged-in user: it reads the session's login record, fills the
 * RtcClient builder with the user's id, name, avatar, token and tenant, then launches the call.
 */
package com.dravator.ydrm.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.ixbero.rtc.RtcClient;

/**
 * Calls the command centre (web side) from the app: callType 1 voice, 2 video. Hosts
 * are the ones BaseApplication set.
 */
public class RtcCallUtils {

    public static void startWebCall(Context context, String userId, String userName, String callName, int callType) {
        // Without a login record the call is still attempted, with a null avatar and token and an
        // empty tenant.
        LoginBean login = UserSession.getInstance().reloadLoginBean();
        // The tenant is the user's institution; the builder refuses a null one.
        String tenantId = login == null || TextUtils.isEmpty(login.getLesseeId()) ? "" : login.getLesseeId();
        RtcClient.callWeb(context)
                .userId(userId)
                // the room socket of the web call is opened as the user's client id (BaseRtcMultiActivity)
                .userCid(userId)
                .userName(userName)
                .userHead(login == null ? null : login.getHeadimg())
                .userToken(login == null ? null : login.getToken())
                .callName(callName)
                .callType(callType)
                .tenantId(tenantId)
                .build()
                .rtc();
    }
}
