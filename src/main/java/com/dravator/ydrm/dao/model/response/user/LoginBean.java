/*
 * Holds the session details returned by a login and carries them across Android component
 * boundaries as a Parcelable. These include tokens with expiry and timestamp values, organisation,
 * tenant and site ids, account fields, and a set of int flags and rights. The base class's fields
 * go first in the stream, followed by this class's 22 fields in a fixed order that the Parcel
 * constructor mirrors. That order differs from the declaration order, so any change must follow
 * writeToParcel rather than the field list. publishRight and submitRight have getters but no
 * setters.
 */
package com.dravator.ydrm.dao.model.response.user;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class LoginBean extends BaseResponse implements Cloneable {

    /**
     * This field is declared first but written tenth, between phone and passWord; writeToParcel
     * defines the stream order.
     */
    private String cipherIv;
    /**
     * userUid is a long while userId is a String, and each is parcelled with its own type,
     * writeLong and writeString.
     */
    private long userUid;
    private String userId;
    private String token;
    /**
     * expires and timestamp are plain longs whose units this class does not define; they are
     * copied through unchanged.
     */
    private long expires;
    private long timestamp;
    private String imToken;
    private String orgname;
    private String orgId;
    private String phone;
    private String passWord;
    private String code;
    private String lesseeId;
    private String siteId;
    private int isNewMedia;
    private int isRmcb;
    private int isReporter;
    private int isReporterAdmin;
    private int publishRight;
    private int submitRight;
    private String userName;
    private String headimg;

    public void setCipherIv(String cipherIv) {
        this.cipherIv = cipherIv;
    }

    public String getCipherIv() {
        return cipherIv;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public long getExpires() {
        return expires;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public LoginBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public long getUserUid() {
        return userUid;
    }

    public void setUserUid(long userUid) {
        this.userUid = userUid;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public int getIsNewMedia() {
        return isNewMedia;
    }

    public void setIsNewMedia(int isNewMedia) {
        this.isNewMedia = isNewMedia;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIsRmcb() {
        return isRmcb;
    }

    public void setIsRmcb(int isRmcb) {
        this.isRmcb = isRmcb;
    }

    public int getIsReporter() {
        return isReporter;
    }

    public void setIsReporter(int isReporter) {
        this.isReporter = isReporter;
    }

    public int getPublishRight() {
        return publishRight;
    }

    public int getSubmitRight() {
        return submitRight;
    }

    public int getIsReporterAdmin() {
        return isReporterAdmin;
    }

    public void setIsReporterAdmin(int isReporterAdmin) {
        this.isReporterAdmin = isReporterAdmin;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Longs and strings are interleaved here: userUid, userId, token, expires, timestamp.
        // Reading one with the wrong width, such as readInt for expires, would shift every later
        // field.
        dest.writeLong(this.userUid);
        dest.writeString(this.userId);
        dest.writeString(this.token);
        dest.writeLong(this.expires);
        dest.writeLong(this.timestamp);
        dest.writeString(this.imToken);
        dest.writeString(this.orgname);
        dest.writeString(this.orgId);
        dest.writeString(this.phone);
        // cipherIv is written here rather than at its declaration position, and the constructor
        // reads it at the same point.
        dest.writeString(this.cipherIv);
        dest.writeString(this.passWord);
        dest.writeString(this.code);
        dest.writeString(this.lesseeId);
        dest.writeString(this.siteId);
        // The six int flags and rights form one block after the strings, ending with publishRight
        // and submitRight before the last two strings.
        dest.writeInt(this.isNewMedia);
        dest.writeInt(this.isRmcb);
        dest.writeInt(this.isReporter);
        dest.writeInt(this.isReporterAdmin);
        dest.writeInt(this.publishRight);
        dest.writeInt(this.submitRight);
        dest.writeString(this.userName);
        dest.writeString(this.headimg);
    }

    /**
     * After super(in) consumes the base class's part of the stream, this reads the fields in
     * writeToParcel's order.
     */
    protected LoginBean(Parcel in) {
        super(in);
        this.userUid = in.readLong();
        this.userId = in.readString();
        this.token = in.readString();
        this.expires = in.readLong();
        this.timestamp = in.readLong();
        this.imToken = in.readString();
        this.orgname = in.readString();
        this.orgId = in.readString();
        this.phone = in.readString();
        this.cipherIv = in.readString();
        this.passWord = in.readString();
        this.code = in.readString();
        this.lesseeId = in.readString();
        this.siteId = in.readString();
        this.isNewMedia = in.readInt();
        this.isRmcb = in.readInt();
        this.isReporter = in.readInt();
        this.isReporterAdmin = in.readInt();
        // Within this class, these two fields receive values only here, since neither has a
        // setter.
        this.publishRight = in.readInt();
        this.submitRight = in.readInt();
        this.userName = in.readString();
        this.headimg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild a LoginBean from a Parcel and to allocate typed arrays of it.
     */
    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };
}
