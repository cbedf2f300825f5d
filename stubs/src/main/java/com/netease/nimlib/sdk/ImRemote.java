// Stand-in for the NIM SDK's link to its server (not served here): the IM paths of the backend stand-in
// (stub/im/...) at the gateway address, over OkHttp. Every call answers "no server" (null/false) when
// nothing listens, and the store then works locally; a failed call is not retried for a few seconds.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

final class ImRemote {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final ImStore store;
    private final OkHttpClient http = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS).build();
    private String base = "http://127.0.0.1:8686/";
    private long downUntil;
    private long seq;
    private String seqAccount;
    private final String client = java.util.UUID.randomUUID().toString();

    ImRemote(ImStore store) {
        this.store = store;
    }

    /** Gateway address: system property ydrm.gateway, else gateway.url in assets/gateway.properties. */
    void init(Context context) {
        String url = System.getProperty("ydrm.gateway");
        if (TextUtils.isEmpty(url)) {
            try (InputStream in = context.getAssets().open("gateway.properties")) {
                Properties p = new Properties();
                p.load(in);
                url = p.getProperty("gateway.url");
            } catch (Exception ignored) {
            }
        }
        if (!TextUtils.isEmpty(url)) {
            base = url.endsWith("/") ? url : url + "/";
        }
        downUntil = 0;
    }

    boolean online() {
        return System.currentTimeMillis() >= downUntil;
    }

    /** The answer's JSON, or null when no server answers. */
    private JSONObject call(Request.Builder request) {
        if (!online()) {
            return null;
        }
        try (Response r = http.newCall(request.build()).execute()) {
            if (r.code() == 404 && r.request().url().encodedPath().contains("/stub/im/")) {
                downUntil = System.currentTimeMillis() + 5000;
                return null;
            }
            return new JSONObject(r.body().string());
        } catch (Exception e) {
            downUntil = System.currentTimeMillis() + 5000;
            return null;
        }
    }

    private JSONObject post(String path, JSONObject body) {
        return call(new Request.Builder().url(base + path).post(RequestBody.create(JSON, body.toString())));
    }

    private JSONObject get(String path) {
        return call(new Request.Builder().url(base + path));
    }

    Integer login(String account, String token) throws Exception {
        JSONObject r = post("stub/im/login", new JSONObject().put("account", account).put("token", token).put("client", client));
        return r == null ? null : r.optInt("status");
    }

    boolean send(JSONObject message) {
        return post("stub/im/send", message) != null;
    }

    /** The URL the server keeps the file under, or null. */
    String upload(File file) {
        if (!online()) {
            return null;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        JSONObject r = call(new Request.Builder().url(base + "stub/im/file").post(body));
        JSONObject data = r == null ? null : r.optJSONObject("data");
        return data == null ? null : data.optString("url", null);
    }

    boolean download(String url, File dest) {
        try (Response r = http.newCall(new Request.Builder().url(url.startsWith("http") ? url : base + url).build()).execute()) {
            if (!r.isSuccessful()) {
                return false;
            }
            dest.getParentFile().mkdirs();
            java.nio.file.Files.copy(r.body().byteStream(), dest.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** New messages (again from 1 ms before the newest seen: the store drops repeats), notices and revokes for the account. */
    void pull(String account) {
        if (account == null) {
            return;
        }
        if (!account.equals(seqAccount)) {
            seqAccount = account;
            seq = 0;
        }
        JSONObject data = get("stub/im/messages?account=" + account + "&since=" + seq + "&client=" + client);
        if (data == null || !account.equals(store.account)) {
            return;
        }
        JSONArray list = data.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            store.received(list.optJSONObject(i));
            seq = Math.max(seq, list.optJSONObject(i).optLong("time") - 1);
        }
        list = data.optJSONArray("notifications");
        for (int i = 0; list != null && i < list.length(); i++) {
            store.customNotification(list.optJSONObject(i));
        }
        list = data.optJSONArray("revokes");
        for (int i = 0; list != null && i < list.length(); i++) {
            store.revoked(list.optJSONObject(i).optString("uuid"), list.optJSONObject(i).optString("by"));
        }
        if (data.optBoolean("kicked")) {
            store.kickOut();
        }
    }

    /** The team tid, or with tid null all teams the account belongs to (synced at sign-in). */
    void fetchTeam(String tid) {
        JSONObject r = get("stub/im/team/list" + (tid == null ? "?account=" + store.account : ""));
        JSONArray list = r == null ? null : r.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            if (tid == null || tid.equals(list.optJSONObject(i).optString("id"))) {
                store.putTeam(list.optJSONObject(i));
            }
        }
    }

    void saveTeam(JSONObject team) {
        post("stub/im/team/save", team);
    }

    void fetchUsers(List<String> accounts) {
        JSONObject r = get("stub/im/users?accounts=" + TextUtils.join(",", accounts));
        JSONArray data = r == null ? null : r.optJSONArray("list");
        for (int i = 0; data != null && i < data.length(); i++) {
            store.putUser(data.optJSONObject(i));
        }
    }
}
