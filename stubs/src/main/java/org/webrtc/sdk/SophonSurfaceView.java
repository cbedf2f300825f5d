// Stand-in for AliRTC's org.webrtc.sdk.SophonSurfaceView (not served here): a plain SurfaceView (nothing is
// rendered into it) that reports its surface's life to the SophonSurfaceChange listener.
package org.webrtc.sdk;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.webrtc.model.SophonViewStatus;

public class SophonSurfaceView extends SurfaceView {
    public interface SophonSurfaceChange {
        void onsurfaceCreated(SurfaceHolder holder, int format, int width, SophonViewStatus status);

        void onSurfaceChange(SurfaceHolder holder, int format, int width, SophonViewStatus status);

        void onSurfaceDestroyed(SurfaceHolder holder, SophonViewStatus status);
    }

    private SophonSurfaceChange listener;

    public SophonSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (listener != null) listener.onsurfaceCreated(holder, 0, getWidth(), new SophonViewStatus(getWidth(), getHeight()));
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (listener != null) listener.onSurfaceChange(holder, format, width, new SophonViewStatus(width, height));
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (listener != null) listener.onSurfaceDestroyed(holder, new SophonViewStatus(getWidth(), getHeight()));
            }
        });
    }

    public void setListener(SophonSurfaceChange listener) {
        this.listener = listener;
    }
}
