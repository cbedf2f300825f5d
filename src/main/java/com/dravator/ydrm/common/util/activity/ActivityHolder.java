/*
 * Plain mutable holder that keeps an Activity together with a request code and a string tag; the
 * constructor sets all three, and each has its own getter and setter, with values stored as given
 * and no null checks.
 */
package com.dravator.ydrm.common.util.activity;

import android.app.Activity;

public class ActivityHolder {
    private Activity activity;
    private int requestCode;
    private String tag;

    public Activity getActivity() {
        return activity;
    }


    public int getRequestCode() {
        return requestCode;
    }

    public String getTag() {
        return tag;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public ActivityHolder(Activity activity, int requestCode, String tag) {

        this.activity = activity;
        this.requestCode = requestCode;
        this.tag = tag;
    }
}
