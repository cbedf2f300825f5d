// Stand-in for the NIM SDK's FileAttachment (not served here): a file, image or video carried by a message.
package com.netease.nimlib.sdk.msg.attachment;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;

import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path, md5, url, displayName, extension;
    protected long size;

    public FileAttachment() {
    }

    /** Reads what {@link #toJson} wrote. */
    public static FileAttachment fromJson(String json) {
        FileAttachment a = new FileAttachment();
        JSONObject o = parse(json);
        a.path = o.optString("path", null);
        a.md5 = o.optString("md5", null);
        a.url = o.optString("url", null);
        a.displayName = o.optString("name", null);
        a.extension = o.optString("ext", null);
        a.size = o.optLong("size");
        return a;
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** The local file, when it is on this device. */
    public String getPath() {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        String save = getPathForSave();
        return new File(save).exists() ? save : null;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Where a download of this attachment is put. */
    public String getPathForSave() {
        String key = !TextUtils.isEmpty(md5) ? md5 : Integer.toHexString(String.valueOf(url).hashCode());
        String ext = TextUtils.isEmpty(getExtension()) ? "" : "." + getExtension();
        return NIMClient.getStorageRoot() + "/file/" + key + ext;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        if (extension == null && displayName != null && displayName.lastIndexOf('.') >= 0) {
            return displayName.substring(displayName.lastIndexOf('.') + 1);
        }
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            if (!send) {
                o.put("path", path);
            }
            o.put("md5", md5).put("url", url).put("name", displayName).put("ext", extension).put("size", size);
        } catch (Exception ignored) {
        }
        return o.toString();
    }
}
