// Stand-in for the NIM SDK's NotificationAttachment (not served here): a team event (members in, out, dismissed).
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class NotificationAttachment implements MsgAttachment {
    private NotificationType type;
    private final ArrayList<String> targets = new ArrayList<>();

    public NotificationAttachment(NotificationType type, List<String> targets) {
        this.type = type;
        if (targets != null) {
            this.targets.addAll(targets);
        }
    }

    public static NotificationAttachment fromJson(String json) {
        NotificationAttachment a = new NotificationAttachment(NotificationType.undefined, null);
        try {
            JSONObject o = new JSONObject(json);
            a.type = NotificationType.valueOf(o.optString("type", "undefined"));
            JSONArray t = o.optJSONArray("targets");
            for (int i = 0; t != null && i < t.length(); i++) {
                a.targets.add(t.getString(i));
            }
        } catch (Exception ignored) {
        }
        return a;
    }

    public NotificationType getType() {
        return type;
    }

    public ArrayList<String> getTargets() {
        return targets;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("type", type.name()).put("targets", new JSONArray(targets)).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
