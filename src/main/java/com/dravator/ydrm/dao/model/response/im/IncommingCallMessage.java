package com.dravator.ydrm.dao.model.response.im;

/**
 * Custom notification of an incoming call (id "3").
 */
public class IncommingCallMessage {
    private String id;

    public IncommingCallMessage() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
