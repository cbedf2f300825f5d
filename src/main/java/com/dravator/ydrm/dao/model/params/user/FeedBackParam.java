/*
 * Request parameters for submitting feedback. getMap sends the content, a numeric type, a site id
 * and an optional contact string. When no site id was set, getMap takes it from the UserSession
 * singleton and keeps it in the field, so later calls and parcel writes reuse it. The four fields
 * are parcelled after the base data in the order siteId, contactInfo, type, content, which both
 * the Parcel constructor and readFromParcel follow.
 */
package com.dravator.ydrm.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class FeedBackParam extends BaseParam {

    private String siteId;
    private int type;
    private String content;
    private String contactInfo;

    public FeedBackParam() {
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getContent() {
        return content;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // TextUtils.isEmpty treats null and "" alike, so either one triggers the session lookup.
        if (TextUtils.isEmpty(siteId)) {
            siteId = UserSession.getInstance().getSiteId();
        }
        // contactInfo is left out of the map entirely when it is null or empty, rather than being
        // sent as an empty value.
        if (!TextUtils.isEmpty(contactInfo)) {
            map.put("contactInfo", contactInfo);
        }
        map.put("siteId", siteId);
        // Concatenation gives the decimal form, so type 2 becomes "2", and an unset type sends
        // "0".
        map.put("type", type + "");
        map.put("content", content);
        return map;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getType() {
        return type;
    }

    public void readFromParcel(Parcel in) {
        siteId = in.readString();
        contactInfo = in.readString();
        type = in.readInt();
        content = in.readString();
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.siteId);
        dest.writeString(this.contactInfo);
        dest.writeInt(this.type);
        dest.writeString(this.content);
    }

    protected FeedBackParam(Parcel in) {
        super(in);
        this.siteId = in.readString();
        this.contactInfo = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<FeedBackParam> CREATOR = new Parcelable.Creator<FeedBackParam>() {
        @Override
        public FeedBackParam createFromParcel(Parcel source) {
            return new FeedBackParam(source);
        }

        @Override
        public FeedBackParam[] newArray(int size) {
            return new FeedBackParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
