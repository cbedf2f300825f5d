/*
 * Supplies method, query parameters, headers and a JSON body for the token-server request.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import java.util.HashMap;

public interface AuthRequest {
    String method();

    HashMap<String,String> getQueryParams();

    HashMap<String,String> getHeaders();

    Object body();

}
