/*
 * Holds one account's id, user name, avatar, tenant name and access token as strings. It parcels
 * them with no base class, so the stream contains exactly these five strings in declaration order.
 */
package com.dravator.ydrm.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAccountBean implements Parcelable {

    private String id;
    private String username;
    private String headimg;
    private String lesseeName;
    private String accessToken;

    /**
     * The only constructor is this protected one, so code outside the package and subclasses gets
     * instances only through CREATOR. It reads the five strings in the order writeToParcel writes
     * them.
     */
    protected UserAccountBean(Parcel in) {
        id = in.readString();
        username = in.readString();
        headimg = in.readString();
        lesseeName = in.readString();
        accessToken = in.readString();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getLesseeName() {
        return lesseeName;
    }

    public String getUsername() {
        return username;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLesseeName(String lesseeName) {
        this.lesseeName = lesseeName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker, and readString in the constructor returns it
        // as null.
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(headimg);
        dest.writeString(lesseeName);
        dest.writeString(accessToken);
    }

    public static final Creator<UserAccountBean> CREATOR = new Creator<UserAccountBean>() {
        @Override
        public UserAccountBean createFromParcel(Parcel in) {
            return new UserAccountBean(in);
        }

        @Override
        public UserAccountBean[] newArray(int size) {
            return new UserAccountBean[size];
        }
    };
}
