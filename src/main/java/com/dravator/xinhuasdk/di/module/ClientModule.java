/*
 * Builds the networking objects as singletons: one OkHttpClient with 10 s connect and read
 * timeouts, which Retrofit uses for its calls together with RxJava 2 call adapters and Gson
 * conversion. provideRetrofit takes the injected nullable base URL and falls back to gatewayUrl
 * only when that is null. The error handler only logs each error under the tag RxErrorHandler.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network clients. The base URL is the gateway setting: the system property "ydrm.gateway", else
 * "gateway.url" in the assets file gateway.properties, unless a ConfigModule set one.
 */
@Module
public class ClientModule {

    @Singleton
    @Provides
    public OkHttpClient provideClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(Application application, OkHttpClient client, @Nullable String baseUrl) {
        String url = baseUrl != null ? baseUrl : gatewayUrl(application);
        return new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    public RxErrorHandler provideRxErrorHandler(Application application) {
        return RxErrorHandler.builder()
                .with(application)
                .responseErrorListener((context, t) -> Log.w("RxErrorHandler", t))
                .build();
    }

    static String gatewayUrl(Application application) {
        // The system property wins over the assets file.
        String url = System.getProperty("ydrm.gateway");
        if (url == null) {
            Properties properties = new Properties();
            try (InputStream in = application.getAssets().open("gateway.properties")) {
                properties.load(in);
                // A missing or unreadable assets file is ignored here and leaves url null, which
                // the check below turns into an error.
                url = properties.getProperty("gateway.url");
            } catch (Exception ignored) {
            }
        }
        if (url == null) {
            // With no setting at all, the Retrofit provision fails with this exception instead of
            // building a client with no base URL.
            throw new IllegalStateException("gateway.url is not set");
        }
        return url;
    }
}
