package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Detail lookup by id and contentType.
 */
public class DetailParams extends BaseParam {
	private int contentType;
	private String id;

	public DetailParams() {
	}

	public int getContentType() {
		return contentType;
	}

	public String getId() {
		return id;
	}

	@Override
	public HashMap<String, String> getMap() {
		map.put("id", id);
		// contentType is sent as its decimal string. An unset value is sent as "0".
		map.put("contentType", String.valueOf(contentType));
		return super.getMap();
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Flatten this object in to a Parcel.
	 *
	 * @param dest  The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written.
	 *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only contentType and then id are written. The constructor reads the int before the
		// string, and swapping either side corrupts both fields.
		dest.writeInt(this.contentType);
		dest.writeString(this.id);
	}

	protected DetailParams(Parcel in) {
		this.contentType = in.readInt();
		this.id = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DetailParams> CREATOR = new Parcelable.Creator<DetailParams>() {
		@Override
		public DetailParams createFromParcel(Parcel source) {
			return new DetailParams(source);
		}

		@Override
		public DetailParams[] newArray(int size) {
			return new DetailParams[size];
		}
	};
}
