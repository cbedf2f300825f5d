/*
 * Holds the data every request shares: URL, a byte range, a character encoding that defaults to
 * UTF-8, and a parameter map with string values. Setters return this so calls can be chained.
 * bindTo pairs the request with an executor in a RequestBuilder, which performs the call.
 */
package com.dravator.ydrm.common.request;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 请求类型的抽象类
 */
public abstract class HttpRequest {
    private String url;
    private long rangeStart;
    private long rangeEnd;
    private String encoding = "UTF-8";
    /**
     * Values are stored as strings. getParams returns a read-only view, and that view still shows
     * entries added later.
     */
    private Map<String, String> params = new HashMap();

    public HttpRequest() {
    }

    public String getEncoding() {
        return this.encoding;
    }

    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(this.params);
    }

    public long getRangeStart() {
        return this.rangeStart;
    }

    public String getUrl() {
        return this.url;
    }

    public long getRangeEnd() {
        return this.rangeEnd;
    }

    public HttpRequest setEncoding(String encoding) {
        this.encoding = encoding;
        return this;
    }

    protected HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public <T> HttpRequest addParam(String key, T value) {
        // Null or empty keys and null values are skipped without error. Other values pass through
        // String.valueOf, so 42 is stored as "42".
        if (key != null && !key.isEmpty() && value != null) {
            this.params.put(key, String.valueOf(value));
        }

        return this;
    }

    public HttpRequest setRangeEnd(long rangeEnd) {
        this.rangeEnd = rangeEnd;
        return this;
    }

    public HttpRequest setRangeStart(long rangeStart) {
        this.rangeStart = rangeStart;
        return this;
    }

    public HttpRequest setRange(long rangeStart, long rangeEnd) {
        return this.setRangeStart(rangeStart).setRangeEnd(rangeEnd);
    }

    public HttpRequest addParams(Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> param = (Map.Entry)iterator.next();
                // Unlike addParam, there is no check here: a null value is stored as the string
                // "null", and a null key is kept as HashMap allows.
                this.params.put(param.getKey(), String.valueOf(param.getValue()));
            }
        }

        return this;
    }

    public final RequestBuilder bindTo(HttpExecutor executor) {
        return new RequestBuilder(executor, this);
    }
}
