/*
 * Exposes one public groupName string set by the constructor.
 */
package com.dravator.ydrm.dao.model.events;

public class ModifyGroupNameEvent {

    public String groupName;

    public ModifyGroupNameEvent(String groupName) {
        this.groupName = groupName;
    }
}
