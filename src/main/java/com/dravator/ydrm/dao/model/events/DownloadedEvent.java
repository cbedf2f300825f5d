/*
 * Pairs an IMMessage with a success flag; the only constructor sets both together, and each can be
 * replaced later through its own setter.
 */
package com.dravator.ydrm.dao.model.events;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class DownloadedEvent {
    private IMMessage imMessage;

    /**
     * Read through isSuc() and written through setSuc(), the bean-style accessor names for this
     * flag.
     */
    private boolean isSuc;

    public DownloadedEvent(IMMessage imMessage, boolean isSuc) {
        this.imMessage = imMessage;
        this.isSuc = isSuc;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public boolean isSuc() {
        return isSuc;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    public void setSuc(boolean suc) {
        isSuc = suc;
    }
}
