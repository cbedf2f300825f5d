/*
 * Argument guard that returns the object unchanged or throws a NullPointerException naming it,
 * e.g. "listener must not be null".
 */
package com.ixbero.rtc.util;

/**
 * 非空检查
 */
public class NullObjectCheck {
    public static <T> T requestObjectNotNull(T object, String name) {
        if (object == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return object;
    }
}
