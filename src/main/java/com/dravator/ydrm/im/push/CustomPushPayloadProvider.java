/*
 * Builds the push payload map for a message: a session type and session id, plus vendor-specific
 * click data for Huawei and OPPO push so that a tapped notification can carry the session.
 * getPushPayload builds a fresh map on each call through buildPayload. buildPayload fills the
 * common keys, then hands the map to the two vendor helpers. getPushContent returns null, and a
 * null message gives a null payload.
 */
package com.dravator.ydrm.im.push;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomPushPayloadProvider implements CustomPushContentProvider {

    private Map<String, Object> buildPayload(IMMessage message) {
        if (message == null) {
            return null;
        }

        Map<String, Object> payload = new HashMap<>();

        int sessionType = message.getSessionType().getValue();
        payload.put("sessionType", sessionType);

        // The id depends on the session: a team message uses the team session id, and a P2P
        // message uses the sender's account. Any other type keeps the empty string, so sessionID
        // is left out of the map, though the Huawei link still receives it.
        String sessionId = "";
        if (message.getSessionType() == SessionTypeEnum.Team) {
            sessionId = message.getSessionId();
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            sessionId = message.getFromAccount();
        }
        if (!TextUtils.isEmpty(sessionId)) {
            payload.put("sessionID", sessionId);
        }

        addHuaweiField(payload, sessionType, sessionId);
        addOppoField(payload, message);

        return payload;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        return buildPayload(message);
    }

    @Override
    public String getPushContent(IMMessage message) {
        return null;
    }

    /**
     * Unlike buildPayload, a P2P message here carries the logged-in account rather than the
     * sender's. putOpt skips null values, so a null id just drops that key.
     */
    private void addOppoField(Map<String, Object> map, IMMessage message) {
        String sessionId;

        if (message.getSessionType() == SessionTypeEnum.P2P) {
            // 如果是单聊，这里设置当前登录的accid
            sessionId = NimUIKit.getAccount();
        } else {
            // 如果是群聊，这里设置群ID
            sessionId = message.getSessionId();
        }
        int sessionType = message.getSessionType().getValue();
        Map<String, Object> oppofield = new HashMap<>();
        oppofield.put("click_action_type", 1);
        oppofield.put("click_action_activity", "com.coloros.push.demo.internal");

        JSONObject actionParams = new JSONObject();
        try {
            actionParams.putOpt("sessionID", sessionId);
            actionParams.putOpt("sessionType", sessionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parameters are stored as a JSON string, not as a nested map.
        oppofield.put("action_parameters", actionParams.toString());

        map.put("oppoField", oppofield);
    }

    private void addHuaweiField(Map<String, Object> map, int sessionType, String sessionId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // An empty sessionId gives sessionID= with no value in the link.
        String scheme = String.format("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s",
                sessionId, sessionType);
        intent.setData(Uri.parse(scheme));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The VIEW intent, carrying the deep link and CLEAR_TOP, is turned into an intent: URI
        // string so it can travel inside the payload.
        String uri = intent.toUri(Intent.URI_INTENT_SCHEME);

        JSONObject paramJson = new JSONObject();
        JSONObject huaweiField = new JSONObject();
        try {
            // The result is {type: 1, intent: uri} under click_action. If building the JSON fails,
            // hwField is not added at all.
            paramJson.put("type", 1).put("intent", uri);
            huaweiField.put("click_action", paramJson);
            map.put("hwField", huaweiField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
