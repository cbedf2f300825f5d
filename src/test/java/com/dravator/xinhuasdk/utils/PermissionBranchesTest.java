/*
 * Drives PermissionUtils2 against Robolectric's permission shadows with a callback that appends
 * each answer, in order, to a list. Camera is pre-granted and storage pre-denied. A single request
 * for the held camera permission must answer at once. The combined storage-and-camera request must
 * start the system permission screen for the missing storage permission only, then answer onDenied
 * once the simulated refusal is delivered. Comparing the list's toString checks both the order of
 * answers and that no extra callback fires.
 */
package com.dravator.xinhuasdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tbruyelle.rxpermissions2.RxPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** A held permission answers onGranted at once; only missing ones are asked, and a refusal answers onDenied. */
@RunWith(RobolectricTestRunner.class)
public class PermissionBranchesTest {
    @Test
    public void grantedAtOnceRefusedGoesToOnDenied() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RxPermissions rx = new RxPermissions(activity);
        RxErrorHandler errors = RxErrorHandler.builder().with(activity.getApplication()).build();
        List<String> seen = new ArrayList<>();
        PermissionUtils2.PermissionCallback cb = new PermissionUtils2.PermissionCallback() {
            @Override public void onGranted() { seen.add("granted"); }
            @Override public void onDenied() { seen.add("denied"); }
        };
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Storage is left unheld so that the combined request below has something to ask the user
        // for.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera is already held, so this request must answer synchronously, before any looper or
        // activity result is involved.
        PermissionUtils2.requestPermissions(cb, rx, errors, Manifest.permission.CAMERA);
        assertEquals("[granted]", seen.toString());
        PermissionUtils2.requestStorageAndCameraPermission(cb, rx, errors);
        // Still one entry: the combined request does not call onGranted for its camera part alone,
        // and nothing more arrives until a result is delivered.
        assertEquals("[granted]", seen.toString()); // waits for the user's answer
        // the system asks the user for the missing storage permission only; the user refuses
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        // The names and results arrays line up by index, so the single DENIED entry applies to the
        // storage permission.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        assertEquals("[granted, denied]", seen.toString());
    }
}
