/*
 * Carries two strings, userIds and userNames, and parcels them after the BaseResponse part.
 * Instances are also the elements of CmsCommonCheckListResponse's list, whose constructor rebuilds
 * them through the CREATOR here.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class CmsCommonCheckResponse extends BaseResponse {
    private String userIds;
    private String userNames;

    public CmsCommonCheckResponse() {
    }

    public String getUserIds() {
        return userIds;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes userIds, then userNames. The constructor reads in the same order, so swapping one
        // line without the other would exchange the two values.
        dest.writeString(this.userIds);
        dest.writeString(this.userNames);
    }

    protected CmsCommonCheckResponse(Parcel in) {
        super(in);
        this.userIds = in.readString();
        this.userNames = in.readString();
    }

    public static final Creator<CmsCommonCheckResponse> CREATOR = new Creator<CmsCommonCheckResponse>() {
        @Override
        public CmsCommonCheckResponse createFromParcel(Parcel source) {
            return new CmsCommonCheckResponse(source);
        }

        @Override
        public CmsCommonCheckResponse[] newArray(int size) {
            return new CmsCommonCheckResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
