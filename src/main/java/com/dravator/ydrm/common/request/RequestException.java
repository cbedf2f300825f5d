/*
 * Unchecked exception for the request layer, with the four standard constructor forms. The
 * RequestBuilder listener interfaces declare it.
 */
package com.dravator.ydrm.common.request;

public class RequestException extends RuntimeException {
    public RequestException() {
    }

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestException(Throwable cause) {
        super(cause);
    }
}
