/*
 * Describes one stored file as its id, served path and cover, on top of the BaseResponse fields.
 * It passes between screens as a Parcelable, and DraftsInfo.beanToJson and getImageList turn a
 * list of these into draft text and back.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

/**
 * One uploaded file: its id, where it is served and its cover. Drafts keep a list of these as JSON.
 */
public class UploadResult extends BaseResponse {
    /**
     * Gson maps these fields by their names, so renaming one changes the JSON keys and leaves
     * drafts saved under the old key with that value unset.
     */
    private String id;
    private String path;
    private String cover;

    public UploadResult() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, then id, path and cover. The Parcel constructor below reads in
        // exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeString(this.cover);
    }

    protected UploadResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.path = in.readString();
        this.cover = in.readString();
    }

    public static final Creator<UploadResult> CREATOR = new Creator<UploadResult>() {
        @Override
        public UploadResult createFromParcel(Parcel source) {
            return new UploadResult(source);
        }

        @Override
        public UploadResult[] newArray(int size) {
            return new UploadResult[size];
        }
    };
}
