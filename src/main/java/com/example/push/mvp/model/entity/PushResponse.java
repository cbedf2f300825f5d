/*
 * Result of a push request: message, object id and status code.
 */
package com.example.push.mvp.model.entity;

public class PushResponse {

    private String msg;
    private String objid;
    private int status;

    /**
     * Only status exactly 200 counts as success; an unset status of 0, or 201, gives false.
     */
    public boolean isSuccess() {
        return status == 200;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
