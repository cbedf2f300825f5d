/*
 * Static counterparts of BaseView's actions, each taking the view as its first argument; every
 * body is empty, so calls change nothing.
 */
package com.dravator.xinhuasdk.j;

import android.content.Intent;

public final class ViewActions {

    public static void killMyself(BaseView view) {
    }


    public static void launchActivity(BaseView view, Intent intent) {
    }

    public static void showMessage(BaseView view, String message) {
    }

    public static void noMoreData(BaseView view, boolean noMore) {
    }

    public static void showLoading(BaseView view) {
    }

    public static void hideLoading(BaseView view) {
    }

}
