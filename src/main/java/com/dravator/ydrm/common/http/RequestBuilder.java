/*
 * Sends one synchronous request to a path under baseUrl and hands back either a parsed reply
 * object or a status code. sendAs and execute both go through send, which asks the ClientFactory
 * for a client, sorts the params into parts, a progress listener and a file, picks a
 * RequestFactory builder by method, and runs it on the client's executor. The raw reply comes back
 * through a one-slot array filled by the success callback, while the handle carries the HTTP code
 * and the error body.
 */
package com.dravator.ydrm.common.http;

import android.text.TextUtils;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.request.HttpRequest;
import com.dravator.ydrm.common.request.RequestFactory;
import com.dravator.ydrm.common.request.RequestHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Synchronous gateway request over the common request classes (RequestFactory -> OkHttpExecutor).
 * baseUrl is a gateway path (or a full URL) resolved by the ClientFactory's client. The "token"
 * param travels as the "token" header, the others as form fields. The reply JSON is parsed into
 * the asked class; a non-2xx reply still yields it (status = HTTP code when the body is no JSON),
 * and a failure without a reply yields one with _success false and msg set.
 */
public class RequestBuilder {
    protected String baseUrl;
    protected ClientFactory factory;

    public RequestBuilder(String baseUrl, ClientFactory factory) {
        this.baseUrl = baseUrl;
        this.factory = factory;
    }

    public RequestTypes.RequestParam param(String name, Object value) {
        return new RequestTypes.RequestParam(name, value);
    }

    public <T extends BaseResponse> T request(Class<T> classType, RequestTypes.HttpMethod method, HashMap<String, String> extraParams, RequestTypes.RequestParam... requestParams) {
        return sendAs(classType, method, extraParams, requestParams);
    }

    public <T extends BaseResponse> T sendAs(Class<T> classType, RequestTypes.HttpMethod method, HashMap<String, String> extraParams, RequestTypes.RequestParam... requestParams) {
        // The callback is a lambda, so it writes into this one-element array rather than into a
        // local; reply[0] stays null when the call does not succeed.
        Object[] reply = new Object[1];
        RequestHandle handle = send("", method, extraParams, String.class, reply, requestParams);
        // Uses the reply body on success, else the error text the handle holds, which for a
        // non-2xx reply is that reply's body.
        String body = reply[0] != null ? (String) reply[0] : handle == null ? null : handle.errorMessage;
        T ret = null;
        try {
            // Only text starting with "{" is parsed, so an HTML error page or an empty body skips
            // Gson and falls to the fallback below; a parse error counts the same.
            if (body != null && body.trim().startsWith("{")) ret = JsonUtils.fromJson(body, classType);
        } catch (Exception e) {
            ret = null;
        }
        // Fallback object: for a 500 with a plain-text body, _success is false, status is 500 and
        // msg is that text; with no client at all, status is 0 and msg is a fixed message.
        if (ret == null) {
            ret = newInstance(classType);
            ret._success = handle != null && handle.success;
            ret.status = handle == null ? 0 : handle.errorCode;
            ret.msg = handle == null ? "请求地址为空" : handle.errorMessage;
        }
        // Set on every result, parsed or not, so callers can read the HTTP code even when the JSON
        // carried its own status.
        ret._responseCode = handle == null ? 0 : handle.errorCode;
        ret._response = body;
        return ret;
    }

    /**
     * Runs a request whose reply is not parsed (DOWNLOAD: params "file" and "callback").
     * Returns 0 on success, else the HTTP code or -1.
     */
    public int execute(String path, RequestTypes.HttpMethod method, RequestTypes.RequestParam... requestParams) {
        // DOWNLOAD reads into a File, every other method into a String that is dropped; an empty
        // map is passed, so no token header is sent.
        RequestHandle handle = send(path, method, new HashMap<>(), method == RequestTypes.HttpMethod.DOWNLOAD ? File.class : String.class, new Object[1], requestParams);
        if (handle != null && handle.success) return 0;
        // A code of 0 maps to -1 so that 0 only ever means success.
        return handle == null || handle.errorCode == 0 ? -1 : handle.errorCode;
    }

    private RequestHandle send(String path, RequestTypes.HttpMethod method, HashMap<String, String> extraParams, Class<?> type, Object[] reply, RequestTypes.RequestParam... requestParams) {
        // A null factory or a null client ends the request before anything is sent, and callers
        // see a null handle.
        FileCache client = factory == null ? null : factory.createClient(baseUrl + (path == null ? "" : path));
        if (client == null) return null;
        String url = client.getUrl();
        List<RequestParam> parts = new ArrayList<>();
        Object listener = null;
        File file = null;
        // Listeners are pulled out of the parts; a File is both kept as the download target (the
        // last one wins) and left in the parts for uploads. Null entries are skipped.
        if (requestParams != null) {
            for (RequestParam p : requestParams) {
                if (p == null) continue;
                if (p.value instanceof RequestFactory.MultipartBuilder.UploadProgressListener || p.value instanceof RequestFactory.DownloadBuilder.DownloadProgressListener) {
                    listener = p.value;
                } else {
                    if (p.value instanceof File) file = (File) p.value;
                    parts.add(p);
                }
            }
        }
        HttpRequest request;
        // POST and any other method fall to the default simple form post; GET and the simple post
        // send only extraParams, never the RequestParam parts.
        switch (method) {
            case GET:
                request = RequestFactory.newGet(url).mergeParams(extraParams);
                break;
            case POSTFILE:
                request = RequestFactory.newMultipart(parts.toArray(new RequestParam[0])).withUrl(url)
                        .setListener((RequestFactory.MultipartBuilder.UploadProgressListener) listener).mergeParams(extraParams);
                break;
            // extraParams are not merged for a download; only the file and listener from the parts
            // are used.
            case DOWNLOAD:
                request = RequestFactory.newDownload(url).setFile(file)
                        .setListener((RequestFactory.DownloadBuilder.DownloadProgressListener) listener);
                break;
            default:
                request = RequestFactory.newSimple(url).mergeParams(extraParams);
                break;
        }
        // The token goes in as a request param, which the okhttp providers send as a header.
        String token = extraParams == null ? null : extraParams.get("token");
        if (!TextUtils.isEmpty(token)) request.addParam("token", token);
        // The success callback stores the reply in the shared slot that sendAs reads after this
        // returns.
        return request.bindTo(client.getExecutor()).execute(type, response -> reply[0] = response);
    }

    /**
     * Goes through setAccessible so classes with a private no-arg constructor still work; a class
     * without one throws IllegalStateException instead of returning null.
     */
    private static <T extends BaseResponse> T newInstance(Class<T> classType) {
        try {
            java.lang.reflect.Constructor<T> c = classType.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(classType.getName() + " has no empty constructor", e);
        }
    }
}
