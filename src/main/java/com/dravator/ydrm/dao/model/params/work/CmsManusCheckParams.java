/*
 * Carries a content id and an opinion text as request parameters. getMap adds both to the
 * inherited map after the base entries. writeToParcel and the protected constructor keep the order
 * base state, contentId, opinion.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CmsManusCheckParams extends BaseParam {

    private String contentId;
    private String opinion;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        // The opinion text goes in as given, null included, with no emptiness check.
        map.put("opinion", opinion);
        return map;
    }

    public String getContentId() {
        return contentId;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public CmsManusCheckParams() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(contentId);
        parcel.writeString(opinion);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Reads must follow writeToParcel; reading opinion first would swap the two strings.
     */
    protected CmsManusCheckParams(Parcel in) {
        super(in);
        contentId = in.readString();
        opinion = in.readString();
    }

    /**
     * Creator that Android uses to rebuild instances and arrays of this type from a Parcel.
     */
    public static final Parcelable.Creator<CmsManusCheckParams> CREATOR = new Parcelable.Creator<CmsManusCheckParams>() {
        @Override
        public CmsManusCheckParams createFromParcel(Parcel source) {
            return new CmsManusCheckParams(source);
        }

        @Override
        public CmsManusCheckParams[] newArray(int size) {
            return new CmsManusCheckParams[size];
        }
    };
}
