// Stand-in for the NIM SDK's MsgIndexRecord (not served here): one full-text search hit.
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public class MsgIndexRecord implements Serializable {
    private final IMMessage message;
    private final String query;

    public MsgIndexRecord(IMMessage message, String query) {
        this.message = message;
        this.query = query;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getQuery() {
        return query;
    }
}
