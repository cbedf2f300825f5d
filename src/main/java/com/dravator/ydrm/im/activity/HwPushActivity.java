/*
 * Handles a notification tap without showing any UI: it copies the launch URI's query parameters
 * into a map, passes the map to ImMixPushHandler.onNotificationClicked and finishes at once. When
 * the intent or its data is missing, nothing is dispatched.
 */
package com.dravator.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dravator.ydrm.im.push.ImMixPushHandler;

import java.util.HashMap;

/**
 * @description 华为离线PUSH处理类
 **/
public class HwPushActivity extends Activity {
    void dispatchPushParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        // A capacity of twice the parameter count keeps the map below its resize threshold at the
        // default load factor.
        HashMap<String, String> payload = new HashMap<>((uri.getQueryParameterNames().size() << 1));
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            if (value == null) {
                continue;
            }

            payload.put(key, value);
        }


        new ImMixPushHandler().onNotificationClicked(getApplicationContext(), payload);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatchPushParams();
        // Finishes right after the dispatch, so the activity never stays on screen.
        finish();
    }
}
