/*
 * Wraps a list of ShareInfo records and parcels it with the untyped list methods. Those methods
 * store each element with its type, so the reader needs only a class loader.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ShareResponse extends BaseResponse implements Parcelable {


    private List<ShareInfo> list;

    public List<ShareInfo> getList() {
        return list;
    }

    public void setList(List<ShareInfo> list) {
        this.list = list;
    }

    public ShareResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element as a type-tagged value; for a ShareInfo that is its class
        // name followed by its own writeToParcel output.
        dest.writeList(this.list);
    }

    protected ShareResponse(Parcel in) {
        // A fresh ArrayList is created first because readList appends into an existing list; as a
        // result, list is never null after unparcelling.
        this.list = new ArrayList<ShareInfo>();
        in.readList(this.list, ShareInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareResponse> CREATOR = new Parcelable.Creator<ShareResponse>() {
		@Override
		public ShareResponse createFromParcel(Parcel source) {
			return new ShareResponse(source);
		}

		@Override
		public ShareResponse[] newArray(int size) {
			return new ShareResponse[size];
		}
	};
}
