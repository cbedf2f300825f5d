/*
 * Two source kinds, each with a numeric code returned as a float.
 */
package com.dravator.ydrm.video.enums;

public enum SourceType {
    QUICK(666), SOURCE(888);

    SourceType(int type) {
        this.type = type;
    }

    private float type;

    public float getType() {
        return type;
    }
}
