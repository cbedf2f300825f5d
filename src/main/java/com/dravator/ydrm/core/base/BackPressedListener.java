/*
 * A callback that receives back-key presses and returns a boolean result to whoever dispatched the
 * press.
 */
package com.dravator.ydrm.core.base;

/**
 * 类说明：返回键监听
 */
public interface BackPressedListener {
    boolean onBackPressed();
}
