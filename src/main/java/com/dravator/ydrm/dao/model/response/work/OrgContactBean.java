/*
 * Holds one organisation contact as a Parcelable value: string fields, a reporter flag and a UI
 * checked flag. writeToParcel and the Parcel constructor must handle the fields in the same
 * sequence, and CREATOR lets the framework rebuild contacts from a parcel. Equality and hashing
 * look only at uid, so sets and maps treat two beans with the same uid as one contact.
 * getMemberBean turns a contact into an AddGroupMemberBean.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class OrgContactBean implements Parcelable {
    private String accid;
    private String deptName;
    private String headimg;
    private String imToken;
    private String pid;
    private String uid;
    private String id;
    /**
     * username and userName are separate fields; the two-argument constructor and getMemberBean
     * use username, not userName.
     */
    private String username;
    private String userName;
    /**
     * userId is independent of uid; equals, hashCode and getMemberBean all use uid.
     */
    private String userId;
    private int isReporter;
    public OrgContactBean() {
    }

    /**
     * Sets only id and username, so uid stays null and beans built this way compare equal to each
     * other until uid is set.
     */
    public OrgContactBean(String id, String username) {
        this.id = id;
        this.username = username;
    }

    /**
     * Not written to the parcel, so a copy rebuilt from a parcel starts unchecked.
     */
    private boolean checked; //用于显示是否被选中

    public int getIsReporter() {
        return isReporter;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getAccid() {
        return accid;
    }

    public String getDeptName() {
        return deptName;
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

    public String getPid() {
        return pid;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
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

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIsReporter(int isReporter) {
        this.isReporter = isReporter;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Copies deptName, uid as the user id and username as the user name, and leaves out the other
     * fields. For example, uid "u1" and username "Li" give a member with userId "u1" and userName
     * "Li".
     */
    public AddGroupMemberBean getMemberBean() {
        AddGroupMemberBean bean = new AddGroupMemberBean();
        bean.setDeptName(deptName);
        bean.setUserId(uid);
        bean.setUserName(username);
        return bean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an instance of a subclass never equals an OrgContactBean.
        if (o == null || OrgContactBean.class != o.getClass()) return false;
        OrgContactBean that = (OrgContactBean) o;
        return Objects.equals(uid, that.uid);
    }

    @Override
    public int hashCode() {
        // Hashes uid alone to stay consistent with equals; a null uid hashes to 0.
        return Objects.hashCode(uid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: deptName, uid, headimg, imToken, accid, pid, id,
        // username, isReporter, userId, userName. The Parcel constructor reads in the same order,
        // so a new field must be added in the same position in both.
        dest.writeString(this.deptName);
        dest.writeString(this.uid);
        dest.writeString(this.headimg);
        dest.writeString(this.imToken);
        dest.writeString(this.accid);
        dest.writeString(this.pid);
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeInt(this.isReporter);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
    }

    /**
     * Reached through CREATOR. Each read must mirror writeToParcel one for one, or every later
     * field receives a shifted value.
     */
    protected OrgContactBean(Parcel in) {
        this.deptName = in.readString();
        this.uid = in.readString();
        this.headimg = in.readString();
        this.imToken = in.readString();
        this.accid = in.readString();
        this.pid = in.readString();
        this.id = in.readString();
        this.username = in.readString();
        this.isReporter = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
    }

    long _id;
    /**
     * Parcelable requires this, so that the framework can rebuild single instances and arrays of
     * them.
     */
    public static final Creator<OrgContactBean> CREATOR = new Creator<OrgContactBean>() {
        @Override
        public OrgContactBean createFromParcel(Parcel source) {
            return new OrgContactBean(source);
        }

        @Override
        public OrgContactBean[] newArray(int size) {
            return new OrgContactBean[size];
        }
    };
}
