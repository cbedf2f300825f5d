/*
 * Holds seven string fields describing a site and copies them to and from an Android Parcel.
 * writeToParcel writes apiSign, code, domain, guidePic, id, lesseeId and name in that order, and
 * the Parcel constructor reads them back in the same order. Adding, removing or reordering a field
 * means changing both places together; the CREATOR rebuilds instances from a parcel.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class SiteInfoResponse extends BaseResponse implements Parcelable {


    private String apiSign;
    private String code;
    private String domain;
    private String guidePic;
    private String id;
    private String lesseeId;
    private String name;

    public String getApiSign() {
        return apiSign;
    }

    public String getCode() {
        return code;
    }

    public String getDomain() {
        return domain;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public String getId() {
        return id;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getName() {
        return name;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SiteInfoResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these seven strings are written, with no call to the superclass, so the reading
        // constructor likewise starts straight at apiSign. writeString accepts null, and the
        // matching readString returns null for it.
        dest.writeString(this.apiSign);
        dest.writeString(this.code);
        dest.writeString(this.domain);
        dest.writeString(this.guidePic);
        dest.writeString(this.id);
        dest.writeString(this.lesseeId);
        dest.writeString(this.name);
    }


    protected SiteInfoResponse(Parcel in) {
        // Each readString takes the next value written above; swapping two lines would silently
        // put one field's text into another.
        this.apiSign = in.readString();
        this.code = in.readString();
        this.domain = in.readString();
        this.guidePic = in.readString();
        this.id = in.readString();
        this.lesseeId = in.readString();
        this.name = in.readString();
    }

    public static final Creator<SiteInfoResponse> CREATOR = new Creator<SiteInfoResponse>() {
        @Override
        public SiteInfoResponse createFromParcel(Parcel source) {
            return new SiteInfoResponse(source);
        }

        @Override
        public SiteInfoResponse[] newArray(int size) {
            return new SiteInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
