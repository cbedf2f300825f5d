/*
 * Wraps one ClueDetailBean together with lists of clue types and source departments, on top of
 * BaseResponse, and makes the whole response parcelable. writeToParcel writes the base fields,
 * then the clue, then clueType and source. The Parcel constructor reads them back in that order.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ClueDetailResponse extends BaseResponse {


    private ClueDetailBean clue;
    private List<ClueTypeBean> clueType;
    private List<ClueDeptBean> source;

    public ClueDetailBean getClue() {
        return clue;
    }

    public void setClue(ClueDetailBean clue) {
        this.clue = clue;
    }

    public List<ClueTypeBean> getClueType() {
        return clueType;
    }

    public void setClueType(List<ClueTypeBean> clueType) {
        this.clueType = clueType;
    }

    public List<ClueDeptBean> getSource() {
        return source;
    }

    public void setSource(List<ClueDeptBean> source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the bean's class name before its fields, which is why the read
        // side passes a class loader. A null clue is written as a null marker and reads back as
        // null.
        dest.writeParcelable(this.clue, flags);
        dest.writeTypedList(this.clueType);
        dest.writeTypedList(this.source);
    }

    public ClueDetailResponse() {
    }

    protected ClueDetailResponse(Parcel in) {
        super(in);
        // The class loader of ClueDetailBean resolves the class name that writeParcelable stored.
        this.clue = in.readParcelable(ClueDetailBean.class.getClassLoader());
        // clueType and source come back as new lists, or as null if they were null when written.
        this.clueType = in.createTypedArrayList(ClueTypeBean.CREATOR);
        this.source = in.createTypedArrayList(ClueDeptBean.CREATOR);
    }

    public static final Parcelable.Creator<ClueDetailResponse> CREATOR = new Parcelable.Creator<ClueDetailResponse>() {
        @Override
        public ClueDetailResponse createFromParcel(Parcel source) {
            return new ClueDetailResponse(source);
        }

        @Override
        public ClueDetailResponse[] newArray(int size) {
            return new ClueDetailResponse[size];
        }
    };
}
