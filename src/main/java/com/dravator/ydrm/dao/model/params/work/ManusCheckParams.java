/*
 * Carries an id, a next auditor id, an int type and an opinion text for a request. getMap adds
 * them to the inherited map after the base entries. The Parcel methods write them after the base
 * data, in declaration order, so CREATOR can rebuild the object.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ManusCheckParams extends BaseParam {

	private String id;
	private String nextAuditorId;
	/**
	 * Stored as an int and sent as text; it stays 0 if setType is never called.
	 */
	private int type;
	private String opinion;

	public ManusCheckParams() {
	}

	public String getId() {
		return id;
	}

	@Override
	public HashMap<String, String> getMap() {
		super.getMap();
		map.put("id", id);
		map.put("nextAuditorId", nextAuditorId);
		// For example, type 1 becomes "1". The other three values are strings put as they are,
		// nulls included.
		map.put("type", String.valueOf(type));
		map.put("opinion", opinion);
		return map;
	}

	public String getNextAuditorId() {
		return nextAuditorId;
	}

	public String getOpinion() {
		return opinion;
	}

	public int getType() {
		return type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNextAuditorId(String nextAuditorId) {
		this.nextAuditorId = nextAuditorId;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The order is id, nextAuditorId, type, opinion. The constructor must read the int third, or
	 * readString and readInt would misread the Parcel's bytes.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(id);
		dest.writeString(nextAuditorId);
		dest.writeInt(type);
		dest.writeString(opinion);
	}

	protected ManusCheckParams(Parcel in) {
		super(in);
		id = in.readString();
		nextAuditorId = in.readString();
		type = in.readInt();
		opinion = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ManusCheckParams> CREATOR = new Parcelable.Creator<ManusCheckParams>() {

		@Override
		public ManusCheckParams createFromParcel(Parcel source) {
			return new ManusCheckParams(source);
		}

		@Override
		public ManusCheckParams[] newArray(int size) {
			return new ManusCheckParams[size];
		}
	};

}
