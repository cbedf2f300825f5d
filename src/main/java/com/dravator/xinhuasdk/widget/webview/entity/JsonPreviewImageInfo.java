/*
 * Holds a list of JsonPicInfo entries and an int position, stored as given. The position is never
 * checked against the list size, and it defaults to 0.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

import java.util.ArrayList;

public class JsonPreviewImageInfo {
    private ArrayList<JsonPicInfo> list;
    private int position;

    public ArrayList<JsonPicInfo> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public void setList(ArrayList<JsonPicInfo> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
