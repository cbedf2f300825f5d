/*
 * Static helpers that tell whether a runtime permission is granted, whether it was asked for
 * before, and that launch permission requests. Requests store each permission name as true in the
 * private "rcs_sp" preferences. checkPermission reads that flag together with the system rationale
 * hint to tell a permission never asked for from one denied earlier. Below API 23 every check
 * reports granted and every request does nothing.
 */
package com.luck.picture.lib.media.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.luck.picture.lib.media.utils.FileUtil;

public class PermissionUtils {
    /**
     * Public, mutable recording parameters that isAudioUseable passes to AudioRecord.
     */
    public static int audioFormat = 2;
    public static int audioSource = 1;
    public static int bufferSizeInBytes = 0;
    public static int channelConfig = 12;
    /**
     * Fallback context set by init, used when checkPermissionStatus receives null.
     */
    private static Context mContext = null;
    public static int sampleRateInHz = 44100;

    public static boolean checkAlertWindowPermission(Context context) {
        // Below API 23 overlay drawing needs no runtime grant, so this reports true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Returns 1 if granted, 3 if a rationale should be shown, 4 if it was requested
     * before and denied without rationale, 2 if it has never been requested.
     */
    public static int checkPermission(Activity activity, String permission) {
        if (checkPermissionStatus(activity, permission)) {
            return 1;
        }
        // Only requestPermissions sets this flag; it reads false until then.
        boolean isRequestedBefore = activity.getSharedPreferences("rcs_sp", Context.MODE_PRIVATE).getBoolean(permission, false);
        boolean isShouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(activity, permission);
        Log.d("PermissionUtils", permission + "系统是否建议做权限请求 =》" + isShouldShowRequestPermissionRationale);
        // Rationale is checked before the stored flag. After one denial both are true, so the
        // result is 3. The result becomes 4 only once the system stops offering a rationale while
        // the flag stays set.
        if (isShouldShowRequestPermissionRationale) {
            return 3;
        }
        if (isRequestedBefore) {
            return 4;
        }
        return 2;
    }

    public static boolean checkPermissionStatus(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (context == null) {
            context = mContext;
        }
        // Meizu devices report camera/audio permissions unreliably, so probe the hardware directly
        if (!FileUtil.getManufacture().toLowerCase().contains("meizu")) {
            // For any other manufacturer the system permission check decides.
            return context.checkSelfPermission(permission) == 0;
        } else if ("android.permission.CAMERA".equals(permission)) {
            return isCameraUseable();
        } else {
            if ("android.permission.RECORD_AUDIO".equals(permission)) {
                return isAudioUseable();
            }
            // On matching devices, permissions other than camera and microphone still use the
            // system check.
            return context.checkSelfPermission(permission) == 0;
        }
    }

    public static void init(Context context) {
        mContext = context;
    }

    public static boolean isAudioUseable() {
        bufferSizeInBytes = 0;
        // The buffer size is recomputed from the static parameters on every call.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        AudioRecord record = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Success is judged by the recorder's state after the start attempt; the caught exception
        // is only printed.
        if (record.getRecordingState() != 3) {
            return false;
        }
        record.stop();
        record.release();
        return true;
    }

    public static boolean isCameraUseable() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            // Any exception while opening or configuring the camera, including one following a
            // null result from open, makes canUse false.
            mCamera = Camera.open();
            mCamera.setParameters(mCamera.getParameters());
        } catch (Exception e) {
            canUse = false;
        }
        // A camera that was opened is released whether or not the probe succeeded, so the hardware
        // is free again for the caller.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return canUse;
    }

    @TargetApi(23)
    public static void requestAlertWindowPermission(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // Opens the system overlay-permission screen for that package. NEW_TASK lets a context
        // that is not an Activity start it.
        intent.setData(Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Below API 23 nothing is requested and no flag is stored.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("rcs_sp", Context.MODE_PRIVATE).edit();
            for (int i = 0; i < permissions.length; i++) {
                // Each name is stored as true before the system dialog appears, which is how
                // checkPermission later tells return value 4 from 2.
                editor.putBoolean(permissions[i], true).apply();
            }
            activity.requestPermissions(permissions, requestCode);
        }
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }
}
