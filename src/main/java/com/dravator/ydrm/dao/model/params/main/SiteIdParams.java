/*
 * Request parameters keyed by a site id. The user id is taken from the UserSession singleton
 * whenever an instance is created, whether through the public constructor or from a parcel. getMap
 * adds siteId to the inherited map, and getId and setId read and write siteId.
 */
package com.dravator.ydrm.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class SiteIdParams extends BaseParam  {
    private String siteId;

    /**
     * Restores only siteId from the parcel and seeds userId from the session. It mirrors
     * writeToParcel, which writes only siteId, so the two must change together.
     */
    protected SiteIdParams(Parcel in) {
        siteId = in.readString();
        setUserId(UserSession.getInstance().getUserId());
    }

    public String getId() {
        return siteId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("siteId", siteId);
        return map;
    }

    public void setId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only siteId goes into the parcel and userId is not written; the receiving side sets
        // userId from the session instead, so the restored value is whatever the session holds
        // there.
        dest.writeString(siteId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SiteIdParams() {
        setUserId(UserSession.getInstance().getUserId());
    }

    public static final Parcelable.Creator<SiteIdParams> CREATOR = new Parcelable.Creator<SiteIdParams>() {
        @Override
        public SiteIdParams createFromParcel(Parcel in) {
            return new SiteIdParams(in);
        }

        @Override
        public SiteIdParams[] newArray(int size) {
            return new SiteIdParams[size];
        }
    };
}
