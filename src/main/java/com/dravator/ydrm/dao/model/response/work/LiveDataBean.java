/*
 * Holds one live-stream record from a response and carries it between Android components as a
 * Parcelable. Setters and getters fill and read the fields. writeToParcel flattens them in a fixed
 * order, and the Parcel constructor, reached through CREATOR, restores them in that same order. A
 * record can hold other records of its own type in multiLives, which are parcelled recursively
 * through the same CREATOR. The select flag is view state, yet it still travels through the parcel
 * with the data fields.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * 直播
 */
public class LiveDataBean extends BaseResponse {

    private String memberId;
    private String screenshot;
    /**
     * No range is checked anywhere in this class; any int set or parcelled is read back unchanged.
     */
    private int state;
    //开始时间（时间戳）
    private long startTime;
    //结束时间（时间戳）
    private long endTime;
    //录像到期时间
    private String recordExpire;
    //直播接口字段
    private String id;
    private String name;
    //方案
    private String capture;
    private String liveCode;
    /**
     * May be null; writeParcelable and readParcelable pass a null through as null.
     */
    private LiveUrlBean urlGroup;
    //租户id
    private String outTenant;
    //用户id
    private String userName;
    //当天该番号的所有直播，用于展开条目
    private List<LiveDataBean> multiLives;
    private String outAccount;
    //录制是否开启
    private boolean switchOpen;
    private boolean live;
    //控制条目展开背景色
    private boolean select;

    public String getMemberId() {
        return memberId;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public int getState() {
        return state;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRecordExpire() {
        return recordExpire;
    }

    public void setRecordExpire(String recordExpire) {
        this.recordExpire = recordExpire;
    }

    public boolean isLive() {
        return live;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCapture() {
        return capture;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public LiveUrlBean getUrlGroup() {
        return urlGroup;
    }

    public String getOutTenant() {
        return outTenant;
    }

    public String getUserName() {
        return userName;
    }

    public String getOutAccount() {
        return outAccount;
    }

    public boolean isSwitchOpen() {
        return switchOpen;
    }

    public void setSwitchOpen(boolean switchOpen) {
        this.switchOpen = switchOpen;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show up in this
     * record; it is null when nothing was set or parcelled.
     */
    public List<LiveDataBean> getMultiLives() {
        return multiLives;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public void setUrlGroup(LiveUrlBean urlGroup) {
        this.urlGroup = urlGroup;
    }

    public void setOutAccount(String outAccount) {
        this.outAccount = outAccount;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public void setMultiLives(List<LiveDataBean> multiLives) {
        this.multiLives = multiLives;
    }


    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setOutTenant(String outTenant) {
        this.outTenant = outTenant;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class UrlGroupBean {

    }

    public LiveDataBean() {
    }

    /**
     * Writes only the fields declared in this class and does not call super.writeToParcel, so the
     * base class's state is not in the parcel. The order is a contract with the Parcel
     * constructor: reordering a write, or adding one without the matching read, shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.memberId);
        dest.writeString(this.name);
        dest.writeString(this.capture);
        dest.writeString(this.screenshot);
        dest.writeInt(this.state);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.recordExpire);
        dest.writeString(this.liveCode);
        dest.writeParcelable(this.urlGroup, flags);
        dest.writeString(this.outTenant);
        dest.writeString(this.userName);
        dest.writeString(this.outAccount);
        // Each boolean goes as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.switchOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.live ? (byte) 1 : (byte) 0);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        // Last in the parcel. A null list is written as a marker and read back as null, and each
        // element is written by its own writeToParcel, so nesting goes as deep as the data does.
        dest.writeTypedList(this.multiLives);
    }

    /**
     * Reads back in the exact order writeToParcel used. It does not call a Parcel-taking super
     * constructor, which matches the writer skipping the base class.
     */
    protected LiveDataBean(Parcel in) {
        this.id = in.readString();
        this.memberId = in.readString();
        this.name = in.readString();
        this.capture = in.readString();
        this.screenshot = in.readString();
        this.state = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.recordExpire = in.readString();
        this.liveCode = in.readString();
        // The class loader lets the nested object's CREATOR be found when the parcel is
        // unmarshalled.
        this.urlGroup = in.readParcelable(LiveUrlBean.class.getClassLoader());
        this.outTenant = in.readString();
        this.userName = in.readString();
        this.outAccount = in.readString();
        this.switchOpen = in.readByte() != 0;
        this.live = in.readByte() != 0;
        this.select = in.readByte() != 0;
        // Uses this class's own CREATOR, so each child runs this constructor in turn.
        this.multiLives = in.createTypedArrayList(LiveDataBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android needs this to rebuild instances from a parcel; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<LiveDataBean> CREATOR = new Creator<LiveDataBean>() {
        @Override
        public LiveDataBean createFromParcel(Parcel in) {
            return new LiveDataBean(in);
        }

        @Override
        public LiveDataBean[] newArray(int size) {
            return new LiveDataBean[size];
        }
    };
}
