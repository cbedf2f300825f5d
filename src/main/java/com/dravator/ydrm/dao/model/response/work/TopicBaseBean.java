/*
 * Wraps one topic detail with edit, check and delete flags and an int state, and passes them
 * through Parcels. writeToParcel writes the superclass part, the nested topic, the three flags as
 * bytes and then the state. The protected constructor reads them back in the same sequence.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class TopicBaseBean extends BaseResponse {
    private boolean canCheck;
    private boolean canDel;
    private boolean canEdit;
    private int state;
    private TopicDetailResponse topics;

    public TopicBaseBean() {
    }

    public int getState() {
        return this.state;
    }

    public TopicDetailResponse getTopics() {
        return this.topics;
    }

    public boolean isCanCheck() {
        return this.canCheck;
    }

    public boolean isCanDel() {
        return this.canDel;
    }

    public boolean isCanEdit() {
        return this.canEdit;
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

    public void setState(int state) {
        this.state = state;
    }

    public void setTopics(TopicDetailResponse topics) {
        this.topics = topics;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the object's class name ahead of its data, so a null topics is
        // written as null and comes back as null.
        dest.writeParcelable(this.topics, flags);
        // Flags go out as canEdit, canCheck, canDel, which is not the field order. The constructor
        // reads the bytes in this same sequence, so reordering only one side would swap the
        // permissions.
        dest.writeByte((byte) (this.canEdit ? 1 : 0));
        dest.writeByte((byte) (this.canCheck ? 1 : 0));
        dest.writeByte((byte) (this.canDel ? 1 : 0));
        dest.writeInt(this.state);
    }

    protected TopicBaseBean(Parcel in) {
        super(in);
        // TopicDetailResponse's class loader is passed so that the class named in the parcel can
        // be resolved.
        this.topics = (TopicDetailResponse) in.readParcelable(TopicDetailResponse.class.getClassLoader());
        this.canEdit = in.readByte() != (byte) 0;
        this.canCheck = in.readByte() != (byte) 0;
        this.canDel = in.readByte() != (byte) 0;
        this.state = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TopicBaseBean> CREATOR =
            new Parcelable.Creator<TopicBaseBean>() {
                @Override public TopicBaseBean createFromParcel(Parcel source) {
                    return new TopicBaseBean(source);
                }

                @Override public TopicBaseBean[] newArray(int size) {
                    return new TopicBaseBean[size];
                }
            };
}
