/*
 * getMessage and getMsg return the same field. A status left unset stays 0 and so counts as a
 * failure in isSuccess.
 */
package com.example.push.mvp.model.entity;

/**
 * Reply of the sceneapi live calls: status 200 is success, msg the server's message.
 */
public class BaseResponse {

    private int status;
    private String msg;

    public boolean isSuccess() {
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return msg;
    }

    public String getMsg() {
        return msg;
    }
}
