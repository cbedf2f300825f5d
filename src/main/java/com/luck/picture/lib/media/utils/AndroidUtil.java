/*
 * Hides the keyboard from whichever view has focus, then runs the activity's own back handling.
 */
package com.luck.picture.lib.media.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard and title-bar helpers.
 */
public class AndroidUtil {
    public static void hideSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a manager or a view there is no window token to use, so the call is skipped.
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The title bar's back: hide the keyboard, then go back. */
    public static void onTitleBackPressed(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no keyboard to hide, and back runs at once.
        if (focus != null) hideSoftInput(activity, focus);
        activity.onBackPressed();
    }
}
