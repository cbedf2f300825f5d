/*
 * Carries manusId, nextId and opinion for a give-back request, both as a Parcel and as a string
 * map. writeToParcel and the Parcel constructor keep the same order: base part, manusId, nextId,
 * opinion.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class GiveBackParams extends BaseParam  {

    private String manusId;
    private String nextId;
    private String opinion;

    public String getManusId() {
        return manusId;
    }

    public void setManusId(String manusId) {
        this.manusId = manusId;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.manusId);
        dest.writeString(this.nextId);
        dest.writeString(this.opinion);
    }


    /**
     * Calls the base getMap for its effect and ignores its return value. It then puts the three
     * keys into the inherited map, replacing any entry of the same name, and returns that map. A
     * null field is stored as a null value, not skipped.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("manusId", manusId);
        map.put("nextId", nextId);
        map.put("opinion", opinion);
        return map;
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, which reads the values back
     * in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<GiveBackParams> CREATOR = new Parcelable.Creator<GiveBackParams>() {
        @Override
        public GiveBackParams createFromParcel(Parcel source) {
            return new GiveBackParams(source);
        }

        @Override
        public GiveBackParams[] newArray(int size) {
            return new GiveBackParams[size];
        }
    };

    public GiveBackParams() {
    }

    protected GiveBackParams(Parcel in) {
        super(in);
        this.manusId = in.readString();
        this.nextId = in.readString();
        this.opinion = in.readString();
    }
}
