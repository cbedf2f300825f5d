/*
 * Holds one IWXAPI for the whole app behind a lazily created singleton; the field is static, so
 * setApi changes what every getApi call returns.
 */
package com.dravator.ydrm.common.util;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WXApiManager {
    private static IWXAPI api;

    public static WXApiManager getInstance(){
        return SingletonHolder.instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        WXApiManager.api = api;
    }

    private WXApiManager(){}
    /**
     * The JVM creates the instance when this holder class is first initialised, on the first
     * getInstance call, without explicit locking.
     */
    private static class SingletonHolder {
        public static final WXApiManager instance = new WXApiManager();
    }

}
