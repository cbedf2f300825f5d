/*
 * Wraps a single sourceId string, putting it into the inherited map under the same key before the
 * base getMap runs and writing it to a Parcel after the base data.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class DiffchannelsParams extends BaseParam {
	private String sourceId;

	public DiffchannelsParams() {
	}

	@Override
	public HashMap<String, String> getMap() {
		// The put happens before super.getMap(), and that call's result is what this method
		// returns.
		map.put("sourceId", sourceId);
		return super.getMap();
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// super.writeToParcel must stay first to match the super(in) call that starts the Parcel
		// constructor.
		super.writeToParcel(dest, flags);
		dest.writeString(this.sourceId);
	}

	protected DiffchannelsParams(Parcel in) {
		super(in);
		this.sourceId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DiffchannelsParams> CREATOR = new Parcelable.Creator<DiffchannelsParams>() {
		@Override
		public DiffchannelsParams createFromParcel(Parcel source) {
			return new DiffchannelsParams(source);
		}

		@Override
		public DiffchannelsParams[] newArray(int size) {
			return new DiffchannelsParams[size];
		}
	};
}
