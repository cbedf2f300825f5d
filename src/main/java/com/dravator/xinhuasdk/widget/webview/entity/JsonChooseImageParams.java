/*
 * Wraps one list of image data strings, kept by reference as passed to the setter. toString prints
 * it unquoted, for example imgDatas=[a, b].
 */
package com.dravator.xinhuasdk.widget.webview.entity;

import java.util.List;

public class JsonChooseImageParams {
    private List<String> imgDatas;

    public List<String> getImgDatas() {
        return imgDatas;
    }

    @Override
    public String toString() {
        return "JsonChooseImageParams{" +
                "imgDatas=" + imgDatas +
                '}';
    }

    public void setImgDatas(List<String> imgDatas) {
        this.imgDatas = imgDatas;
    }
}
