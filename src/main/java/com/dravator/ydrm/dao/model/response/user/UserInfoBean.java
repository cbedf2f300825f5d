/*
 * Carries a user profile response: a nested UserInfo of twelve string fields plus a company string
 * and a contacts flag, on top of the BaseResponse data. The outer bean and UserInfo each flatten
 * themselves into a Parcel and are rebuilt from one through their CREATOR objects. The outer
 * writeToParcel writes the parent data, then UserInfo as a nested Parcelable, then company, then
 * the flag. The protected Parcel constructor reads in exactly that sequence, so any field added on
 * one side must be added at the same position on the other.
 */
package com.dravator.ydrm.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class UserInfoBean extends BaseResponse {

    /**
     * May be null; writeParcelable writes a null marker and readParcelable returns null for it.
     */
    private UserInfo userInfo;
    private String company;
    /**
     * Read through isContacts() and set through setContacts(); it travels in the Parcel as a
     * single byte.
     */
    private boolean isContacts;

    public UserInfoBean() {
    }

    public String getCompany() {
        return company;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
    public boolean isContacts() {
        return isContacts;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContacts(boolean contacts) {
        isContacts = contacts;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Nested profile record that is Parcelable on its own; it writes its twelve strings in the
     * order they are declared and reads them back in that same order.
     */
    public static class UserInfo implements Parcelable {

        private String accid;
        private String code;
        private String deptName;
        private String deptId;
        private String email;
        private String headimg;
        private String id;
        private String imToken;
        /**
         * Held as a String, not a boolean, so callers must compare its text; nothing here parses
         * it.
         */
        private String isAdmin;
        private String lesseeId;
        private String telephone;
        private String username;

        public UserInfo() {
        }

        public String getAccid() {
            return accid;
        }

        public String getCode() {
            return code;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getEmail() {
            return email;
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

        public String getIsAdmin() {
            return isAdmin;
        }

        public String getLesseeId() {
            return lesseeId;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUsername() {
            return username;
        }


        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public void setIsAdmin(String isAdmin) {
            this.isAdmin = isAdmin;
        }

        public void setLesseeId(String lesseeId) {
            this.lesseeId = lesseeId;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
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
            // This sequence must match the UserInfo(Parcel) constructor read for read; writeString
            // accepts null and readString returns it as null.
            dest.writeString(this.accid);
            dest.writeString(this.code);
            dest.writeString(this.deptName);
            dest.writeString(this.deptId);
            dest.writeString(this.email);
            dest.writeString(this.headimg);
            dest.writeString(this.id);
            dest.writeString(this.imToken);
            dest.writeString(this.isAdmin);
            dest.writeString(this.lesseeId);
            dest.writeString(this.telephone);
            dest.writeString(this.username);
        }

        /**
         * Reads back in the order writeToParcel wrote. All twelve values are strings, so swapping
         * two lines would not fail; it would silently put one value into another field.
         */
        protected UserInfo(Parcel in) {
            this.accid = in.readString();
            this.code = in.readString();
            this.deptName = in.readString();
            this.deptId = in.readString();
            this.email = in.readString();
            this.headimg = in.readString();
            this.id = in.readString();
            this.imToken = in.readString();
            this.isAdmin = in.readString();
            this.lesseeId = in.readString();
            this.telephone = in.readString();
            this.username = in.readString();
        }

        public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name of userInfo before its fields, so readParcelable
        // can find the matching creator.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.company);
        // true is written as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isContacts ? (byte) 1 : (byte) 0);
    }

    protected UserInfoBean(Parcel in) {
        super(in);
        // The class loader of UserInfo is passed so the nested class can be resolved when it is
        // unmarshalled.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.company = in.readString();
        this.isContacts = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
