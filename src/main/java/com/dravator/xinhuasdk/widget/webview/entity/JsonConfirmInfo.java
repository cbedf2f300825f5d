/*
 * Mutable holder for six strings: a title, a message, two button strings and one value string for
 * each button. Setters store values as given, and unset fields stay null. toString groups each
 * button string with its value string, so the output reads title, message, then the sure pair,
 * then the cancel pair.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonConfirmInfo {
    private String btnCancel;
    private String btnSure;
    /**
     * This is paired with btnCancel by name only. Nothing in this class ties the two fields
     * together or checks that both are set.
     */
    private String cancelValue;
    private String message;
    private String sureValue;
    private String title;

    public String getBtnCancel() {
        return btnCancel;
    }

    public String getBtnSure() {
        return btnSure;
    }

    public String getCancelValue() {
        return cancelValue;
    }

    public String getMessage() {
        return message;
    }

    public String getSureValue() {
        return sureValue;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // The printed order is not the declaration order: btnSure is followed by sureValue, and
        // btnCancel by cancelValue.
        return "JsonConfirmInfo{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", btnSure='" + btnSure + '\'' +
                ", sureValue='" + sureValue + '\'' +
                ", btnCancel='" + btnCancel + '\'' +
                ", cancelValue='" + cancelValue + '\'' +
                '}';
    }

    public void setBtnCancel(String btnCancel) {
        this.btnCancel = btnCancel;
    }

    public void setBtnSure(String btnSure) {
        this.btnSure = btnSure;
    }

    public void setCancelValue(String cancelValue) {
        this.cancelValue = cancelValue;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSureValue(String sureValue) {
        this.sureValue = sureValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
