/*
 * Holds one topic object, three boolean flags and a list of contact entries, and makes them travel
 * through an Android Parcel. writeToParcel and the Parcel constructor must use the same field
 * order: the base class fields first, then the topic, the three flags, then the list.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class TopicInfoResponse extends BaseResponse {

    private TopicInfoBean topics;
    private boolean canDel;
    private boolean canEdit;
    private boolean canCheck;
    private List<OrgContactBean> reporter;

    public TopicInfoResponse() {
    }

    public List<OrgContactBean> getReporter() {
        return reporter;
    }

    public TopicInfoBean getTopics() {
        return topics;
    }

    public boolean isCanCheck() {
        return canCheck;
    }

    public boolean isCanDel() {
        return canDel;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanCheck(boolean canCheck) {
        this.canCheck = canCheck;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setReporter(List<OrgContactBean> reporter) {
        this.reporter = reporter;
    }

    public void setTopics(TopicInfoBean topics) {
        this.topics = topics;
    }

    /**
     * Android finds this static field by its name when it rebuilds instances, and newArray returns
     * an array of nulls for the Parcel to fill.
     */
    public static final Creator<TopicInfoResponse> CREATOR = new Creator<TopicInfoResponse>() {
        @Override
        public TopicInfoResponse createFromParcel(Parcel in) {
            return new TopicInfoResponse(in);
        }

        @Override
        public TopicInfoResponse[] newArray(int size) {
            return new TopicInfoResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.topics, flags);
        // Each boolean is written as a single byte, 1 or 0, and the constructor reads any nonzero
        // byte as true.
        dest.writeByte(this.canDel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canCheck ? (byte) 1 : (byte) 0);
        // A null list is written as a count of -1, so createTypedArrayList returns null, not an
        // empty list.
        dest.writeTypedList(this.reporter);
    }

    /**
     * Reads in the same order writeToParcel wrote, because a Parcel has no field names; reading
     * canEdit before canDel would swap those two flags.
     */
    protected TopicInfoResponse(Parcel in) {
        super(in);
        // Uses TopicInfoBean's class loader so the nested object's class can be found, and a topic
        // written as null comes back as null.
        this.topics = in.readParcelable(TopicInfoBean.class.getClassLoader());
        this.canDel = in.readByte() != 0;
        this.canEdit = in.readByte() != 0;
        this.canCheck = in.readByte() != 0;
        this.reporter = in.createTypedArrayList(OrgContactBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
