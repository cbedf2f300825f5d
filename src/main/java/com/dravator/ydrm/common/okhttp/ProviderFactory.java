/*
 * Builds the RequestProvider functions that OkHttpExecutor registers, one per pair of request
 * builder and result type. Each provider joins a Builder, which turns the request object into an
 * OkHttp Request, with a Reader, which turns a successful body into the result, and runs the call
 * on the calling thread. Headers come from the request's own params and an optional Range, while
 * the body or query comes from the builder's param map, multipart files or JSON text. Downloads
 * use their own reader that copies the body into a file.
 */
package com.dravator.ydrm.common.okhttp;

import com.dravator.ydrm.common.http.RequestParam;
import com.dravator.ydrm.common.request.HttpRequest;
import com.dravator.ydrm.common.request.RequestFactory;
import com.dravator.ydrm.common.request.RequestProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The providers OkHttpExecutor registers. Each runs its call synchronously: a 2xx reply goes to the
 * result callback, any other code to the error listener with the reply body as message. The
 * request's own params (HttpRequest.addParam, e.g. the token) are sent as headers, the builder
 * params (putParam/mergeParams) as form fields, query or multipart fields.
 */
final class ProviderFactory {
    /**
     * Turns a 2xx body into the result; it also gets the request, which only the download reader
     * uses.
     */
    private interface Reader<T> {
        T read(ResponseBody body, HttpRequest request) throws Exception;
    }

    private interface Builder<R extends HttpRequest> {
        Request build(R request) throws Exception;
    }

    /**
     * STREAM is compared by identity in provider to keep the response open, so a stream result is
     * handed out unread.
     */
    private static final Reader<InputStream> STREAM = (b, r) -> b.byteStream();
    private static final Reader<String> STRING = (b, r) -> b.string();
    private static final Reader<JSONObject> OBJECT = (b, r) -> new JSONObject(b.string());
    private static final Reader<JSONArray> ARRAY = (b, r) -> new JSONArray(b.string());

    /**
     * Exceptions from building the request, executing the call or reading the body propagate out
     * of the provider; the handle is returned only after a completed read or a non-2xx reply.
     */
    private static <R extends HttpRequest, T> RequestProvider<R, T> provider(OkHttpClient client, Builder<R> builder, Reader<T> reader) {
        return (request, callback, errorListener) -> {
            Call call = client.newCall(builder.build(request));
            OkHttpRequestHandle handle = new OkHttpRequestHandle(call);
            Response response = call.execute();
            try {
                // Recorded before reading, so even a failed reply leaves its code on the handle.
                handle.errorCode = response.code();
                if (response.isSuccessful()) {
                    T data = reader.read(response.body(), request);
                    handle.success = true;
                    if (callback != null) callback.onSuccess(data);
                } else {
                    // The error body becomes both the handle message and the listener message;
                    // RequestBuilder parses it as JSON when it starts with "{".
                    handle.errorMessage = response.body() == null ? response.message() : response.body().string();
                    if (errorListener != null) errorListener.onError(response.code(), handle.errorMessage);
                }
            } finally {
                // A successful stream result leaves the response open because closing it would
                // also close the stream the caller now reads; every other case closes here,
                // including a reader that threw, and markFinished runs either way.
                if (reader != STREAM || !handle.success) response.close();
                handle.markFinished();
            }
            return handle;
        };
    }

    private static Request.Builder base(HttpRequest request, String url) {
        Request.Builder b = new Request.Builder().url(url);
        // Request params go out as headers, one per name; header() replaces any earlier value of
        // the same name.
        for (Map.Entry<String, String> h : request.getParams().entrySet()) b.header(h.getKey(), h.getValue());
        // A range of 100 to 199 becomes "bytes=100-199"; a rangeEnd of 0 or less sends no Range
        // header, so the whole body comes back.
        if (request.getRangeEnd() > 0) b.header("Range", "bytes=" + request.getRangeStart() + "-" + request.getRangeEnd());
        return b;
    }

