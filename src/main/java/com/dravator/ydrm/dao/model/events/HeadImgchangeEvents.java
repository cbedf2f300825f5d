/*
 * Exposes one public img string, set directly by the constructor.
 */
package com.dravator.ydrm.dao.model.events;

public class HeadImgchangeEvents {
    public String img;

    public HeadImgchangeEvents(String img) {
        this.img = img;
    }

}
