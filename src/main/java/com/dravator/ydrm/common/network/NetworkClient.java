/*
 * Builds one Retrofit instance with Gson conversion and RxJava2 call adapters over an OkHttp
 * client, and hands out service proxies from it. getInstance checks the gateway URL on every call
 * and replaces the cached instance when it differs, so proxies created earlier keep the old base.
 */
package com.dravator.ydrm.common.network;

import com.dravator.ydrm.common.cookie.PersistentCookieJar;
import com.dravator.ydrm.common.util.AppConfig;
import com.dravator.ydrm.common.utils.ContextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the dao/api interfaces, based at the gateway setting (AppConfig); it is
 * rebuilt when that setting changes.
 */
public class NetworkClient {
    private static NetworkClient instance;
    private final String baseUrl;
    private final Retrofit retrofit;

    private NetworkClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
        // Cookies persist only when a context is already registered; a client built before that
        // keeps no cookies.
        if (ContextUtils.getContext() != null) client.cookieJar(new PersistentCookieJar(ContextUtils.getContext()));
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized NetworkClient getInstance() {
        String url = AppConfig.getGatewayUrl();
        // Synchronized so two threads cannot build two clients at once; the URL always ends in
        // "/", as Retrofit needs for its base.
        if (instance == null || !instance.baseUrl.equals(url)) instance = new NetworkClient(url);
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
