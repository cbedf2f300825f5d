/*
 * Wraps a single id for a request, sending it in getMap under the key ids and carrying it through
 * a Parcel after the base data.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CutOffLiveParams extends BaseParam {
	private String id;

	public CutOffLiveParams() {
	}

	public String getId() {
		return id;
	}

	@Override
	public HashMap<String, String> getMap() {
		// One id string fills the plural key ids, so the field name and the key differ.
		map.put("ids", id);
		return super.getMap();
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base data precedes id; the constructor reads in the same order by starting with
		// super(in).
		super.writeToParcel(dest, flags);
		dest.writeString(this.id);
	}

	protected CutOffLiveParams(Parcel in) {
		super(in);
		this.id = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<CutOffLiveParams> CREATOR = new Parcelable.Creator<CutOffLiveParams>() {
		@Override
		public CutOffLiveParams createFromParcel(Parcel source) {
			return new CutOffLiveParams(source);
		}

		@Override
		public CutOffLiveParams[] newArray(int size) {
			return new CutOffLiveParams[size];
		}
	};
}
