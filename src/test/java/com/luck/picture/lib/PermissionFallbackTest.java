/*
 * Runs SelectPermissionsUtils.checkPermission for the camera on a bare FragmentActivity under
 * Robolectric, then answers the request fragment's callback with every permission denied. It
 * expects the helper's static popup to show the camera title, its right button to start the
 * application details settings screen, and the listener to get permissionSettting rather than
 * permissionDenied.
 */
package com.luck.picture.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A refused camera permission brings up the popup, whose "去设置" opens the app's settings page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFallbackTest {
    @Test
    public void refusedStorageOffersSettings() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // A one-element array lets the anonymous listener record which callback fired; if none
        // fires it stays null and the last assertion fails.
        String[] outcome = {null};
        SelectPermissionsUtils.checkPermission(activity, "拍照", new SelectPermissionsUtils.IPermissionListener() {
            @Override public void permissionDenied(boolean isNeverAsk) { outcome[0] = "denied"; }
            @Override public void permissionGranted() { outcome[0] = "granted"; }
            @Override public void permissionSettting() { outcome[0] = "settings"; }
        }, Manifest.permission.CAMERA);
        // the user refuses all three (camera plus the storage pair the helper adds)
        android.app.Fragment ask = activity.getFragmentManager().findFragmentByTag("RxPermissions");
        // Calling the fragment's callback directly plays the user's answer; the permission and
        // result arrays must have the same length and matching order.
        ask.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs work queued on the main looper by the denial handling before the popup is read.
        ShadowLooper.idleMainLooper();
        SelectConfirmPopTitleView pop = SelectPermissionsUtils.popTitleView;
        assertTrue(pop.isShowing());
        assertEquals("相机权限申请", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());
        pop.findViewById(R.id.tv_right).performClick();
        // Robolectric records started intents instead of launching them, so the button's settings
        // intent is taken from the activity's shadow.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("settings", outcome[0]);
    }
}
