/*
 * Turns raw sensor angles into one of four orientations and calls the listener only when that
 * orientation changes, so steady readings within one range stay silent.
 */
package com.luck.picture.lib.media.gallery;

import android.content.Context;
import android.view.OrientationEventListener;

/** Reports when the device is turned to another of the four screen orientations. */
public class OrientationManager extends OrientationEventListener {
    public enum ScreenOrientation { REVERSED_LANDSCAPE, LANDSCAPE, PORTRAIT, REVERSED_PORTRAIT }

    public interface OrientationListener {
        void onOrientationChange(ScreenOrientation screenOrientation);
    }

    private final OrientationListener listener;
    /**
     * Null until the first known reading, so the first reading always reports.
     */
    private ScreenOrientation current;

    public OrientationManager(Context context, int rate, OrientationListener listener) {
        super(context, rate);
        this.listener = listener;
    }

    /** Degrees clockwise from natural: 0 portrait, 90 reversed landscape, 180 reversed portrait, 270 landscape. */
    static ScreenOrientation of(int degrees) {
        // Each orientation covers 90 degrees centred on its angle: 100 gives REVERSED_LANDSCAPE,
        // 300 gives LANDSCAPE, and 0–44 or 315–359 fall through to PORTRAIT.
        if (degrees >= 45 && degrees < 135) return ScreenOrientation.REVERSED_LANDSCAPE;
        if (degrees >= 135 && degrees < 225) return ScreenOrientation.REVERSED_PORTRAIT;
        if (degrees >= 225 && degrees < 315) return ScreenOrientation.LANDSCAPE;
        return ScreenOrientation.PORTRAIT;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Unknown readings are skipped and leave the last reported orientation in place.
        if (orientation == ORIENTATION_UNKNOWN) return;
        ScreenOrientation o = of(orientation);
        if (o != current) {
            current = o;
            if (listener != null) listener.onOrientationChange(o);
        }
    }
}
