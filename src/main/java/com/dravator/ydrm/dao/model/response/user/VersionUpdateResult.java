/*
 * Holds a version-check response: an int update indicator, a download URL string and a content
 * string, layered on BaseResponse. It is written to and read from a Parcel in the order parent
 * data, isUpdate, downUrl, content.
 */
package com.dravator.ydrm.dao.model.response.user;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class VersionUpdateResult extends BaseResponse {

    /**
     * Kept as an int, not a boolean; this class gives no meaning to particular values and passes
     * the number through unchanged.
     */
    private int isUpdate;
    private String downUrl;
    private String content;

    public VersionUpdateResult() {
    }

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isUpdate);
        dest.writeString(this.downUrl);
        dest.writeString(this.content);
    }

    /**
     * Reads in the same sequence as writeToParcel: the int first, then the two strings. Changing
     * the order in only one of the two methods would misalign every value that follows.
     */
    protected VersionUpdateResult(Parcel in) {
        super(in);
        this.isUpdate = in.readInt();
        this.downUrl = in.readString();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VersionUpdateResult> CREATOR = new Creator<VersionUpdateResult>() {
        @Override
        public VersionUpdateResult createFromParcel(Parcel source) {
            return new VersionUpdateResult(source);
        }

        @Override
        public VersionUpdateResult[] newArray(int size) {
            return new VersionUpdateResult[size];
        }
    };
}
