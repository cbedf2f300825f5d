/*
 * Parcelable holder for one user's accid, headimg, id, imToken, name and type, all stored as
 * Strings. It implements Parcelable directly instead of extending BaseResponse, so its parcel
 * contains only these six strings. writeToParcel and the Parcel constructor use the same field
 * order, and CREATOR is what Android calls to rebuild an instance.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

public class ImUserBean implements Parcelable {

    private String accid;
    private String headimg;
    private String id;
    private String imToken;
    private String name;
    private String type;

    public ImUserBean() {
    }

    public String getAccid() {
        return accid;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getImToken() {
        return imToken;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. The constructor reads the six strings by position, so
        // reordering one side without the other swaps values silently, because every field has the
        // same type.
        dest.writeString(this.accid);
        dest.writeString(this.headimg);
        dest.writeString(this.id);
        dest.writeString(this.imToken);
        dest.writeString(this.name);
        dest.writeString(this.type);
    }

    /**
     * Null fields survive the round trip, since writeString and readString both handle null.
     */
    protected ImUserBean(Parcel in) {
        this.accid = in.readString();
        this.headimg = in.readString();
        this.id = in.readString();
        this.imToken = in.readString();
        this.name = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<ImUserBean> CREATOR = new Parcelable.Creator<ImUserBean>() {
        @Override
        public ImUserBean createFromParcel(Parcel source) {
            return new ImUserBean(source);
        }

        @Override
        public ImUserBean[] newArray(int size) {
            return new ImUserBean[size];
        }
    };
}
