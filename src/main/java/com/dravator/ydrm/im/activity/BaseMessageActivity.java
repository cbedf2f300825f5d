/*
 * Base for chat screens that reads the contact id from the launching intent and forwards activity
 * results and permission results to a chat fragment and a session customization that subclasses
 * assign. It can also switch audio playback to the earpiece from the proximity sensor. onCreate
 * calls parseIntent, then calls initSensor only if enableSensor returns true. onResume registers
 * the sensor listener and onPause unregisters it, so readings arrive only while the screen is in
 * the foreground. A main-thread Handler is created lazily and is used to show the keyboard after a
 * delay.
 */
package com.dravator.ydrm.im.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.im.fragment.ChatDetailFragment;

public abstract class BaseMessageActivity extends BaseActivity {

    private SensorManager sensorManager; // 传感器管理对象
    private Sensor proximitySensor; // 传感器对象

    /**
     * Static, so one handler is shared by every instance of every subclass; getHandler creates it
     * on first use.
     */
    private static Handler mainHandler;

    protected final Handler getHandler(){
        if(mainHandler == null) {
            mainHandler = new Handler(getMainLooper());
        }
        return mainHandler;
    }


    /**
     * Assigned by subclasses; while it is null, result and permission callbacks are not forwarded
     * to it.
     */
    protected SessionCustomization sessionCustomization;


    protected ChatDetailFragment chatDetailFragment;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is notified before the customization, and each is skipped while it is still
        // null.
        if (chatDetailFragment != null) {
            chatDetailFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (sessionCustomization != null) {
            // 仅仅是一个简单的回调，供开发者扩展
            sessionCustomization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 一些初始化
        parseIntent();

        // When a subclass returns false, sensorManager stays null, so onResume and onPause never
        // touch the sensor.
        if (enableSensor()) {
            initSensor();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Both must be non-null, because initSensor leaves proximitySensor null when the system
        // service is missing or the device has no proximity sensor.
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (chatDetailFragment != null) {
            chatDetailFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        if (sessionCustomization != null) {
            sessionCustomization.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.registerListener(sensorListener, proximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private void initSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    private void parseIntent() {
        // Reads the same "contact_id" extra that ChatDetailActivity.start writes.
        // ChatDetailActivity declares its own contactId field, which is separate from this one.
        contactId = getIntent().getStringExtra("contact_id");
    }

    protected String contactId;

    /**
     * ********************* implements ***************************
     */

    protected abstract boolean enableSensor();


    protected void showKeyboardDelayed(final View view) {
        if(view != null){
            view.requestFocus();
        }
        // Focus is requested at once. After 200 ms the keyboard is shown only if no view was given
        // or the view still holds focus, so moving focus elsewhere during the delay stops the
        // keyboard from appearing.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view == null || view.isFocused()) {
                    showKeyboard(true);
                }
            }
        }, 200);
    }

    /**
     * **************************** 监听 ****************************
     */

    private SensorEventListener sensorListener = new SensorEventListener() { // 传感器事件监听器
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only an exact 0.0 reading turns earpiece mode on. Any other value, for example 5.0,
            // turns it off.
            if (0.0 == event.values[0]) { // 靠近
                MessageAudioControl.getInstance(mContext).setEarPhoneModeEnable(true);
            } else { // 远离
                MessageAudioControl.getInstance(mContext).setEarPhoneModeEnable(false);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

}
