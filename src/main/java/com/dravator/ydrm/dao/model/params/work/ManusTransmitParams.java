/*
 * Carries an id, receiveIds, deptIds and an opinion, all as plain strings. getMap adds each one to
 * the inherited map after the base entries. The Parcel methods write them after the base data in
 * that same order, so CREATOR can rebuild the object.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ManusTransmitParams extends BaseParam {

	private String id;
	/**
	 * Held as a single string. This class passes it through in whatever form the caller built it,
	 * without splitting or checking it.
	 */
	private String receiveIds;
	private String deptIds;
	private String opinion;

	public ManusTransmitParams() {
	}

	public String getDeptIds() {
		return deptIds;
	}

	public String getId() {
		return id;
	}

	/**
	 * All four keys are always put, so an unset field reaches the map as a null value rather than
	 * being left out.
	 */
	@Override
	public HashMap<String, String> getMap() {
		super.getMap();
		map.put("id", id);
		map.put("receiveIds", receiveIds);
		map.put("deptIds", deptIds);
		map.put("opinion", opinion);
		return map;
	}

	/**
	 * @return: opinion
	 */

	public String getOpinion() {
		return opinion;
	}

	/**
	 * @return: receiveIds
	 */

	public String getReceiveIds() {
		return receiveIds;
	}

	/**
	 * @param : deptIds
	 *            要设置的 deptIds
	 */

	public void setDeptIds(String deptIds) {
		this.deptIds = deptIds;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param : opinion
	 *            要设置的 opinion
	 */

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

	/**
	 * @param : receiveIds
	 *            要设置的 receiveIds
	 */

	public void setReceiveIds(String receiveIds) {
		this.receiveIds = receiveIds;
	}

	/**
	 * The order is base data, id, receiveIds, deptIds, opinion, and the Parcel constructor reads
	 * in the same order. Since all four are strings, a mismatch would swap values rather than
	 * fail.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(id);
		dest.writeString(receiveIds);
		dest.writeString(deptIds);
		dest.writeString(opinion);
	}

	protected ManusTransmitParams(Parcel in) {
		super(in);
		id = in.readString();
		receiveIds = in.readString();
		deptIds = in.readString();
		opinion = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ManusTransmitParams> CREATOR = new Parcelable.Creator<ManusTransmitParams>() {

		@Override
		public ManusTransmitParams createFromParcel(Parcel source) {
			return new ManusTransmitParams(source);
		}

		@Override
		public ManusTransmitParams[] newArray(int size) {
			return new ManusTransmitParams[size];
		}
	};

}
