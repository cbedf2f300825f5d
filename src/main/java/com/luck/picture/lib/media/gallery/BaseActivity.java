/*
 * Gives each gallery screen a fixed start-up sequence and a screen on/off feed. The receiver turns
 * the system broadcast into an ObserverManager notice, which reaches the observers that subclasses
 * register in registerObserver. onDestroy undoes both registrations, so a destroyed screen hears
 * no more notices.
 */
package com.luck.picture.lib.media.gallery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * Gallery screens: onCreate sets the content view, then initTitle, initView, initData and
 * registerObserver; screen on/off broadcasts reach the registered observers while it lives.
 */
public abstract class BaseActivity extends Activity implements ObserverManager.Observer {
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than screen-off is reported as ACTION_SCREEN_ON. The intent itself
            // is passed as obj, and callTag is always 0.
            ObserverManager.getInstance().notifyObservers(Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                    ? ObserverManager.ACTION_SCREEN_OFF : ObserverManager.ACTION_SCREEN_ON, intent, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initTitle();
        initView();
        initData(savedInstanceState);
        registerObserver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }

    public abstract int getContentViewId();

    public void initTitle() {
    }

    public abstract void initView();

    public void initData(Bundle savedInstanceState) {
    }

    public void registerObserver() {
    }

    @Override
    public void onReceiverNotify(int notifyId, Object obj, int callTag) {
    }

    @Override
    protected void onDestroy() {
        // Pairs one to one with the registerReceiver call in onCreate.
        unregisterReceiver(screenReceiver);
        ObserverManager.getInstance().unregisterObserver(this);
        super.onDestroy();
    }
}
