/*
 * Holds one photo's title, text content, original path, compressed path and author on top of the
 * BaseResponse fields. It parcels the base part first and then these five strings in declaration
 * order. The Parcel constructor, used by CREATOR, must read them back in that same order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class PhotoBean extends BaseResponse {
    private String title;
    /**
     * The field name is capitalised, and the setter assigns it without "this" because its
     * parameter is the lower-case content.
     */
    private String Content;
    private String path;
    private String compressPath;
    private String author;


    public String getAuthor() {
        return author;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getContent() {
        return Content;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel comes first to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.Content);
        dest.writeString(this.path);
        // compressPath is stored next to path; neither value is derived from the other here.
        dest.writeString(this.compressPath);
        dest.writeString(this.author);
    }

    public PhotoBean() {
    }

    protected PhotoBean(Parcel in) {
        super(in);
        this.title = in.readString();
        this.Content = in.readString();
        this.path = in.readString();
        this.compressPath = in.readString();
        this.author = in.readString();
    }

    public static final Parcelable.Creator<PhotoBean> CREATOR = new Parcelable.Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel source) {
            return new PhotoBean(source);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
