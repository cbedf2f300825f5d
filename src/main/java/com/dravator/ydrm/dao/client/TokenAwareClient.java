/*
 * Sends requests through the inherited RequestBuilder after a login check on any request that
 * carries a non-empty token. Without a userId it navigates to the /user/LoginActivity route. With
 * a userId, refreshToken compares the request timestamp with the stored login record; when the
 * request is newer, it refreshes credentials and navigates to login. The request is sent in every
 * case.
 */
package com.dravator.ydrm.dao.client;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.ClientFactory;
import com.dravator.ydrm.common.http.RequestBuilder;
import com.dravator.ydrm.common.http.RequestTypes;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.user.LoginBean;

import java.util.HashMap;

/**
 * @desc token客户端，登录信息过期时跳转登录页
 */
public class TokenAwareClient extends RequestBuilder {

    public TokenAwareClient(String baseUrl, ClientFactory factory) {
        super(baseUrl, factory);
    }

    /**
     * extraParams must be non-null, and it is changed in place if a new token comes back.
     */
    @Override
    public <T extends BaseResponse> T sendAs(Class<T> classType, RequestTypes.HttpMethod method, HashMap<String, String> extraParams, RequestTypes.RequestParam... requestParams) {
        //判断是否需要重新登陆获取新Token
        if (!TextUtils.isEmpty(extraParams.get("token"))) {
            if (!extraParams.containsKey("userId")) {
                ARouter.getInstance().build("/user/LoginActivity").navigation();
            } else {
                String token = refreshToken(extraParams, requestParams);
                if (!TextUtils.isEmpty(token)) {
                    extraParams.put("token", token);
                }
            }
        }
        return super.sendAs(classType, method, extraParams, requestParams);
    }


    /**
     * Synchronized so that concurrent requests run this check one at a time.
     */
    public synchronized String refreshToken(HashMap<String, String> extraParams, RequestTypes.RequestParam... requestParams) {
        final LoginBean bean = UserSession.getInstance().reloadLoginBean();
        // Throws NumberFormatException when timestamp is absent or not numeric. For example, a
        // request timestamp of 2000 against a stored 1500 takes this branch, while an equal or
        // older timestamp does nothing.
        if (Long.parseLong(extraParams.get("timestamp")) > bean.getTimestamp()) {
            UserSession.getInstance().refreshCredentials();
            ARouter.getInstance().build("/user/LoginActivity").navigation();
            return null;
        } else {
            return null;
        }
    }

}
