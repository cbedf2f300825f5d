/*
 * Builds the request parameters for a media count query, which needs only a site id, and lets the
 * object pass through a Parcel.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 四级媒体个数
 */
public class NewMediaNumParams extends BaseParam {

    public NewMediaNumParams() {
    }

    private String siteId;

    public String getSiteId() {
        return siteId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The value sent is read from the UserSession instance each time getMap runs, so the
        // siteId field set through setSiteId does not reach the map; that field only travels in
        // the parcel.
        map.put("siteId", UserSession.getInstance().getSiteId());
        return map;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.siteId);
    }

    /**
     * Reads the base class part first, then siteId, matching writeToParcel.
     */
    protected NewMediaNumParams(Parcel in) {
        super(in);
        this.siteId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewMediaNumParams> CREATOR = new Parcelable.Creator<NewMediaNumParams>() {
        @Override
        public NewMediaNumParams createFromParcel(Parcel in) {
            return new NewMediaNumParams(in);
        }

        @Override
        public NewMediaNumParams[] newArray(int size) {
            return new NewMediaNumParams[size];
        }
    };
}
