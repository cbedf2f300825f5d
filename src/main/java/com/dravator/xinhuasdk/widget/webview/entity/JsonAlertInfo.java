/*
 * Mutable holder for two strings, a text and a type, set and read through plain setters and
 * getters with no checks or defaults.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonAlertInfo {
    private String text;
    private String type;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    @Override
    public String
    toString() {
        // A null field prints as the word null inside the quotes, for example text='null'.
        return "JsonAlertInfo{" +
                "text='" + text + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }
}
