/*
 * Mutable holder for a colour string, a label, four float box values and two URL strings. The
 * floats default to 0 and the strings to null.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonPositionInfo {
    private String color;
    private float x, y, width, height;
    private String label;
    /**
     * These two fields have getters but no setters. Code using only this class's methods can read
     * them but cannot assign them.
     */
    private String coverUrl, videoUrl;

    public float getHeight() {
        return height;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getY() {
        return y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public String getLabel() {
        return label;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setX(float x) {
        this.x = x;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
