/*
 * Carries one boolean material flag, set at construction, changeable through setMaterial and read
 * through isMaterial.
 */
package com.dravator.ydrm.dao.model.events;

public class VideoTypeEvents {
    private boolean isMaterial;

    public VideoTypeEvents(boolean isMaterial) {
        this.isMaterial = isMaterial;
    }

    public boolean isMaterial() {
        return isMaterial;
    }

    public void setMaterial(boolean material) {
        isMaterial = material;
    }
}
