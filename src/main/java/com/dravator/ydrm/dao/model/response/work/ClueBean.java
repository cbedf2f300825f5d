/*
 * Holds one clue entry as shown in a list: text fields, numeric counts and codes, and a local
 * checked flag, and makes it parcelable on top of BaseResponse. writeToParcel and the Parcel
 * constructor must handle the same fields in the same sequence, base part first, because a Parcel
 * has no field names and is read back purely by position. The checked flag lives only in memory:
 * it is not written, so a copy rebuilt from a Parcel always starts unchecked.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class ClueBean extends BaseResponse {


    private String keywords;
    private int topicsCount;
    private String creatorId;
    private String title;
    private String type;
    private int significance;
    private String occurtime;
    private String stateName;
    private String sourceDept;
    private String id;
    private String clueId;
    private String sourceName;
    private int state;
    /**
     * Selection state kept only on this object through setChecked. It is left out of
     * writeToParcel, so it is false again after unparcelling.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getOccurtime() {
        return occurtime;
    }

    public void setOccurtime(String occurtime) {
        this.occurtime = occurtime;
    }

    public int getSignificance() {
        return significance;
    }

    public void setSignificance(int significance) {
        this.significance = significance;
    }

    public String getSourceDept() {
        return sourceDept;
    }

    public void setSourceDept(String sourceDept) {
        this.sourceDept = sourceDept;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTopicsCount() {
        return topicsCount;
    }

    public void setTopicsCount(int topicsCount) {
        this.topicsCount = topicsCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ClueBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the reading constructor calls the BaseResponse Parcel
        // constructor before anything else, and that call expects to find them at the start.
        super.writeToParcel(dest, flags);
        // Each field uses the call that matches its type, ints with writeInt and strings with
        // writeString. A null string is carried through by writeString and comes back as null from
        // readString.
        dest.writeString(this.keywords);
        dest.writeInt(this.topicsCount);
        dest.writeString(this.creatorId);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeInt(this.significance);
        dest.writeString(this.occurtime);
        dest.writeString(this.stateName);
        dest.writeString(this.sourceDept);
        dest.writeString(this.id);
        dest.writeString(this.clueId);
        dest.writeString(this.sourceName);
        dest.writeInt(this.state);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, keywords through state.
     * Moving, adding or removing a field on one side only shifts every later read. For example,
     * reading title before creatorId would load each value into the other's field.
     */
    protected ClueBean(Parcel in) {
        super(in);
        this.keywords = in.readString();
        this.topicsCount = in.readInt();
        this.creatorId = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.significance = in.readInt();
        this.occurtime = in.readString();
        this.stateName = in.readString();
        this.sourceDept = in.readString();
        this.id = in.readString();
        this.clueId = in.readString();
        this.sourceName = in.readString();
        this.state = in.readInt();
    }

    /**
     * Android looks up this public static field by name when rebuilding a ClueBean from a Parcel.
     * newArray returns an array filled with nulls.
     */
    public static final Parcelable.Creator<ClueBean> CREATOR = new Parcelable.Creator<ClueBean>() {
        @Override
        public ClueBean createFromParcel(Parcel source) {
            return new ClueBean(source);
        }

        @Override
        public ClueBean[] newArray(int size) {
            return new ClueBean[size];
        }
    };
}
