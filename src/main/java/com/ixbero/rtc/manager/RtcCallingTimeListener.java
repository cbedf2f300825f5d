/*
 * Receives elapsed call time in whole seconds; implementers switch to the UI thread themselves.
 */
package com.ixbero.rtc.manager;

/**
 * 通话计时回调（每秒一次，在计时线程上）
 */
public interface RtcCallingTimeListener {
    void onCalling(int seconds);
}
