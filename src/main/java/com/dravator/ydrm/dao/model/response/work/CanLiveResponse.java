/*
 * Holds a live-stream response: flags for whether live is allowed and whether it is live,
 * identifiers and names, capture and screenshot strings, start and end times as longs, a state int
 * and a nested LiveUrlBean. All of this is written to and read from a Parcel after the
 * BaseResponse data. The Parcel order is id, memberId, name, capture, screenshot, state,
 * startTime, endTime, recordExpire, liveCode, urlGroup, then the two flags, which is not the
 * declaration order. Both directions must keep that exact order, because the types are mixed and
 * any shift misreads every value that follows.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class CanLiveResponse extends BaseResponse {

    private boolean canLive;
    private String capture;
    private long endTime;
    private String id;
    /**
     * Read through isIsLive() and set through setIsLive(); the getter name keeps the doubled
     * prefix.
     */
    private boolean isLive;
    private String liveCode;
    private long memberId;
    private String name;
    /**
     * Stored as a string, while startTime and endTime are longs; nothing here converts between
     * them.
     */
    private String recordExpire;
    private String screenshot;
    private long startTime;
    private int state;
    /**
     * May be null; it crosses the Parcel as a nested Parcelable.
     */
    private LiveUrlBean urlGroup;

    public CanLiveResponse() {
    }

    public String getCapture() {
        return capture;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getRecordExpire() {
        return recordExpire;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }


    public boolean isCanLive() {
        return canLive;
    }

    public LiveUrlBean getUrlGroup() {
        return urlGroup;
    }

    public boolean isIsLive() {
        return isLive;
    }

    public void setCanLive(boolean canLive) {
        this.canLive = canLive;
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordExpire(String recordExpire) {
        this.recordExpire = recordExpire;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUrlGroup(LiveUrlBean urlGroup) {
        this.urlGroup = urlGroup;
    }
    public static class UrlGroupBean {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeLong(this.memberId);
        dest.writeString(this.name);
        dest.writeString(this.capture);
        dest.writeString(this.screenshot);
        dest.writeInt(this.state);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.recordExpire);
        dest.writeString(this.liveCode);
        // writeParcelable stores the class name first, so urlGroup comes back as a LiveUrlBean, or
        // as null when it was null.
        dest.writeParcelable(this.urlGroup, flags);
        // Both booleans are written last, as single bytes: 1 for true and 0 for false.
        dest.writeByte(this.canLive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLive ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads strictly in write order; the two byte reads at the end treat any nonzero value as
     * true.
     */
    protected CanLiveResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        this.memberId = in.readLong();
        this.name = in.readString();
        this.capture = in.readString();
        this.screenshot = in.readString();
        this.state = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.recordExpire = in.readString();
        this.liveCode = in.readString();
        // The class loader of LiveUrlBean lets readParcelable resolve the nested type.
        this.urlGroup = in.readParcelable(LiveUrlBean.class.getClassLoader());
        this.canLive = in.readByte() != 0;
        this.isLive = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CanLiveResponse> CREATOR = new Creator<CanLiveResponse>() {
        @Override
        public CanLiveResponse createFromParcel(Parcel source) {
            return new CanLiveResponse(source);
        }

        @Override
        public CanLiveResponse[] newArray(int size) {
            return new CanLiveResponse[size];
        }
    };
}
