/*
 * Carries two boolean flags: the fast-encoding flag can be changed later through its setter, while
 * the video-material flag is set only by a constructor.
 */
package com.dravator.ydrm.dao.model.events;

public class WorkShowPhotoSelectEvents {
    private boolean isFastEncoding;
    private boolean isVideoMaterial;

    public WorkShowPhotoSelectEvents(boolean isFastEncoding) {
        // Delegates to the two-argument constructor, so isVideoMaterial is false for this form.
        this(isFastEncoding, false);
    }

    public boolean isFastEncoding() {
        return isFastEncoding;
    }

    public boolean isVideoMaterial() {
        return isVideoMaterial;
    }

    public void setFastEncoding(boolean fastEncoding) {
        isFastEncoding = fastEncoding;
    }

    public WorkShowPhotoSelectEvents(boolean isFastEncoding, boolean isVideoMaterial) {
        this.isFastEncoding = isFastEncoding;
        this.isVideoMaterial = isVideoMaterial;
    }
}
