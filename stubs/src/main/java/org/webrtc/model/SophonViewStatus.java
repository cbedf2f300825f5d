// Stand-in for AliRTC's org.webrtc.model.SophonViewStatus (not served here): the size of a SophonSurfaceView's surface.
package org.webrtc.model;

public class SophonViewStatus {
    public final int width;
    public final int height;

    public SophonViewStatus(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
