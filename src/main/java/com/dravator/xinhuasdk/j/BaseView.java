package com.dravator.xinhuasdk.j;

import android.content.Intent;

/**
 * <p>
 * MVP 模式中的基类 P 的接口  关联 V -P
 */
public interface BaseView {

    /***
     * 显示错误信息
     *
     * @param message
     */
    void showMessage(String message);


    /**
     * <p>Description: 跳转页面
     */
    void launchActivity(Intent intent);

    /**
     * <p>Description: 关闭自己
     */
    void killMyself();

    /**
     * The loading indicator is toggled only through these two calls; the view decides how it is
     * shown.
     */
    void showLoading();

    void hideLoading();

    /**
     * <p>Description: 分页加载中的 没有数据
     */
    void noMoreData(boolean isRefresh);
}
