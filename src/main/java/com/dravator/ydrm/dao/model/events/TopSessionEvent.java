/*
 * Exposes one RecentContact as a public field, set by the constructor and not copied.
 */
package com.dravator.ydrm.dao.model.events;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public class TopSessionEvent {
    public RecentContact contact;

    public TopSessionEvent(RecentContact contact) {
        this.contact = contact;
    }
}
