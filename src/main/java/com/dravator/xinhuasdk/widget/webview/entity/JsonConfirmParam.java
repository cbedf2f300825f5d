/*
 * Holds one status string, with a setter, a getter and a quoted toString. An unset status stays
 * null.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonConfirmParam {
    private String status;

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "JsonConfirmParam{" +
                "status='" + status + '\'' +
                '}';
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
