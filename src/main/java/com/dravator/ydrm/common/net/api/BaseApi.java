/*
 * Adds no behavior; it passes the context and client factory straight to the network.base2 BaseApi
 * constructor.
 */
package com.dravator.ydrm.common.net.api;

import android.content.Context;

import com.dravator.ydrm.common.http.ClientFactory;

/**
 * Same base as network.base2.BaseApi, under the name WorkApi imports.
 */
public class BaseApi extends com.dravator.ydrm.common.network.base2.BaseApi {
    public BaseApi(Context context, ClientFactory clientFactory) {
        super(context, clientFactory);
    }
}
