/*
 * Carries six String values for saving an interview entry and passes them on as a Parcel and as a
 * string map. The Parcel order is id, times, content, needCar, manuIds, materialIds on both the
 * write and the read side. getMap always puts the first four values, and adds materialIds and
 * manuIds only when they hold text.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class InterviewSaveParams extends BaseParam {


    /**
     * manuIds : 编辑人小编
     * materialIds : 资料
     */

    private String id;
    private String times;
    private String content;
    /**
     * Although needCar is a String, getMap wraps it in String.valueOf, so a null needCar is sent
     * as the text "null".
     */
    private String needCar;
    private String manuIds;
    private String materialIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNeedCar() {
        return needCar;
    }

    public void setNeedCar(String needCar) {
        this.needCar = needCar;
    }

    public String getManuIds() {
        return manuIds;
    }

    public void setManuIds(String manuIds) {
        this.manuIds = manuIds;
    }

    public String getMaterialIds() {
        return materialIds;
    }

    public void setMaterialIds(String materialIds) {
        this.materialIds = materialIds;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base part, then the six values in declaration order. The Parcel constructor must
     * read them back in this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.times);
        dest.writeString(this.content);
        dest.writeString(this.needCar);
        dest.writeString(this.manuIds);
        dest.writeString(this.materialIds);
    }


    /**
     * Runs the base getMap first and ignores its result. id, content and times are put as they
     * are, nulls included. materialIds and manuIds are added only when TextUtils.isEmpty is false,
     * meaning the value is neither null nor "". For example, a manuIds of "" adds no manuIds key
     * in this call. Returns the inherited map.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        map.put("needCar", String.valueOf(needCar));
        map.put("content", content);
        map.put("times", times);
        if (!TextUtils.isEmpty(materialIds)) {
            map.put("materialIds", materialIds);
        }
        if (!TextUtils.isEmpty(manuIds)) {
            map.put("manuIds", manuIds);
        }

        return map;
    }

    public static final Parcelable.Creator<InterviewSaveParams> CREATOR = new Parcelable.Creator<InterviewSaveParams>() {
        @Override
        public InterviewSaveParams createFromParcel(Parcel source) {
            return new InterviewSaveParams(source);
        }

        @Override
        public InterviewSaveParams[] newArray(int size) {
            return new InterviewSaveParams[size];
        }
    };

    public InterviewSaveParams() {
    }

    /**
     * Reads the base part, then the six values in the order writeToParcel wrote them.
     */
    protected InterviewSaveParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.times = in.readString();
        this.content = in.readString();
        this.needCar = in.readString();
        this.manuIds = in.readString();
        this.materialIds = in.readString();
    }
}
