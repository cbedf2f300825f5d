/*
 * Holds one IMMessage reference, set by the constructor or the setter and returned as stored by
 * the getter.
 */
package com.dravator.ydrm.dao.model.events;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class AvatarClickEvent {
    private IMMessage imMessage;

    public AvatarClickEvent(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
