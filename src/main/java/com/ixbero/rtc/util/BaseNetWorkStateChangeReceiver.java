/*
 * Connectivity broadcast receiver that reads the active network on each broadcast and reports it
 * to the subclass through two hooks, always the type first and the availability second.
 */
package com.ixbero.rtc.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化监听：网络类型（ConnectivityManager.TYPE_*，无网络 -1）和是否可用
 */
public abstract class BaseNetWorkStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        // Only a connected network reports its type; otherwise -1 is passed, so a network that
        // exists but is still connecting also counts as none.
        onNetStateChange(available ? info.getType() : -1);
        isNetAvailable(available);
    }

    public abstract void onNetStateChange(int netStateType);

    public abstract void isNetAvailable(boolean isNetAvailable);
}
