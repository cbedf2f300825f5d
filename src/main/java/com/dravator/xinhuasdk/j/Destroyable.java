/*
 * Single-method contract for objects released by calling onDestroy.
 */
package com.dravator.xinhuasdk.j;

/**
 * <p>
 * 可销毁的接口
 */
public interface Destroyable {
    void onDestroy();
}
