/*
 * Carries one public intercept flag; the no-argument constructor leaves it false.
 */
package com.dravator.ydrm.dao.model.events;

public class BeginDownloadEvent {

    public boolean intercept;

    public BeginDownloadEvent() {}

    public BeginDownloadEvent(boolean intercept) {
        this.intercept = intercept;
    }
}
