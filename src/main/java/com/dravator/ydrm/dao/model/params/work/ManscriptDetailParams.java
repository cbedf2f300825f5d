/*
 * Carries a single id for a request. It adds the id to the inherited map after the base entries
 * and writes it to a Parcel after the base data.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ManscriptDetailParams extends BaseParam {

	private String id;

	public ManscriptDetailParams() {
	}

	public String getId() {
		return id;
	}

	/**
	 * The base map is filled first, so if the base had put an "id" entry, this class's id replaces
	 * it.
	 */
	@Override
	public HashMap<String, String> getMap() {
		super.getMap();
		map.put("id", id);
		return map;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(id);
	}

	/**
	 * Reads id after the base data, mirroring the order in writeToParcel.
	 */
	protected ManscriptDetailParams(Parcel in) {
		super(in);
		id = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ManscriptDetailParams> CREATOR = new Parcelable.Creator<ManscriptDetailParams>() {

		@Override
		public ManscriptDetailParams createFromParcel(Parcel source) {
			return new ManscriptDetailParams(source);
		}

		@Override
		public ManscriptDetailParams[] newArray(int size) {
			return new ManscriptDetailParams[size];
		}
	};

}
