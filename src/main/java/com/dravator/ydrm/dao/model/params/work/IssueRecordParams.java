/*
 * Carries a sourceId and a source string for a request. It adds both to the inherited parameter
 * map and writes them to a Parcel after the base data, so CREATOR can rebuild the object.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class IssueRecordParams extends BaseParam {

	private String sourceId;
	private String source;

	public IssueRecordParams() {
	}
	
	/**
	 * Fills the base entries first, then adds sourceId and source, and returns the same inherited
	 * map instance.
	 */
	@Override
	public HashMap<String, String> getMap() {
		super.getMap();
		map.put("sourceId", sourceId);
		map.put("source", source);
		return map;
	}

	public String getSource() {
		return source;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(sourceId);
		dest.writeString(source);
	}

	/**
	 * Reads sourceId before source, matching writeToParcel. Both are strings, so a swapped order
	 * would not fail; it would only exchange the two values.
	 */
	protected IssueRecordParams(Parcel in) {
		super(in);
		sourceId = in.readString();
		source = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<IssueRecordParams> CREATOR = new Parcelable.Creator<IssueRecordParams>() {

		@Override
		public IssueRecordParams createFromParcel(Parcel source) {
			return new IssueRecordParams(source);
		}

		@Override
		public IssueRecordParams[] newArray(int size) {
			return new IssueRecordParams[size];
		}
	};

}
