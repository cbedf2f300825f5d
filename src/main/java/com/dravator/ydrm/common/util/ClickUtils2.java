/*
 * Uses one static clock for every entry: isFastClick waits 800 ms and isDoubleClick 1000 ms, so a
 * tap accepted through either one also blocks the other.
 */
package com.dravator.ydrm.common.util;

/**
 * Tap filter with its own clock, separate from ClickUtils.
 */
public class ClickUtils2 {
    private static long lastClick;

    public static boolean isFastClick() {
        return isFastClick(800);
    }

    public static synchronized boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClick < interval) return true;
        lastClick = now;
        return false;
    }

    public static boolean isDoubleClick() {
        return isFastClick(1000);
    }
}
