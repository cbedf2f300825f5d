package com.dravator.xinhuasdk.j;

/**
 * <p>Description  : 回调通知Presenter Activity 发生生命周期事件 回调
 */
public interface LifecycleCallbacks {

    /**
     *  生命周期 通知
     */
    void onStart();

    /**
     * 生命 结束 通知
     */
    void onDestroy();
}
