/*
 * Returns a new HttpManager on every getInstance call, each holding one URL resolved through
 * AppConfig at that moment. All of them share a single static OkHttpExecutor created on the first
 * call. AppConfig.init runs on every call, before resolve uses it.
 */
package com.dravator.ydrm.common.http;

import android.content.Context;

import com.dravator.ydrm.common.okhttp.OkHttpExecutor;
import com.dravator.ydrm.common.request.HttpExecutor;
import com.dravator.ydrm.common.util.AppConfig;

/**
 * Clients over one shared OkHttpExecutor; paths resolve against the gateway setting (AppConfig).
 */
public class HttpManager implements FileCache {
    /**
     * Built once from the first caller's context and never replaced.
     */
    private static OkHttpExecutor executor;
    private final String url;

    private HttpManager(String url) {
        this.url = url;
    }

    public static synchronized HttpManager getInstance(Context context, String url) {
        // The application context is preferred so the static executor does not keep an Activity
        // alive; the plain context is used only when there is none.
        AppConfig.init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        if (executor == null) {
            executor = new OkHttpExecutor(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        // The resolved string is stored, so later AppConfig changes do not alter this instance's
        // URL.
        return new HttpManager(AppConfig.resolve(url));
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public HttpExecutor getExecutor() {
        return executor;
    }
}
