// Stand-in for the NIM SDK's NIMClient (not served here): every service is the in-process ImStore.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    /** A saved LoginInfo signs in again, as the SDK's auto-login does. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        ImStore.STORE.init(context, options);
        if (info != null && !TextUtils.isEmpty(info.getAccount())) {
            ImStore.STORE.login(info);
        }
    }

    /**
     * The body is empty here, while the NIM SDK does its initialization work in this call.
     */
    public static void initSDK() {
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(ImStore.STORE);
    }

    public static StatusCode getStatus() {
        return ImStore.STORE.status;
    }

    /** The signed-in account (the stand-in's models use it to tell own messages apart). */
    public static String getCurrentAccount() {
        return ImStore.STORE.account;
    }

    /** Root of the SDK's files (downloads go under it). */
    public static String getStorageRoot() {
        return ImStore.STORE.storageRoot();
    }
}
