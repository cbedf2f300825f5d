package com.dravator.xinhuasdk.base;

/**
 * The name some callers cast the application to; the same contract as {@link BaseApplication2}.
 */
public interface App extends BaseApplication2 {
}
