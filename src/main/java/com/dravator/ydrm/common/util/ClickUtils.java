/*
 * Rate-limits taps with two independent clocks held in static fields. isFastClick accepts at most
 * one tap per 500 ms and isFastDoubleClick one per 1000 ms. reset zeroes both, so the next call of
 * either is accepted.
 */
package com.dravator.ydrm.common.util;

/**
 * Drops repeated taps: a tap within the interval of the previous accepted one counts as fast.
 */
public class ClickUtils {
    private static long lastClick;
    private static long lastDoubleClick;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A rejected tap leaves the clock unchanged, so the window counts from the last accepted
        // tap, not from the last attempt.
        if (now - lastClick < 500) return true;
        lastClick = now;
        return false;
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastDoubleClick < 1000) return true;
        lastDoubleClick = now;
        return false;
    }

    public static boolean isDebuggable() {
        return AppUtils.isDebuggable();
    }

    public static synchronized void reset() {
        lastClick = 0;
        lastDoubleClick = 0;
    }
}
