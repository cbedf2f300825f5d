/*
 * Handles a tap on a vendor-channel push notification. It reads the session id and type from the
 * payload and restarts the app's launcher activity with them as extras. It returns false, so the
 * click is not handled here, when either value is missing, when the type is not all digits, or
 * when the package has no launch intent.
 */
package com.dravator.ydrm.im.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * Vendor push click: opens the app's entry with the session of the push ("sessionID",
 * "sessionType"), which the splash and main screens open.
 */
public class ImMixPushHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        String sessionId = payload.get("sessionID");
        String type = payload.get("sessionType");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // isDigitsOnly makes sure parseInt below gets only digits. For example, a sessionType of
        // "1" becomes the int 1 and "p2p" is rejected.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(type) || !TextUtils.isDigitsOnly(type) || launch == null) {
            return false;
        }
        // Not a launcher MAIN intent, so a running app's splash passes it on instead of closing.
        Intent intent = new Intent(Intent.ACTION_VIEW).setComponent(launch.getComponent());
        // NEW_TASK is needed because the context may not be an activity. CLEAR_TOP removes
        // activities above an existing instance of the entry screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("sessionID", sessionId);
        // Passed as an int, unlike the payload, which holds it as a string.
        intent.putExtra("sessionType", Integer.parseInt(type));
        context.startActivity(intent);
        return true;
    }
}
