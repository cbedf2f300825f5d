/*
 * Event that holds one int count, set only in the constructor and read through getNum.
 */
package com.dravator.ydrm.dao.model.events;

/**
 * Carries the total unread message count of the recent sessions.
 */
public class UnReadCountEvent {

    private int num;

    public UnReadCountEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
