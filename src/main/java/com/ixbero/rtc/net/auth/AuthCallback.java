/*
 * Single auth result, delivered on the main thread; null means no credentials.
 */
package com.ixbero.rtc.net.auth;

import com.alivc.rtc.AliRtcAuthInfo;

/**
 * 入会鉴权回调，失败时为 null
 */
public interface AuthCallback {
    void onGetAuth(AliRtcAuthInfo authInfo);
}