    private static FormBody form(RequestFactory.BaseRequestBuilder r) {
        FormBody.Builder f = new FormBody.Builder();
        for (Map.Entry<String, String> p : r.getParamMap().entrySet()) f.add(p.getKey(), p.getValue());
        return f.build();
    }

    private static <R extends RequestFactory.BaseRequestBuilder> Builder<R> post() {
        // The simple builders post their param map as a URL-encoded form; an empty map posts an
        // empty form.
        return r -> base(r, r.getUrl()).post(form(r)).build();
    }

    private static Builder<RequestFactory.UrlBuilder> url() {
        return r -> base(r, r.getUrl() + (r.getTarget() == null ? "" : r.getTarget())).post(form(r)).build();
    }

    private static Builder<RequestFactory.GetBuilder> get() {
        return r -> {
            // HttpUrl.get throws IllegalArgumentException on a malformed URL; params are added as
            // encoded query parameters after any the URL already has.
            HttpUrl.Builder u = HttpUrl.get(r.getUrl()).newBuilder();
            for (Map.Entry<String, String> p : r.getParamMap().entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
            return base(r, u.build().toString()).get().build();
        };
    }

    private static Builder<RequestFactory.TextBuilder> text() {
        // Posts getContent as the body with a JSON media type; the param map is not sent.
        return r -> base(r, r.getUrl()).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), r.getContent())).build();
    }

    private static MultipartBody.Builder multipart(RequestFactory.BaseRequestBuilder r) {
        MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> p : r.getParamMap().entrySet()) m.addFormDataPart(p.getKey(), p.getValue());
        return m;
    }

    private static void addFile(MultipartBody.Builder m, String name, File file) {
        // The MIME type is guessed from the extension, e.g. "a.png" gives image/png; an unknown
        // extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        m.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
    }

    private static Builder<RequestFactory.UploadBuilder> upload() {
        return r -> {
            MultipartBody.Builder m = multipart(r);
            // A null part name defaults to "file".
            addFile(m, r.getName() == null ? "file" : r.getName(), r.getFile());
            return base(r, r.getUrl()).post(m.build()).build();
        };
    }

    /**
     * A part holding a File, a list of files/paths, or a path under a file or cover name (the parts
     * MultipartBuilder leaves out of the signature) becomes file parts; any other value a field.
     */
    private static Builder<RequestFactory.MultipartBuilder> multipart() {
        return r -> {
            MultipartBody.Builder m = multipart(r);
            // Fields from the param map go in first through multipart(r), then these parts in
            // order.
            for (RequestParam p : r.getFiles()) {
                // Example: name "cover" with "/sdcard/x.jpg" becomes a file part, while "title"
                // with "abc" becomes a text field; a null value is dropped.
                if (p.value instanceof File) {
                    addFile(m, p.name, (File) p.value);
                } else if (p.value instanceof Iterable) {
                    // Each list entry becomes its own part under the same name; entries that are
                    // not Files are read as paths through String.valueOf.
                    for (Object o : (Iterable<?>) p.value) addFile(m, p.name, o instanceof File ? (File) o : new File(String.valueOf(o)));
                } else if (p.value != null && (p.name.contains("file") || p.name.contains("cover"))) {
                    addFile(m, p.name, new File(String.valueOf(p.value)));
                } else if (p.value != null) {
                    m.addFormDataPart(p.name, String.valueOf(p.value));
                }
            }
            // The whole multipart body is wrapped so the listener can follow upload progress.
            return base(r, r.getUrl()).post(new ProgressRequestBody(m.build(), r.getListener())).build();
        };
    }

    /**
     * The factory methods below only pick a builder and reader pair; the SimpleBuilder ones post
     * forms and the GetBuilder ones use GET.
     */
    static RequestProvider<RequestFactory.SimpleBuilder, InputStream> simpleStream(OkHttpClient c) { return provider(c, post(), STREAM); }
    static RequestProvider<RequestFactory.SimpleBuilder, String> simpleString(OkHttpClient c) { return provider(c, post(), STRING); }
    static RequestProvider<RequestFactory.SimpleBuilder, JSONObject> simpleJsonObject(OkHttpClient c) { return provider(c, post(), OBJECT); }
    static RequestProvider<RequestFactory.SimpleBuilder, JSONArray> simpleJsonArray(OkHttpClient c) { return provider(c, post(), ARRAY); }
    static RequestProvider<RequestFactory.UrlBuilder, String> urlString(OkHttpClient c) { return provider(c, url(), STRING); }
    static RequestProvider<RequestFactory.UrlBuilder, JSONObject> urlJsonObject(OkHttpClient c) { return provider(c, url(), OBJECT); }
    static RequestProvider<RequestFactory.UrlBuilder, JSONArray> urlJsonArray(OkHttpClient c) { return provider(c, url(), ARRAY); }
    static RequestProvider<RequestFactory.GetBuilder, InputStream> getStream(OkHttpClient c) { return provider(c, get(), STREAM); }
    static RequestProvider<RequestFactory.GetBuilder, String> getString(OkHttpClient c) { return provider(c, get(), STRING); }
    static RequestProvider<RequestFactory.GetBuilder, JSONObject> getJsonObject(OkHttpClient c) { return provider(c, get(), OBJECT); }
    static RequestProvider<RequestFactory.GetBuilder, JSONArray> getJsonArray(OkHttpClient c) { return provider(c, get(), ARRAY); }
    static RequestProvider<RequestFactory.TextBuilder, String> textString(OkHttpClient c) { return provider(c, text(), STRING); }
    static RequestProvider<RequestFactory.TextBuilder, JSONObject> textJsonObject(OkHttpClient c) { return provider(c, text(), OBJECT); }
    static RequestProvider<RequestFactory.TextBuilder, JSONArray> textJsonArray(OkHttpClient c) { return provider(c, text(), ARRAY); }
    static RequestProvider<RequestFactory.UploadBuilder, InputStream> uploadStream(OkHttpClient c) { return provider(c, upload(), STREAM); }
    static RequestProvider<RequestFactory.UploadBuilder, String> uploadString(OkHttpClient c) { return provider(c, upload(), STRING); }
    static RequestProvider<RequestFactory.UploadBuilder, JSONObject> uploadJsonObject(OkHttpClient c) { return provider(c, upload(), OBJECT); }
    static RequestProvider<RequestFactory.UploadBuilder, JSONArray> uploadJsonArray(OkHttpClient c) { return provider(c, upload(), ARRAY); }
    static RequestProvider<RequestFactory.MultipartBuilder, String> multipartString(OkHttpClient c) { return provider(c, multipart(), STRING); }

    /** Writes the reply into the builder's file; the listener hears every read and a last done=true. */
    static RequestProvider<RequestFactory.DownloadBuilder, File> download(OkHttpClient c) {
        // The download is a plain GET with headers, so a Range on the builder fetches part of the
        // body, which is still written to the file from its start.
        return provider(c, r -> base(r, r.getUrl()).get().build(), (body, request) -> {
            RequestFactory.DownloadBuilder r = (RequestFactory.DownloadBuilder) request;
            ProgressResponseBody progress = new ProgressResponseBody(body, r.getListener());
            File file = r.getFile();
            // Missing parent directories are created so FileOutputStream can open the target.
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            long total = 0;
            try (InputStream in = progress.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // total grows after each write; a 20000-byte body could read as 8192, 8192 and
                // 3616 and end at 20000.
                for (int n; (n = in.read(buf)) != -1; total += n) out.write(buf, 0, n);
            }
            // The final call passes the copied byte count as both progress and total.
            if (r.getListener() != null) r.getListener().onProgress(total, total, true);
            return file;
        });
    }
}
