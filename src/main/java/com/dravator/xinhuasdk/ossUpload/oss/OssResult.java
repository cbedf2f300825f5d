/*
 * Parcelable record of one upload's outcome: the caller's id, tag and type, plus the access
 * values, endpoint, bucket and object key. It travels between components through a Parcel, so the
 * Parcel constructor and writeToParcel must handle the same fields in the same order.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * The outcome of one OSS upload, broadcast to the receivers; its URL is endpoint/bucket/key.
 */
public class OssResult implements Parcelable {
    private String id;
    private String tag;
    private String type;
    private String accessId;
    private String accessKey;
    private String endpoint;
    private String bucketName;
    private String objectKey;

    /**
     * An empty instance, to be filled through the setters.
     */
    public OssResult() {
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them; a new field must be
     * added to both at the same position, or the values shift into the wrong fields.
     */
    protected OssResult(Parcel in) {
        id = in.readString();
        tag = in.readString();
        type = in.readString();
        accessId = in.readString();
        accessKey = in.readString();
        endpoint = in.readString();
        bucketName = in.readString();
        objectKey = in.readString();
    }

    public String getUrl() {
        // Joins the parts with File.separator, which is / on Android: endpoint E, bucket B and key
        // dir/x.jpg give E/B/dir/x.jpg, and a null part appears as the text null.
        return endpoint + File.separator + bucketName + File.separator + objectKey;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getAccessId() { return accessId; }
    public void setAccessId(String accessId) { this.accessId = accessId; }
    public String getAccessKey() { return accessKey; }
    public void setAccessKey(String accessKey) { this.accessKey = accessKey; }
    public String getEndpoint() { return endpoint; }
    public void setEndpoint(String endpoint) { this.endpoint = endpoint; }
    public String getBucketName() { return bucketName; }
    public void setBucketName(String bucketName) { this.bucketName = bucketName; }
    public String getObjectKey() { return objectKey; }
    public void setObjectKey(String objectKey) { this.objectKey = objectKey; }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the result is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tag);
        dest.writeString(type);
        dest.writeString(accessId);
        dest.writeString(accessKey);
        dest.writeString(endpoint);
        dest.writeString(bucketName);
        dest.writeString(objectKey);
    }

    /**
     * Required by Parcelable; it rebuilds an instance through the protected Parcel constructor.
     */
    public static final Creator<OssResult> CREATOR = new Creator<OssResult>() {
        @Override
        public OssResult createFromParcel(Parcel source) {
            return new OssResult(source);
        }

        @Override
        public OssResult[] newArray(int size) {
            return new OssResult[size];
        }
    };
}
