/*
 * Handles each push intent on IntentService's worker thread: a client id intent is stored and ends
 * there; otherwise the payload is parsed and posted as a notification whose tap starts the app's
 * launch activity.
 */
package com.dravator.ydrm.core.push;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.dravator.ydrm.common.util.NotificationHelper;
import com.dravator.ydrm.dao.account.ClientTokenStore;

import org.json.JSONObject;

/**
 * Receives push messages (registered with Getui's PushManager): the client id intent carries it in
 * the "clientid" extra and it is saved with ClientTokenStore; a message intent carries the
 * payload JSON {"title","content"} in the "payload" extra and is shown as a notification that
 * opens the app.
 */
public class PushIntentService extends IntentService {

    public PushIntentService() {
        super("PushIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The client id check comes first, so such an intent never produces a notification.
        if (intent != null && intent.hasExtra("clientid")) {
            ClientTokenStore.saveClientToken(this, intent.getStringExtra("clientid"));
            return;
        }
        String payload = intent == null ? null : intent.getStringExtra("payload");
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        String title;
        String content;
        // optString yields an empty string for a missing key, so {"content":"x"} shows an empty
        // title.
        try {
            JSONObject json = new JSONObject(payload);
            title = json.optString("title");
            content = json.optString("content");
        } catch (Exception e) {
            title = "";
            content = payload;
        }
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // With no launch intent the notification is posted without a tap action. Request code 0
        // with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent; FLAG_IMMUTABLE
        // is required from Android 12.
        PendingIntent pi = open == null ? null
                : PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.createDefaultChannels(this);
        // The shared counter is incremented before use, so each message gets a new id and does not
        // replace the previous notification.
        NotificationHelper.showNotificationWithId(this, title, content, null, ++NotificationHelper.notifyCounter, "otherMsg", pi);
    }
}
