// Stand-in for NIM UIKit's SimpleCallback (not served here).
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
