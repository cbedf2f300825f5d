/*
 * Holds one task id string, added to the inherited map under the key id after the base getMap runs
 * and written to a Parcel after the base data.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class DeleteTaskParams extends BaseParam {
	private String id;

	public DeleteTaskParams() {
	}

	public String getId() {
		return id;
	}

	@Override
	public HashMap<String, String> getMap() {
		// Calling the base first means the id put next replaces any id entry the base may have
		// placed; the shared map field, not super's return value, is returned.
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
		dest.writeString(this.id);
	}

	protected DeleteTaskParams(Parcel in) {
		super(in);
		this.id = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DeleteTaskParams> CREATOR = new Parcelable.Creator<DeleteTaskParams>() {
		@Override
		public DeleteTaskParams createFromParcel(Parcel source) {
			return new DeleteTaskParams(source);
		}

		@Override
		public DeleteTaskParams[] newArray(int size) {
			return new DeleteTaskParams[size];
		}
	};
}
