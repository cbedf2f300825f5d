/*
 * Throws a NullPointerException with no message for null and otherwise returns the argument, so
 * the check can sit inline in an assignment.
 */
package com.dravator.xinhuasdk.utils;

/**
 * Argument checks.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
