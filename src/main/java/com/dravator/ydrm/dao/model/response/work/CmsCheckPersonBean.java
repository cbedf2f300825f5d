/*
 * Holds one person record for a selectable list and carries it across Android Parcels. Setters
 * fill the fields, and writeToParcel flattens them after the BaseResponse part. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class CmsCheckPersonBean extends BaseResponse {
    private String account;
    private String deptId;
    private String  email;
    private String headImg;
    private String  userId;
    private String userName;
    private int isAdmin;
    private String lesseeId;
    private String mainMediaId;
    private String password;
    private String phone;
    private String sign;
    private int userType;
    private int isOpenMedia;

    /**
     * Kept only in memory. writeToParcel skips it and the Parcel constructor never sets it, so an
     * instance rebuilt from a parcel starts with false whatever the sender held.
     */
    private boolean checked ;


    public CmsCheckPersonBean() {
    }

    public String getAccount() {
        return account;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * Returns userId, since there is no separate id field, and setId writes that same userId
     * field.
     */
    public String getId() {
        return userId;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsOpenMedia() {
        return isOpenMedia;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getMainMediaId() {
        return mainMediaId;
    }

    /**
     * Returns userName, the same field that setName writes.
     */
    public String getName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getSign() {
        return sign;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String userId) {
        this.userId = userId;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsOpenMedia(int isOpenMedia) {
        this.isOpenMedia = isOpenMedia;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setMainMediaId(String mainMediaId) {
        this.mainMediaId = mainMediaId;
    }

    public void setName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first, then this class's fields in a fixed order that differs from
        // declaration order: isAdmin and isOpenMedia come right after userId, and userType is
        // last. Any change here needs the same change in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.account);
        dest.writeString(this.deptId);
        dest.writeString(this.email);
        dest.writeString(this.headImg);
        dest.writeString(this.userId);
        dest.writeInt(this.isAdmin);
        dest.writeInt(this.isOpenMedia);
        dest.writeString(this.lesseeId);
        dest.writeString(this.mainMediaId);
        dest.writeString(this.userName);
        dest.writeString(this.password);
        dest.writeString(this.phone);
        dest.writeString(this.sign);
        dest.writeInt(this.userType);
    }

    protected CmsCheckPersonBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes, starting with the base part. A mismatch
        // would shift every later value, for example reading isAdmin as an int where a string was
        // written.
        super(in);
        this.account = in.readString();
        this.deptId = in.readString();
        this.email = in.readString();
        this.headImg = in.readString();
        this.userId = in.readString();
        this.isAdmin = in.readInt();
        this.isOpenMedia = in.readInt();
        this.lesseeId = in.readString();
        this.mainMediaId = in.readString();
        this.userName = in.readString();
        this.password = in.readString();
        this.phone = in.readString();
        this.sign = in.readString();
        this.userType = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a parcel and to allocate arrays of them.
     */
    public static final Creator<CmsCheckPersonBean> CREATOR = new Creator<CmsCheckPersonBean>() {
        @Override
        public CmsCheckPersonBean createFromParcel(Parcel source) {
            return new CmsCheckPersonBean(source);
        }

        @Override
        public CmsCheckPersonBean[] newArray(int size) {
            return new CmsCheckPersonBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the flattened form holds no file descriptors.
        return 0;
    }
}
