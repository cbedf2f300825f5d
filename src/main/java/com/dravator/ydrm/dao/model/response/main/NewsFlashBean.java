/*
 * A single notice that is itself a BaseResponse, so its parcel begins with the base fields. Then
 * come id, content, createtime, isread and the nested NewsDetailBean, and the Parcel constructor
 * reads that sequence back. NewsFlashResponse holds a list of these and rebuilds each one through
 * this CREATOR.
 */
package com.dravator.ydrm.dao.model.response.main;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

/**
 * One news-flash notice; isread 0 is unread.
 */
public class NewsFlashBean extends BaseResponse {
    private String id;
    private String content;
    /**
     * Kept as the string it was given; nothing here parses it into a date.
     */
    private String createtime;
    private int isread;
    private NewsDetailBean json_url;

    public NewsFlashBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public NewsDetailBean getJson_url() {
        return json_url;
    }

    public void setJson_url(NewsDetailBean json_url) {
        this.json_url = json_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeInt(this.isread);
        // The nested detail is written with its class name, so json_url may be null. The reader
        // passes NewsDetailBean's class loader to resolve that name.
        dest.writeParcelable(this.json_url, flags);
    }

    protected NewsFlashBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.content = in.readString();
        this.createtime = in.readString();
        this.isread = in.readInt();
        this.json_url = in.readParcelable(NewsDetailBean.class.getClassLoader());
    }

    public static final Creator<NewsFlashBean> CREATOR = new Creator<NewsFlashBean>() {
        @Override
        public NewsFlashBean createFromParcel(Parcel source) {
            return new NewsFlashBean(source);
        }

        @Override
        public NewsFlashBean[] newArray(int size) {
            return new NewsFlashBean[size];
        }
    };
}
