/*
 * Groups a list of InterviewBean entries under a topic, name and id, together with a showMore flag
 * and two counters, and moves the whole group through a Parcel after the BaseResponse data.
 * writeToParcel writes the list first, then four strings, the flag byte and two ints. The
 * protected Parcel constructor reads them back in that same order, so the two methods must change
 * together.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public  class InterviewListPlanBean extends BaseResponse {
    private List<InterviewBean> listPlan;
    private String topicTitle;
    private String topicId;
    private String name;
    private String id;
    /**
     * Defaults to false and is stored in the parcel as one byte, 1 or 0.
     */
    private boolean showMore;
    /**
     * avmNum and manuNum are stored as given; nothing here ties them to the size of listPlan.
     */
    private int avmNum;
    private int manuNum;

    public InterviewListPlanBean() {
    }

    public List<InterviewBean> getListPlan() {
        return listPlan;
    }

    public void setListPlan(List<InterviewBean> listPlan) {
        this.listPlan = listPlan;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public int getAvmNum() {
        return avmNum;
    }

    public void setAvmNum(int avmNum) {
        this.avmNum = avmNum;
    }

    public int getManuNum() {
        return manuNum;
    }

    public void setManuNum(int manuNum) {
        this.manuNum = manuNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written before the strings, so a null list is recorded here and comes back
        // as null.
        dest.writeTypedList(this.listPlan);
        dest.writeString(this.topicTitle);
        dest.writeString(this.topicId);
        dest.writeString(this.name);
        dest.writeString(this.id);
        // true is written as 1 and false as 0; the reader's != 0 test undoes this.
        dest.writeByte(this.showMore ? (byte) 1 : (byte) 0);
        dest.writeInt(this.avmNum);
        dest.writeInt(this.manuNum);
    }

    protected InterviewListPlanBean(Parcel in) {
        super(in);
        // InterviewBean.CREATOR builds each element, in the order the list was written.
        this.listPlan = in.createTypedArrayList(InterviewBean.CREATOR);
        this.topicTitle = in.readString();
        this.topicId = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.showMore = in.readByte() != 0;
        this.avmNum = in.readInt();
        this.manuNum = in.readInt();
    }

    /**
     * Android unmarshals instances through this field; newArray gives a null-filled array of the
     * requested size.
     */
    public static final Parcelable.Creator<InterviewListPlanBean> CREATOR = new Parcelable.Creator<InterviewListPlanBean>() {
        @Override
        public InterviewListPlanBean createFromParcel(Parcel source) {
            return new InterviewListPlanBean(source);
        }

        @Override
        public InterviewListPlanBean[] newArray(int size) {
            return new InterviewListPlanBean[size];
        }
    };
}
