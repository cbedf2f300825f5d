/*
 * Carries an id, the next auditor's id and an opinion text as request parameters, exposing them as
 * map entries and as Parcel data. Callers fill the fields through setters, then getMap produces
 * the entries. writeToParcel and the protected Parcel constructor keep the order base state, id,
 * nextauditorId, opinion.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CancelFinalParams extends BaseParam {

    private String id;
    private String nextauditorId;
    private String opinion;

    @Override
    public HashMap<String, String> getMap() {
        // The base call runs before the three puts, so these keys win over any the base put under
        // the same name. Unset fields go in as null values.
        super.getMap();
        map.put("id", id);
        map.put("nextauditorId", nextauditorId);
        map.put("opinion", opinion);
        return map;
    }

    public String getId() {
        return id;
    }

    public String getNextauditorId() {
        return nextauditorId;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNextauditorId(String nextauditorId) {
        this.nextauditorId = nextauditorId;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public CancelFinalParams() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(id);
        parcel.writeString(nextauditorId);
        parcel.writeString(opinion);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, after the base class
     * consumes its own part.
     */
    protected CancelFinalParams(Parcel in) {
        super(in);
        id = in.readString();
        nextauditorId = in.readString();
        opinion = in.readString();
    }

    /**
     * Creator the Android Parcel machinery uses to rebuild single instances and arrays of this
     * type.
     */
    public static final Parcelable.Creator<CancelFinalParams> CREATOR = new Parcelable.Creator<CancelFinalParams>() {
        @Override
        public CancelFinalParams createFromParcel(Parcel source) {
            return new CancelFinalParams(source);
        }

        @Override
        public CancelFinalParams[] newArray(int size) {
            return new CancelFinalParams[size];
        }
    };
}
