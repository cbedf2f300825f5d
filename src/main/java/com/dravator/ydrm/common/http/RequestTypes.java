/*
 * Groups the method kinds RequestBuilder switches on with the param type its callers pass.
 */
package com.dravator.ydrm.common.http;

/**
 * Request kinds and parts of RequestBuilder.
 */
public class RequestTypes {
    /** POST = form post, POSTFILE = multipart upload, DOWNLOAD = GET saved into a file. */
    public enum HttpMethod {
        GET, POST, POSTFILE, DOWNLOAD
    }

    /**
     * Adds nothing to the base class, so instances go straight into send's parts list as base
     * RequestParam values.
     */
    public static class RequestParam extends com.dravator.ydrm.common.http.RequestParam {
        public RequestParam(String name, Object value) {
            super(name, value);
        }
    }
}
