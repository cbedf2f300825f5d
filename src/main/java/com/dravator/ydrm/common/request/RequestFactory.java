/*
 * Static factory methods create one request-builder type per request style: simple, URL, GET,
 * text, file upload, multipart and download. Each builder is an HttpRequest that adds a second
 * parameter map, params2. That map is filled by putParam, addParamIf or mergeParams and read
 * through getParamMap, separately from the inherited params. The builder's concrete class,
 * together with the response type, is the key HttpExecutor uses to pick a provider.
 */
package com.dravator.ydrm.common.request;

import android.text.TextUtils;

import com.dravator.ydrm.common.http.RequestParam;
import com.dravator.ydrm.common.util.SignUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RequestFactory {
    /**
     * The upload and multipart builders get their URL later, through withUrl, rather than at
     * creation.
     */
    public static RequestFactory.UploadBuilder newFileUpload(File f) {
        return new RequestFactory.UploadBuilder(f);
    }

    public static RequestFactory.SimpleBuilder newSimple(String url) {
        return new RequestFactory.SimpleBuilder(url);
    }

    public static RequestFactory.UrlBuilder newUrl(String url) {
        return new RequestFactory.UrlBuilder(url);
    }

    public static RequestFactory.GetBuilder newGet(String url) {
        return new RequestFactory.GetBuilder(url);
    }

    public static RequestFactory.TextBuilder newText(String url) {
        return new RequestFactory.TextBuilder(url);
    }

    public static RequestFactory.DownloadBuilder newDownload(String url) {
        return new RequestFactory.DownloadBuilder(url);
    }

    /**
     * Any parameter whose value is an UploadProgressListener is dropped by the constructor.
     * Progress listeners are set with setListener instead.
     */
    public static RequestFactory.MultipartBuilder newMultipart(RequestParam... params) {
        return new RequestFactory.MultipartBuilder(params);
    }

    /**
     * Holds the target file and an optional progress listener. The listener's signature matches
     * the callback ProgressResponseBody makes.
     */
    public static final class DownloadBuilder extends BaseRequestBuilder {
        private RequestFactory.DownloadBuilder.DownloadProgressListener listener;
        private File file;

        protected DownloadBuilder(String url) {
            this.setUrl(url);
        }

        public RequestFactory.DownloadBuilder setFile(File file) {
            this.file = file;
            return this;
        }

        public RequestFactory.DownloadBuilder.DownloadProgressListener getListener() {
            return this.listener;
        }

        public File getFile() {
            return this.file;
        }

        public RequestFactory.DownloadBuilder setListener(RequestFactory.DownloadBuilder.DownloadProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public interface DownloadProgressListener {
            void onProgress(long current, long total, boolean done);
        }
    }

    public static abstract class BaseRequestBuilder extends HttpRequest {
        /**
         * This map is separate from HttpRequest.params: addParam and addParams fill the inherited
         * map, while the methods below fill this one. getParamMap returns only this map.
         */
        protected final Map<String, String> params2 = new HashMap();

        /**
         * Uses the same checks as putParam, applied only when flag is true. For example,
         * addParamIf("page", 2, false) adds nothing.
         */
        public <T> RequestFactory.BaseRequestBuilder addParamIf(String key, T value, boolean flag) {
            if (flag && key != null && !key.isEmpty() && value != null) {
                this.params2.put(key, String.valueOf(value));
            }

            return this;
        }

        public <T> RequestFactory.BaseRequestBuilder putParam(String key, T value) {
            if (key != null && !key.isEmpty() && value != null) {
                this.params2.put(key, String.valueOf(value));
            }

            return this;
        }

        public Map<String, String> getParamMap() {
            return Collections.unmodifiableMap(this.params2);
        }

        /**
         * Copies entries into params2, except the four login and token keys tested below. Null or
         * empty values are stored as "".
         */
        public RequestFactory.BaseRequestBuilder mergeParams(Map<String, String> params) {
            ArrayList signList = new ArrayList();
            if (params != null && !params.isEmpty()) {

                Iterator iterator = params.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, String> param = (Map.Entry)iterator.next();
                    String key = param.getKey();
                    String value = param.getValue();
                    // Example: {token: "abc", page: null} leaves params2 holding only page = "". A
                    // null key throws NullPointerException at key.equals.
                    if (!key.equals("loginTimestamp") && !key.equals("loginPhone") && !key.equals("loginPassword") && !key.equals("token")) {
                        if (!TextUtils.isEmpty(value)) {
                            this.params2.put(key, value);
                        } else {
                            this.params2.put(key, "");
                        }
                    }

                    if (!TextUtils.isEmpty(value)) {
                        signList.add(value);
                    }
                }

            }
            return this;
        }
    }

    public static final class MultipartBuilder extends BaseRequestBuilder {
        private UploadProgressListener listener;
        /**
         * Holds every constructor parameter except progress listeners. getFiles returns this list
         * itself, so changes made through it affect the signature built in mergeParams.
         */
        private List<RequestParam> files = new ArrayList();

        protected MultipartBuilder(RequestParam... params) {
            // A null varargs array leaves the file list empty.
            if (params != null) {
                int count = params.length;

                for(int i = 0; i < count; ++i) {
                    RequestParam param = params[i];
                    // A null element in params throws NullPointerException here, because param.value
                    // is read directly.
                    if (!(param.value instanceof UploadProgressListener)) {
                        this.files.add(param);
                    }
                }
            }

        }

        public RequestFactory.MultipartBuilder setListener(UploadProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public RequestFactory.MultipartBuilder withUrl(String url) {
            this.setUrl(url);
            return this;
        }

        public UploadProgressListener getListener() {
            return this.listener;
        }

        public List<RequestParam> getFiles() {
            return this.files;
        }

        /**
         * Overrides the base version. Every non-null value is copied, no keys are excluded, and
         * null values are skipped instead of stored as "". It then builds a signature from the
         * copied values plus the values of non-file, non-cover parts: sorted, joined with no
         * separator, passed to SignUtils.sign, and stored as "signature" if the result is not
         * empty.
         */
        @Override
        public RequestFactory.MultipartBuilder mergeParams(Map<String, String> params) {
            ArrayList signList = new ArrayList();
            if (params != null && !params.isEmpty()) {
                Iterator iterator = params.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, String> param = (Map.Entry)iterator.next();
                    if (param.getValue() != null) {
                        this.params2.put(param.getKey(), String.valueOf(param.getValue()));
                        signList.add(param.getValue());
                    }
                }
            }

            // file and cover parts are not part of the signature
            for (RequestParam file : this.files) {
                // The match is on a case-sensitive substring, so "profile" and "coverImage" are
                // both left out. The value of each part that remains must be a String, or the cast
                // throws ClassCastException.
                if (!file.getName().contains("file") && !file.getName().contains("cover")) {
                    signList.add((String) file.getValue());
                }
            }

            if (!signList.isEmpty()) {
                // Sorting is by value, not by key. Example: values "b" and "a" plus part value "c"
                // sort to a, b, c and are signed as "abc".
                Collections.sort(signList);
            }

            StringBuffer signValStringBuffer = new StringBuffer();
            Iterator signIterator = signList.iterator();

            while(signIterator.hasNext()) {
                String sign = (String)signIterator.next();
                signValStringBuffer.append(sign);
            }

            String signature = SignUtils.sign(String.valueOf(signValStringBuffer));
            // When sign returns an empty or null result, no signature is added, and any
            // "signature" already in params2 stays.
            if (!TextUtils.isEmpty(signature)) {
                this.params2.put("signature", signature);
            }

            return this;
        }

        public interface UploadProgressListener {
            void onProgress(long current, long total, boolean done);
        }
    }

    public static final class UploadBuilder extends BaseRequestBuilder {
        private String name;
        private File file;

        /**
         * getUrl stays null until withUrl is called.
         */
        protected UploadBuilder(File file) {
            this.file = file;
        }

        public RequestFactory.UploadBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public RequestFactory.UploadBuilder withUrl(String url) {
            this.setUrl(url);
            return this;
        }

        public String getName() {
            return this.name;
        }

        public File getFile() {
            return this.file;
        }
    }

    public static final class TextBuilder extends BaseRequestBuilder {
        /**
         * The field starts as "", and setContent(null) keeps the previous value.
         */
        protected String content = "";

        public TextBuilder(String url) {
            this.setUrl(url);
        }

        public RequestFactory.TextBuilder setContent(String content) {
            if (content != null) {
                this.content = content;
            }

            return this;
        }

        public String getContent() {
            return this.content;
        }
    }

    /**
     * Adds nothing but the URL. Its class alone decides which provider HttpExecutor picks.
     */
    public static final class GetBuilder extends BaseRequestBuilder {
        protected GetBuilder(String url) {
            this.setUrl(url);
        }
    }

    public static final class UrlBuilder extends BaseRequestBuilder {
        /**
         * Defaults to "", but setTarget stores whatever it is given, null included.
         */
        protected String target = "";

        public UrlBuilder(String url) {
            this.setUrl(url);
        }

        public RequestFactory.UrlBuilder setTarget(String target) {
            this.target = target;
            return this;
        }

        public String getTarget() {
            return this.target;
        }
    }

    /**
     * Like GetBuilder, it differs only by class, which maps to its own set of providers.
     */
    public static final class SimpleBuilder extends BaseRequestBuilder {
        protected SimpleBuilder(String url) {
            this.setUrl(url);
        }
    }
}
