/*
 * Holds no data; only the class distinguishes its instances.
 */
package com.dravator.ydrm.dao.model.events;

public class IssueManusEvent {

    public IssueManusEvent() {
    }


}
