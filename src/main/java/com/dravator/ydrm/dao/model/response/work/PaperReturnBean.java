/*
 * Carries one paper return record (image name and URL, paper, publish date, page and user) and
 * moves it between Android components as a Parcelable. writeToParcel, readFromParcel and the
 * Parcel constructor share one field sequence, so all three must change together.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

public class PaperReturnBean implements Parcelable {
    private String imgName;
    private String imgUrl;
    private String paper;
    private String pubdate;
    private String pubpage;
    private String user;

    public String getImgName() {
        return imgName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPaper() {
        return paper;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getPubpage() {
        return pubpage;
    }

    public String getUser() {
        return user;
    }

    /**
     * Refills an existing instance in place. It reads pubpage before user and pubdate, which
     * matches writeToParcel rather than the order the fields are declared in.
     */
    public void readFromParcel(Parcel in) {
        imgName = in.readString();
        imgUrl = in.readString();
        paper = in.readString();
        pubpage = in.readString();
        user = in.readString();
        pubdate = in.readString();
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public void setPubpage(String pubpage) {
        this.pubpage = pubpage;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes pubpage, then user, then pubdate last; both readers depend on this sequence.
        dest.writeString(this.imgName);
        dest.writeString(this.imgUrl);
        dest.writeString(this.paper);
        dest.writeString(this.pubpage);
        dest.writeString(this.user);
        dest.writeString(this.pubdate);
    }

    public PaperReturnBean() {
    }

    /**
     * Uses the same read sequence as readFromParcel; CREATOR calls it to build a fresh instance.
     */
    protected PaperReturnBean(Parcel in) {
        this.imgName = in.readString();
        this.imgUrl = in.readString();
        this.paper = in.readString();
        this.pubpage = in.readString();
        this.user = in.readString();
        this.pubdate = in.readString();
    }

    public static final Creator<PaperReturnBean> CREATOR = new Creator<PaperReturnBean>() {
        @Override
        public PaperReturnBean createFromParcel(Parcel source) {
            return new PaperReturnBean(source);
        }

        @Override
        public PaperReturnBean[] newArray(int size) {
            return new PaperReturnBean[size];
        }
    };
}
