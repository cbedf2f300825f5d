// Stand-in for the Getui push SDK's PushManager (not served here): no push server. initialize gives the install a
// client id (kept in SharedPreferences "getui_stand_in"); getClientid returns it once initialised, null before. Once
// initialised, the service registered with registerPushIntentService is started with the client id (extra "clientid").
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;
    private Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        clientId = sp.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", clientId).apply();
        }
    }

    public void registerPushIntentService(Context context, Class<?> service) {
        intentService = service;
        // Starts the service only if initialize ran first, and initialize never starts it; Getui
        // instead hands the registered service the client id once that id arrives.
        if (clientId != null) context.startService(new Intent(context, service).putExtra("clientid", clientId));
    }

    public Class<?> getPushIntentService() {
        return intentService;
    }

    public String getClientid(Context context) {
        return clientId;
    }
}
