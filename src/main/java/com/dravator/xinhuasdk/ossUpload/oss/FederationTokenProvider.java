/*
 * Fetches temporary OSS credentials from an auth server for the Alibaba OSS SDK.
 * getFederationToken builds an OkHttp request from authServerUrl and the optional AuthRequest: the
 * method, query parameters (GET only), headers and a JSON body. It runs the request synchronously
 * and decodes the response text into a TokenInfo, with Gson or with the optional TokenDecoder,
 * then wraps it in an OSSFederationToken. Each call reads the fields afresh, so the setters change
 * what the next fetch uses.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import java.util.HashMap;

import javax.annotation.Nullable;

import com.google.gson.Gson;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FederationTokenProvider extends OSSAuthCredentialsProvider {
    private String authServerUrl;
    private TokenDecoder tokenDecoder;
    private AuthRequest authRequest;

    public FederationTokenProvider(String authServerUrl) {
        this(authServerUrl, null);
    }

    public FederationTokenProvider(String authServerUrl, @Nullable TokenDecoder tokenDecoder) {
        this(authServerUrl, tokenDecoder, null);
    }

    public FederationTokenProvider(String authServerUrl, @Nullable TokenDecoder tokenDecoder, @Nullable AuthRequest authRequest) {
        // The parent gets an empty URL. The URL actually requested lives in this class's
        // authServerUrl field, which the setAuthServerUrl override writes without calling the
        // parent.
        super("");
        this.authServerUrl = authServerUrl;
        this.tokenDecoder = tokenDecoder;
        this.authRequest = authRequest;
    }

    public void setAuthRequest(AuthRequest authRequest) {
        this.authRequest = authRequest;
    }

    public void setTokenDecoder(TokenDecoder tokenDecoder) {
        this.tokenDecoder = tokenDecoder;
    }

    @Override
    public void setAuthServerUrl(String url) {
        this.authServerUrl = url;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            String method = "GET";
            if (authRequest != null) {
                method = authRequest.method();
            }
            // HttpUrl.parse returns null for a null or malformed URL. newBuilder then throws
            // NullPointerException, and the catch below turns it into a ClientException.
            HttpUrl.Builder urlBuilder = HttpUrl.parse(authServerUrl).newBuilder();
            // Query parameters are added only for GET and are ignored for other methods. The
            // comparison is case-sensitive, so a method of "get" gets no parameters.
            if (authRequest != null && TextUtils.equals(method, "GET") && authRequest.getQueryParams() != null) {
                HashMap<String, String> queryParams = authRequest.getQueryParams();
                if (!queryParams.isEmpty()) {
                    for (String key : queryParams.keySet()) {
                        urlBuilder.addQueryParameter(key, queryParams.get(key));
                    }
                }
                }
                HttpUrl url = urlBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                if (authRequest != null && authRequest.getHeaders() != null && !authRequest.getHeaders().isEmpty()) {
                    requestBuilder.headers(Headers.of(authRequest.getHeaders()));
                }
                RequestBody body = null;
                if (authRequest != null && authRequest.body() != null) {
                    // Any non-null body object is serialized with Gson and sent as UTF-8 JSON,
                    // whatever the method.
                    body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(authRequest.body()));
                }
                // With a null body, OkHttp's method() rejects methods that require one, such as
                // POST. The resulting exception surfaces as a ClientException.
                requestBuilder.method(method, body);

                requestBuilder.url(url);
                Request request = requestBuilder.build();
                // The call blocks the calling thread and uses a new OkHttpClient each time. The
                // status code is not examined, so any response text goes on to decoding.
                Response response = new OkHttpClient().newCall(request).execute();
                String data = null;
                if (response.body() != null) {
                    data = response.body().string();
                }
                TokenInfo uploadTokenInfo;
                if (tokenDecoder == null) {
                    // Without a decoder the JSON text is mapped onto TokenInfo by Gson. A null or
                    // empty body makes fromJson return null.
                    uploadTokenInfo = new Gson().fromJson(data, TokenInfo.class);
                } else {
                    uploadTokenInfo = tokenDecoder.decode(data);
                }
                // A null result, from an empty response or from a decoder that returns null, ends
                // the fetch with a ClientException.
                if (uploadTokenInfo == null) {
                    throw new ClientException("OSS安全令牌数据解析错误");
                }
                String ak = uploadTokenInfo.getAccessKeyId();
                String sk = uploadTokenInfo.getAccessKeySecret();
                String token = uploadTokenInfo.getSecurityToken();
                String expiration = uploadTokenInfo.getExpiration();
                return new OSSFederationToken(ak, sk, token, expiration);
            }catch(Exception e){
                throw new ClientException(e);
            }
        }

}
