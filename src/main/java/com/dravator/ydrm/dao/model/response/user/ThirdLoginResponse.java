/*
 * Holds a login result and parcels it for passing between Android components. The result covers
 * session tokens with expiry and timestamp, account flags, phone, state, department, user name,
 * avatar, site info and a nested user-info object. Three routes fill it: setters, the Parcel
 * constructor that CREATOR calls, and readFromParcel, which refills an existing instance. Both
 * readers follow writeToParcel's order after the base class handles its own part. A field added to
 * any one of these three methods must be added to the other two at the same position.
 */
package com.dravator.ydrm.dao.model.response.user;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.response.work.SiteInfoResponse;

public class ThirdLoginResponse extends BaseResponse {

    private String userId;
    private String token;
    private long expires;
    private long timestamp;
    private String imToken;
    private int isRmcb;
    private int isNewMedia;
    private String telephone;
    private int state;
    /**
     * dept and deptName are kept separately: dept is a nested DeptBean parcelled together with its
     * class name, while deptName is a plain string.
     */
    private DeptBean dept;
    private String deptName;
    private String username;
    private String headimg;
    private int isReporter;
    private int isReporterAdmin;
    private SiteInfoResponse siteInfo;
    /**
     * This is parcelled with writeParcelable, which compiles only because UserInfo is itself
     * Parcelable.
     */
    private UserInfoBean.UserInfo userInfo;

    public ThirdLoginResponse() {
    }

    public DeptBean getDept() {
        return dept;
    }

    public String getDeptName() {
        return deptName;
    }

    public long getExpires() {
        return expires;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getImToken() {
        return imToken;
    }

    public int getIsNewMedia() {
        return isNewMedia;
    }

    public int getIsReporter() {
        return isReporter;
    }

    public int getIsReporterAdmin() {
        return isReporterAdmin;
    }

    public int getIsRmcb() {
        return isRmcb;
    }

    public SiteInfoResponse getSiteInfo() {
        return siteInfo;
    }

    public int getState() {
        return state;
    }

    public String getTelephone() {
        return telephone;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public UserInfoBean.UserInfo getUserInfo() {
        return userInfo;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        userId = source.readString();
        token = source.readString();
        expires = source.readLong();
        timestamp = source.readLong();
        imToken = source.readString();
        isRmcb = source.readInt();
        isNewMedia = source.readInt();
        telephone = source.readString();
        state = source.readInt();
        // readParcelable returns null when null was written, so dept, siteInfo and userInfo may
        // all be null after reading.
        dept = source.readParcelable(DeptBean.class.getClassLoader());
        deptName = source.readString();
        username = source.readString();
        headimg = source.readString();
        isReporter = source.readInt();
        isReporterAdmin = source.readInt();
        siteInfo = source.readParcelable(SiteInfoResponse.class.getClassLoader());
        // This is the last item in the stream, so anything appended to writeToParcel must be read
        // after this line, in both readers.
        userInfo = source.readParcelable(UserInfoBean.UserInfo.class.getClassLoader());
    }

    public void setDept(DeptBean dept) {
        this.dept = dept;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setIsNewMedia(int isNewMedia) {
        this.isNewMedia = isNewMedia;
    }

    public void setIsReporter(int isReporter) {
        this.isReporter = isReporter;
    }

    public void setIsReporterAdmin(int isReporterAdmin) {
        this.isReporterAdmin = isReporterAdmin;
    }

    public void setIsRmcb(int isRmcb) {
        this.isRmcb = isRmcb;
    }

    public void setSiteInfo(SiteInfoResponse siteInfo) {
        this.siteInfo = siteInfo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserInfoBean.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is userId, token, expires, timestamp, imToken, isRmcb, isNewMedia, telephone,
        // state, dept, deptName, username, headimg, the two reporter flags, siteInfo, userInfo.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.token);
        dest.writeLong(this.expires);
        dest.writeLong(this.timestamp);
        dest.writeString(this.imToken);
        dest.writeInt(this.isRmcb);
        dest.writeInt(this.isNewMedia);
        dest.writeString(this.telephone);
        dest.writeInt(this.state);
        // writeParcelable stores the class name before the object's own data, letting
        // readParcelable find the right CREATOR through the supplied class loader.
        dest.writeParcelable(this.dept, flags);
        dest.writeString(this.deptName);
        dest.writeString(this.username);
        dest.writeString(this.headimg);
        dest.writeInt(this.isReporter);
        dest.writeInt(this.isReporterAdmin);
        dest.writeParcelable(this.siteInfo, flags);
        dest.writeParcelable(this.userInfo, flags);
    }

    /**
     * Builds a new instance with exactly the reads that readFromParcel performs on an existing
     * one.
     */
    protected ThirdLoginResponse(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.token = in.readString();
        this.expires = in.readLong();
        this.timestamp = in.readLong();
        this.imToken = in.readString();
        this.isRmcb = in.readInt();
        this.isNewMedia = in.readInt();
        this.telephone = in.readString();
        this.state = in.readInt();
        this.dept = in.readParcelable(DeptBean.class.getClassLoader());
        this.deptName = in.readString();
        this.username = in.readString();
        this.headimg = in.readString();
        this.isReporter = in.readInt();
        this.isReporterAdmin = in.readInt();
        this.siteInfo = in.readParcelable(SiteInfoResponse.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfoBean.UserInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to create fresh instances from a Parcel; readFromParcel is only for
     * reusing an object that already exists.
     */
    public static final Creator<ThirdLoginResponse> CREATOR = new Creator<ThirdLoginResponse>() {
        @Override
        public ThirdLoginResponse createFromParcel(Parcel source) {
            return new ThirdLoginResponse(source);
        }

        @Override
        public ThirdLoginResponse[] newArray(int size) {
            return new ThirdLoginResponse[size];
        }
    };
}
