/*
 * Pairs an id and an int contentType with a ContentItem payload. It parcels only these three
 * fields, skipping the BaseResponse part on both the write and read sides.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

/**
 * 内容列表和任务的item
 */
public class ContentBean extends BaseResponse {
    private String id;
    private int contentType;
    private ContentItem data;

    public ContentBean() {
    }

    public int getContentType() {
        return contentType;
    }

    public ContentItem getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setData(ContentItem data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    // Base fields are not written; the parcel holds only this class's fields.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeParcelable(this.data, flags);
    }

    /**
     * There is no super(in) call: writeToParcel wrote no base part, so reading one here would
     * misread id.
     */
    protected ContentBean(Parcel in) {
        this.id = in.readString();
        this.contentType = in.readInt();
        // readParcelable reads the class name that writeParcelable stored and resolves it with
        // ContentItem's loader. If data was null when written, it comes back as null.
        this.data = in.readParcelable(ContentItem.class.getClassLoader());
    }

    public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
        @Override
        public ContentBean createFromParcel(Parcel source) {
            return new ContentBean(source);
        }

        @Override
        public ContentBean[] newArray(int size) {
            return new ContentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
