// Stand-in for the NIM SDK's Observer (not served here).
package com.netease.nimlib.sdk;

public interface Observer<T> extends java.io.Serializable {
    void onEvent(T t);
}
