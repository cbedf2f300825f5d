/*
 * Builds the request map for a page of circulating manuscripts and carries it as a Parcel. getMap
 * adds keyword only when it is non-empty and then returns super.getMap(), so the keys
 * BaseListParams adds come along. The parcel holds the parent's state followed by keyword.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseListParams;

import java.util.HashMap;

/**
 * A page of manuscripts in circulation, optionally filtered by keyword.
 */
public class TransferListParams extends BaseListParams {
    private String keyword;

    public TransferListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // A null or "" keyword leaves the key out entirely, so the request carries no keyword
        // field at all.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        return super.getMap();
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
    }

    /**
     * Reads the parent's state first and then keyword, mirroring writeToParcel.
     */
    protected TransferListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
    }

    public static final Creator<TransferListParams> CREATOR = new Creator<TransferListParams>() {
        @Override
        public TransferListParams createFromParcel(Parcel source) {
            return new TransferListParams(source);
        }

        @Override
        public TransferListParams[] newArray(int size) {
            return new TransferListParams[size];
        }
    };
}
