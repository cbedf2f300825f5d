/*
 * Carries a content id plus reviewer ids and names as strings, exposing them two ways: getMap adds
 * them to the inherited map under the same key names, and the Parcelable methods copy them after
 * BaseParam's own data. The Parcel constructor must read the three fields in exactly the order
 * writeToParcel writes them.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CmsReviewParams extends BaseParam {
    private  String contentId ;
    private  String reviewerIds ;
    private  String reviewerNames ;

    public CmsReviewParams() {
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base map is filled first, so if the base put an entry with one of the three keys
        // below, this class's value would replace it.
        super.getMap();
        map.put("contentId",contentId);
        map.put("reviewerIds",reviewerIds);
        map.put("reviewerNames",reviewerNames);
        return map;
    }

    public String getReviewerIds() {
        return reviewerIds;
    }

    public String getReviewerNames() {
        return reviewerNames;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setReviewerIds(String reviewerIds) {
        this.reviewerIds = reviewerIds;
    }

    public void setReviewerNames(String reviewerNames) {
        this.reviewerNames = reviewerNames;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first; the Parcel constructor calls super(in) before its own reads, which
        // keeps both sides aligned.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.reviewerIds);
        dest.writeString(this.reviewerNames);
    }

    protected CmsReviewParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.reviewerIds = in.readString();
        this.reviewerNames = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CmsReviewParams> CREATOR = new Parcelable.Creator<CmsReviewParams>() {
        @Override
        public CmsReviewParams createFromParcel(Parcel source) {
            return new CmsReviewParams(source);
        }

        @Override
        public CmsReviewParams[] newArray(int size) {
            return new CmsReviewParams[size];
        }
    };
}
