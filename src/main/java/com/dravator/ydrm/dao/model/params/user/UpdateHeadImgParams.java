/*
 * Describes a head-image upload, with the image given as a File or a path; the only request
 * parameter added here is a platform value.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.io.File;
import java.util.HashMap;

public class UpdateHeadImgParams extends BaseParam {


    /**
     * Declares its own userId, so the overridden getUserId and setUserId read and write this field
     * rather than any userId kept by the parent.
     */
    private String userId;
    /**
     * 图片文件路径
     */
    private String filePath;
    private File file;

    public File getFile() {
        return file;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * After super.getMap(), whose return value is ignored, platform is added as the string "1".
     * Neither filePath nor file is put into the map.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("platform", String.valueOf(1));
        return map;
    }


    @Override
    public String getUserId() {
        return userId;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // filePath and this userId are parceled after the parent data. file comes back null
        // after unparceling.
        super.writeToParcel(dest, flags);
        dest.writeString(this.filePath);
        dest.writeString(this.userId);
    }

    public UpdateHeadImgParams() {
    }

    /**
     * Reads filePath and then userId after the parent part, the same order writeToParcel uses.
     */
    protected UpdateHeadImgParams(Parcel in) {
        super(in);
        this.filePath = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<UpdateHeadImgParams> CREATOR = new Parcelable.Creator<UpdateHeadImgParams>() {
        @Override
        public UpdateHeadImgParams createFromParcel(Parcel source) {
            return new UpdateHeadImgParams(source);
        }

        @Override
        public UpdateHeadImgParams[] newArray(int size) {
            return new UpdateHeadImgParams[size];
        }
    };
}
