/*
 * Carries six string values for a request: id, channel type, column id, column name, channel id
 * and paper date. getMap adds each value to the inherited map under its field name, after the base
 * entries. The Parcel methods write them in a fixed order after the base data, so CREATOR can
 * rebuild the object in another Android component.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class IssueManusParams extends BaseParam {

	private String id;
	private String channelType;
	private String columnId;
	private String columnName;
	private String channelId;
	private String paperDate;

	public IssueManusParams() {
	}
	
	public String getChannelId() {
		return channelId;
	}

	public String getChannelType() {
		return channelType;
	}

	public String getColumnId() {
		return columnId;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getId() {
		return id;
	}

	/**
	 * Calls the base getMap first so the inherited map already holds the base entries, then adds
	 * the six fields. A null field is still put as a key with a null value, because HashMap
	 * accepts null values.
	 */
	@Override
	public HashMap<String, String> getMap() {
		super.getMap();
		map.put("id", id);
		map.put("channelType", channelType);
		map.put("columnId", columnId);
		map.put("columnName", columnName);
		map.put("channelId", channelId);
		map.put("paperDate", paperDate);
		return map;
	}

	public String getPaperDate() {
		return paperDate;
	}

	/**
	 * Reads the six strings in the order writeToParcel writes them after the base data. It reads
	 * no base fields, so the Parcel must already be positioned past them.
	 */
	public void readFromParcel(Parcel in) {
		id = in.readString();
		channelType = in.readString();
		channelId = in.readString();
		columnId = in.readString();
		columnName = in.readString();
		paperDate = in.readString();
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPaperDate(String paperDate) {
		this.paperDate = paperDate;
	}

	/**
	 * The order is base data, id, channelType, channelId, columnId, columnName, paperDate.
	 * channelId comes before columnId here, unlike the field declarations, and the Parcel
	 * constructor mirrors exactly this order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(id);
		dest.writeString(channelType);
		dest.writeString(channelId);
		dest.writeString(columnId);
		dest.writeString(columnName);
		dest.writeString(paperDate);
	}
	
	/**
	 * The reads must match writeToParcel's order. Since all six are strings, swapping two reads
	 * would not fail; it would silently put one field's value into another.
	 */
	protected IssueManusParams(Parcel in) {
		super(in);
		id = in.readString();
		channelType = in.readString();
		channelId = in.readString();
		columnId = in.readString();
		columnName = in.readString();
		paperDate = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Android needs this Parcelable creator to rebuild single instances and arrays of this type
	 * from a Parcel.
	 */
	public static final Parcelable.Creator<IssueManusParams> CREATOR = new Parcelable.Creator<IssueManusParams>() {

		@Override
		public IssueManusParams createFromParcel(Parcel source) {
			return new IssueManusParams(source);
		}

		@Override
		public IssueManusParams[] newArray(int size) {
			return new IssueManusParams[size];
		}
	};
}
