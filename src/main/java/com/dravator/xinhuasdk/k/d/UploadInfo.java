/*
 * Abstract upload item. Subclasses supply the key, local path and remote URL, and the UploadSource
 * accessors are answered from those; id, tag and type are plain settable labels.
 */
package com.dravator.xinhuasdk.k.d;

/**
 * One file to upload: who it belongs to (id, tag, type) and where it is and goes.
 */
public abstract class UploadInfo extends UploadSource {
    private String id;
    private String tag;
    private String type;

    public abstract String getKey();

    public abstract String getLocalPath();

    public abstract String getRemoteUrl();

    @Override
    public String getPath() {
        return getLocalPath();
    }

    @Override
    public String getFileName() {
        String path = getLocalPath();
        // Takes the text after the last slash: /sdcard/a/b.jpg gives b.jpg, a path with no slash
        // comes back whole, and a null path gives null.
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public String getUrl() {
        return getRemoteUrl();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
