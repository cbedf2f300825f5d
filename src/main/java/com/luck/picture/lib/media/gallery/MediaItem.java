/*
 * Holds a media file's path and type, and always reports itself as selected.
 */
package com.luck.picture.lib.media.gallery;

/**
 * A picked or recorded media file of a MediaSet (type 1 = video).
 */
public class MediaItem {
    private final String path;
    private final int type;
    /**
     * Duration and file length stay 0 until their setters are called.
     */
    private long duration;
    private long fileLength;
    private final boolean selected = true;

    public MediaItem(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public void setDuration(long duration) { this.duration = duration; }
    public void setFileLength(long fileLength) { this.fileLength = fileLength; }
    public boolean isSelected() { return selected; }
}
