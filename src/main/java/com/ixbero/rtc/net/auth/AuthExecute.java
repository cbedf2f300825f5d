/*
 * Requests room credentials for a room and user from /rtc/auth and turns the reply's data object
 * into AliRtcAuthInfo. The params are built once in the constructor, so auth can be called again
 * with the same values.
 */
package com.ixbero.rtc.net.auth;

import com.alivc.rtc.AliRtcAuthInfo;
import com.google.gson.JsonObject;
import com.ixbero.rtc.net.OkHttpClientProvide;

import java.util.HashMap;
import java.util.Map;

/**
 * 入会鉴权接口：房间号和房间中的用户 id 换取 AliRtcAuthInfo
 */
public class AuthExecute {
    private final Map<String, String> params = new HashMap<>();

    public AuthExecute(String roomId, String userId) {
        params.put("roomId", roomId);
        params.put("userId", userId);
    }

    public void auth(AuthCallback callback) {
        OkHttpClientProvide.getInstance().post("/rtc/auth", params, (status, msg, data) -> {
            // A non-200 status, including 0 for no reply, or data that is not an object yields
            // null.
            if (status != 200 || data == null || !data.isJsonObject()) {
                callback.onGetAuth(null);
                return;
            }
            JsonObject json = data.getAsJsonObject();
            AliRtcAuthInfo info = new AliRtcAuthInfo();
            // Missing or null fields stay null, channelId fills the conference id, and the
            // timestamp defaults to 0.
            info.setAppid(string(json, "appid"));
            info.setConferenceId(string(json, "channelId"));
            info.setUserId(string(json, "userId"));
            info.setNonce(string(json, "nonce"));
            info.setToken(string(json, "token"));
            info.setTimestamp(json.has("timestamp") ? json.get("timestamp").getAsLong() : 0L);
            callback.onGetAuth(info);
        });
    }

    private static String string(JsonObject json, String key) {
        // Returns null both for an absent key and for an explicit JSON null.
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }
}
