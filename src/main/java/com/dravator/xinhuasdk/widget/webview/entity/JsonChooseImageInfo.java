/*
 * Mutable holder for an int count and two lists of strings. The setters keep the list references
 * they are given, so later changes to a caller's list show through the getters.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

import java.util.List;

public class JsonChooseImageInfo {
    /**
     * Primitive int, so an unset count reads as 0, not null.
     */
    private int count;
    private List<String> sizeType;
    private List<String> sourceType;

    public int getCount() {
        return count;
    }

    public List<String> getSizeType() {
        return sizeType;
    }

    public List<String> getSourceType() {
        return sourceType;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString inside quotes, for example sizeType='[a, b]'.
        return "JsonChooseImageInfo{" +
                "count=" + count +
                ", sizeType='" + sizeType + '\'' +
                ", sourceType='" + sourceType + '\'' +
                '}';
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSourceType(List<String> sourceType) {
        this.sourceType = sourceType;
    }

    public void setSizeType(List<String> sizeType) {
        this.sizeType = sizeType;
    }
}
