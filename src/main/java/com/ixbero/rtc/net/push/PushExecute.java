/*
 * Sends call notifications through OkHttpClientProvide. One constructor fills params for the app
 * push and its hang-up; the other fills tenant, user and call type for the web invite. Every
 * request posts the same params map, and null values are left out of the form.
 */
package com.ixbero.rtc.net.push;

import com.ixbero.rtc.net.OkHttpClientProvide;

import java.util.HashMap;
import java.util.Map;

/**
 * 呼叫推送接口：app 单聊通知被叫方（push / hangUp），邀请 web 指挥中心（pushWeb）
 */
public class PushExecute implements ActionPush {
    private final Map<String, String> params = new HashMap<>();

    public PushExecute(String roomId, String userId, String userName, String userHead, String callId, String callCid, String tenantId) {
        params.put("roomId", roomId);
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("userHead", userHead);
        params.put("callId", callId);
        params.put("callCid", callCid);
        params.put("tenantId", tenantId);
    }

    /**
     * callType goes as its decimal string, so 2 becomes "2".
     */
    public PushExecute(String tenantId, String userId, int callType) {
        params.put("tenantId", tenantId);
        params.put("userId", userId);
        params.put("callType", String.valueOf(callType));
    }

    private void post(String path, PushCallback callback) {
        // With a null callback no reply is delivered. Otherwise only status 200 is success, and
        // any other status, including 0, passes msg, which may be null.
        OkHttpClientProvide.getInstance().post(path, params, callback == null ? null : (status, msg, data) -> {
            if (status == 200) {
                callback.onPushSuccess();
            } else {
                callback.onPushFailure(msg);
            }
        });
    }

    @Override
    public void push(PushCallback callback) {
        post("/rtc/push", callback);
    }

    @Override
    public void hangUp() {
        // No callback, so the result is never reported.
        post("/rtc/push/hangUp", null);
    }

    public void pushWeb(PushCallback callback) {
        post("/rtc/push/web", callback);
    }
}
