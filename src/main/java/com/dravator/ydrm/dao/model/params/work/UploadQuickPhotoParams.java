/*
 * Parameters for a quick picture post: a content string, a cover image file, picture file paths, a
 * tally count and a label id string. getMap exposes only the content, tally and label strings; the
 * cover file and file paths are reached only through getters and the parcel. The parcel holds the
 * base fields followed by five values, read back by the protected constructor in the same order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class UploadQuickPhotoParams extends BaseParam {
    /**
     * 快速样稿内容
     */
    private String picParams;  // UploadQuickPhotoName
    /**
     * 图片帖子封面
     */
    private String coverImgFile;
    /**
     * 需要上传的图片文件
     */
    private List<String> filePaths;
    /**
     * 点赞数量
     */
    private String tally;
    /**
     * 标签ID字符串
     */
    private String contentLabelStr;

    /**
     * Static accessor that returns the same CREATOR instance declared further down.
     */
    public static Parcelable.Creator<UploadQuickPhotoParams> getCREATOR() {
        return CREATOR;
    }

    public String getContentLabelStr() {
        return contentLabelStr;
    }

    public String getCoverImgFile() {
        return coverImgFile;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    @Override
    public HashMap<String, String> getMap() {
        // All three keys are put even when their value is null, since no emptiness check is made
        // here. tally is already a String, so it goes in unchanged.
        map.put("picParams", picParams);
        map.put("tally", tally);
        map.put("contentLabelStr", contentLabelStr);
        return super.getMap();
    }

    public String getPicParams() {
        return picParams;
    }

    public String getTally() {
        return tally;
    }

    public void setContentLabelStr(String contentLabelStr) {
        this.contentLabelStr = contentLabelStr;
    }

    public void setCoverImgFile(String coverImgFile) {
        this.coverImgFile = coverImgFile;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public void setPicParams(String picParams) {
        this.picParams = picParams;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }






    public static final Parcelable.Creator<UploadQuickPhotoParams> CREATOR = new Parcelable.Creator<UploadQuickPhotoParams>() {
        @Override
        public UploadQuickPhotoParams createFromParcel(Parcel source) {
            return new UploadQuickPhotoParams(source);
        }

        @Override
        public UploadQuickPhotoParams[] newArray(int size) {
            return new UploadQuickPhotoParams[size];
        }
    };


    public UploadQuickPhotoParams() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(picParams);
        dest.writeString(coverImgFile);
        // The list sits in the middle of the stream. Any change to its position must be mirrored
        // in the constructor, or tally and contentLabelStr would be read from the wrong slots.
        dest.writeStringList(filePaths);
        dest.writeString(tally);
        dest.writeString(contentLabelStr);
    }

    protected UploadQuickPhotoParams(Parcel in) {
        super(in);
        picParams = in.readString();
        coverImgFile = in.readString();
        // Yields null when a null list was written.
        filePaths = in.createStringArrayList();
        tally = in.readString();
        contentLabelStr = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
