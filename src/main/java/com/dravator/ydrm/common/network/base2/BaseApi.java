/*
 * Holds the context and ClientFactory for subclasses, which reach them through the protected
 * fields; nothing here checks either for null.
 */
package com.dravator.ydrm.common.network.base2;

import android.content.Context;

import com.dravator.ydrm.common.http.ClientFactory;

/**
 * Base of the gateway API classes: the context and the client factory their requests use.
 */
public class BaseApi {
    protected Context context;
    protected ClientFactory clientFactory;

    public BaseApi(Context context, ClientFactory clientFactory) {
        this.context = context;
        this.clientFactory = clientFactory;
    }
}
