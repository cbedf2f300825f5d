/*
 * Single shared OkHttp client with a 10 second connect and 15 second read timeout, plus a form
 * POST helper used by the auth, push and room requests. post builds the form from the params, adds
 * the headers and token from RtcClientOverallSetting and enqueues the call. Both the failure and
 * the response path end in reply, which hands status, message and data to the callback on the main
 * thread. Replies are read as a JSON object with status, msg and data fields.
 */
package com.ixbero.rtc.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixbero.rtc.manager.RtcClientOverallSetting;
import com.ixbero.rtc.util.RtcLogTool;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * RTC 模块共用的 OkHttpClient，以及向通用接口地址（commonHost）发送表单请求
 */
public class OkHttpClientProvide {

    /**
     * Reply on the main thread: status is the reply's "status" (HTTP code when absent), 0 when
     * nothing answered; data is the reply's "data".
     */
    public interface ReplyCallback {
        void onReply(int status, String msg, JsonElement data);
    }

    private static final OkHttpClientProvide INSTANCE = new OkHttpClientProvide();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static OkHttpClientProvide getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * POSTs the non-null params as a form to commonHost + path, with the global header map and the
     * user token as header "token".
     */
    public void post(String path, Map<String, String> params, ReplyCallback callback) {
        RtcClientOverallSetting setting = RtcClientOverallSetting.getInstance();
        FormBody.Builder form = new FormBody.Builder();
        // params must not be null; entries with null values are left out of the form rather than
        // sent empty.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        // The URL is plain concatenation, so path must start with "/", as every caller's does.
        Request.Builder request = new Request.Builder().url(setting.getCommonHost() + path).post(form.build());
        if (setting.getHeaderMap() != null) {
            for (Map.Entry<String, String> entry : setting.getHeaderMap().entrySet()) {
                // header replaces any earlier value of the same name.
                request.header(entry.getKey(), entry.getValue());
            }
        }
        // Added after the header map, so a non-empty token replaces any "token" entry the map
        // held.
        if (!TextUtils.isEmpty(setting.getToken())) {
            request.header("token", setting.getToken());
        }
        okHttpClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RtcLogTool.log(path + " failed: " + e.getMessage());
                // Status 0 marks that no reply arrived; msg is the exception message, which can be
                // null.
                reply(callback, 0, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it; a missing body becomes "", which
                // fails to parse below.
                String body = response.body() == null ? "" : response.body().string();
                RtcLogTool.log(path + " -> " + response.code() + " " + body);
                // The HTTP code is used first and is replaced by the JSON status when present, so
                // HTTP 200 carrying status 500 reports 500.
                int status = response.code();
                String msg = null;
                JsonElement data = null;
                try {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    if (json.has("status")) {
                        status = json.get("status").getAsInt();
                    }
                    msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : null;
                    // data is null when the key is absent and JsonNull when it is explicitly null,
                    // so callers check it before use.
                    data = json.get("data");
                } catch (RuntimeException e) {
                    msg = body;
                }
                reply(callback, status, msg, data);
            }
        });
    }

    private void reply(ReplyCallback callback, int status, String msg, JsonElement data) {
        if (callback != null) {
            // A null callback drops the result; otherwise the call always lands on the main
            // looper.
            new Handler(Looper.getMainLooper()).post(() -> callback.onReply(status, msg, data));
        }
    }
}
