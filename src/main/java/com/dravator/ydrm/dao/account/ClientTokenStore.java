/*
 * Saves and reads the client token under the fixed key KEY_CLIENT_TOKEN through SpUtil.
 */
package com.dravator.ydrm.dao.account;

import android.content.Context;

import com.dravator.ydrm.common.util.SpUtil;

/**
 * 客户端Token的存取，null按""保存
 */
public class ClientTokenStore {

    public static void saveClientToken(Context context, String token) {
        String temp = token;
        if (token == null) {
            temp = "";
        }

        SpUtil.putString2(context, "KEY_CLIENT_TOKEN", temp);
    }

    /**
     * Reads the same key that saveClientToken writes, so after saving null this returns whatever
     * SpUtil.getString gives for an empty stored string.
     */
    public static String getClientToken(Context context) {
        return SpUtil.getString(context, "KEY_CLIENT_TOKEN");
    }

}
