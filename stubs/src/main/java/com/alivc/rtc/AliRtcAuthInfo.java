// Stand-in for AliRTC's AliRtcAuthInfo (not served here): what joinChannel needs (app id, channel, user, token).
package com.alivc.rtc;

public class AliRtcAuthInfo {
    /**
     * Nonce, timestamp and gslb are never read here; the SDK authenticates the join with them.
     */
    private String appid, conferenceId, userId, nonce, token;
    private long timestamp;
    private String[] gslb;

    public void setAppid(String appid) { this.appid = appid; }
    public void setConferenceId(String conferenceId) { this.conferenceId = conferenceId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setNonce(String nonce) { this.nonce = nonce; }
    public void setToken(String token) { this.token = token; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setGslb(String[] gslb) { this.gslb = gslb; }

    public String getAppid() { return appid; }
    public String getConferenceId() { return conferenceId; }
    public String getUserId() { return userId; }
    public String getToken() { return token; }
}
