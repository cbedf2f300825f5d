/*
 * Picks camera sizes for a target width-to-height ratio, treating ratios within 0.001 as equal and
 * ignoring the ratio when none match. Both methods return null for a null or empty list.
 */
package com.luck.picture.lib.media.play;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;

import java.util.List;

public class Util {
    @TargetApi(13)
    @SuppressWarnings("deprecation")
    private static Point getDefaultDisplaySize(Activity activity, Point size) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        // From API 13 getSize is used; older levels read the deprecated width and height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        } else {
            size.set(display.getWidth(), display.getHeight());
        }
        return size;
    }

    public static Camera.Size getOptimalPreviewSize(Activity activity, List<Camera.Size> sizes, double targetRatio) {
        double minDiff = Double.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        Camera.Size optimalSize = null;
        Point displaySize = getDefaultDisplaySize(activity, new Point());
        // The shorter display side is the target height; a 1080x1920 portrait screen gives 1080.
        int minHeight = Math.min(displaySize.x, displaySize.y);
        for (Camera.Size size : sizes) {
            double ratio = ((double) size.width) / ((double) size.height);
            // With target 16/9, sizes 1920x1080 and 1280x720 both match the ratio, with height
            // differences 0 and 360, so 1920x1080 wins. The strict less-than keeps the earlier
            // size on ties.
            if (Math.abs(ratio - targetRatio) <= 0.001d && Math.abs(size.height - minHeight) < minDiff) {
                optimalSize = size;
                minDiff = (double) Math.abs(size.height - minHeight);
            }
        }
        // No size matches the ratio: fall back to the one closest in height
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size2 : sizes) {
                if (((double) Math.abs(size2.height - minHeight)) < minDiff) {
                    optimalSize = size2;
                    minDiff = (double) Math.abs(size2.height - minHeight);
                }
            }
        }
        return optimalSize;
    }

    public static Camera.Size getOptimalVideoSnapshotPictureSize(List<Camera.Size> sizes, double targetRatio) {
        if (sizes == null) {
            return null;
        }
        Camera.Size optimalSize = null;
        for (Camera.Size size : sizes) {
            // Keeps the widest size that matches the ratio; for a 4:3 target, 4000x3000 beats
            // 1600x1200.
            if (Math.abs((((double) size.width) / ((double) size.height)) - targetRatio) <= 0.001d && (optimalSize == null || size.width > optimalSize.width)) {
                optimalSize = size;
            }
        }
        // With no ratio match, the widest size overall is taken.
        if (optimalSize == null) {
            for (Camera.Size size2 : sizes) {
                if (optimalSize == null || size2.width > optimalSize.width) {
                    optimalSize = size2;
                }
            }
        }
        return optimalSize;
    }
}
