package com.dravator.xinhuasdk.base.web;

/**
 * Return true to consume the back press; false passes it to the next handler.
 */
public interface OnBackPressListener {
    /**
     * 返回键拦截
     *
     * @return true 拦截
     */
    boolean onBackPressed();
}
