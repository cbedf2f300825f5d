/*
 * Describes one file to upload through OSS: its local path, the object key it is stored under and
 * the URL after upload, exposed through the UploadInfo overrides getLocalPath, getKey and
 * getRemoteUrl. It is Parcelable so it can travel in Bundles and Intents. writeToParcel and the
 * Parcel constructor handle exactly these three strings, and CREATOR rebuilds instances from them.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.xinhuasdk.k.d.UploadInfo;

public class OssUploadInfo extends UploadInfo  implements Parcelable {

    private String filePath; //文件路径
    /**
     * Null until setUploadUrl is called; getUploadUrl and getRemoteUrl both return this same
     * field.
     */
    private String uploadUrl; // 上传后的uri
    private String objectKey;



    public void setFilePath(String filePath){
        this.filePath=filePath;
    }


    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    @Override
    public String getKey() {
        return objectKey;
    }

    @Override
    public String getLocalPath() {
        return filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    @Override
    public String getRemoteUrl() {
        return uploadUrl;
    }

    public OssUploadInfo(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read fields in this exact order, filePath then uploadUrl then objectKey.
        dest.writeString(this.filePath);
        dest.writeString(this.uploadUrl);
        dest.writeString(this.objectKey);

    }

    /**
     * Any of the three fields may come back null, since writeString accepts null.
     */
    protected OssUploadInfo(Parcel in) {
        this.filePath = in.readString();
        this.uploadUrl = in.readString();
        this.objectKey = in.readString();

    }

    public static final Parcelable.Creator<OssUploadInfo> CREATOR = new Parcelable.Creator<OssUploadInfo>() {
        @Override
        public OssUploadInfo createFromParcel(Parcel source) {
            return new OssUploadInfo(source);
        }

        @Override
        public OssUploadInfo[] newArray(int size) {
            return new OssUploadInfo[size];
        }
    };
}
