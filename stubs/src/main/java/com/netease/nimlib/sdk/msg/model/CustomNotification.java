// Stand-in for the NIM SDK's CustomNotification (not served here): a pass-through notice for an account.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotification implements Serializable {
    public String sessionId, fromAccount, content;
    public long time;

    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }
}
