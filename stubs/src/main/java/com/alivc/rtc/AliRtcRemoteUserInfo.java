// Stand-in for AliRTC's AliRtcRemoteUserInfo (not served here).
package com.alivc.rtc;

public class AliRtcRemoteUserInfo {
    final String userId;
    final String displayName;
    AliRtcEngine.AliVideoCanvas cameraCanvas, screenCanvas;

    AliRtcRemoteUserInfo(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public String getUserID() { return userId; }
    public String getDisplayName() { return displayName; }
    public AliRtcEngine.AliVideoCanvas getCameraCanvas() { return cameraCanvas; }
    public AliRtcEngine.AliVideoCanvas getScreenCanvas() { return screenCanvas; }
}
