// Stand-in for the NIM SDK's InvocationFuture (not served here).
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
