/*
 * Holds one attachIds string for a request, adding it to the inherited map after the base getMap
 * has run and writing it to a Parcel after the base data.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class DeleteClueAttackesParams extends BaseParam {
	private String attachIds;

	public DeleteClueAttackesParams() {
	}

	public String getAttachIds() {
		return attachIds;
	}

	@Override
	public HashMap<String, String> getMap() {
		// super.getMap() runs first and its return value is ignored; the shared map field is
		// returned instead, so attachIds is put last and replaces any base entry with that key.
		super.getMap();
		map.put("attachIds", attachIds);
		return map;
	}

	public void setAttachIds(String attachIds) {
		this.attachIds = attachIds;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.attachIds);
	}

	protected DeleteClueAttackesParams(Parcel in) {
		super(in);
		this.attachIds = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DeleteClueAttackesParams> CREATOR = new Parcelable.Creator<DeleteClueAttackesParams>() {
		@Override
		public DeleteClueAttackesParams createFromParcel(Parcel source) {
			return new DeleteClueAttackesParams(source);
		}

		@Override
		public DeleteClueAttackesParams[] newArray(int size) {
			return new DeleteClueAttackesParams[size];
		}
	};
}
