/*
 * Wraps one SourceInfo reference, stored exactly as passed to the constructor and replaceable
 * through the setter; no copy or null check is made.
 */
package com.dravator.ydrm.dao.model.events;

import com.dravator.ydrm.dao.model.response.work.SourceInfo;

public class MaterialUpdateTopicsEvent {

    private SourceInfo sourceInfo;

    public MaterialUpdateTopicsEvent(SourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(SourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }
}
