/*
 * Describes a share commit by id, task id, source and an integer request type. getMap puts the
 * three strings into the inherited map before calling the base getMap. requestType is not put in
 * the map and moves only through the Parcel and toString. The Parcel order is base data, id,
 * taskId, source, then requestType.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class CommitShareParams extends BaseParam {
	private String id;
	private String taskId;
	private String source;
	private int requestType;

	public CommitShareParams() {
	}

	public String getId() {
		return id;
	}

	@Override
	public HashMap<String, String> getMap() {
		map.put("id", id);
		// The map key is taskIds, not taskId, so the request name differs from the field name
		// here.
		map.put("taskIds", taskId);
		map.put("source", source);
		return super.getMap();
	}

	public int getRequestType() {
		return requestType;
	}

	public String getSource() {
		return source;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	@Override
	public String toString() {
		return "CommitShareParams{" +
				"id='" + id + '\'' +
				", taskId='" + taskId + '\'' +
				", requestType=" + requestType +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.id);
		dest.writeString(this.taskId);
		dest.writeString(this.source);
		// requestType is written last as an int, matching the readInt that is the constructor's
		// final read.
		dest.writeInt(this.requestType);
	}

	protected CommitShareParams(Parcel in) {
		super(in);
		this.id = in.readString();
		this.taskId = in.readString();
		this.source = in.readString();
		this.requestType = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<CommitShareParams> CREATOR = new Parcelable.Creator<CommitShareParams>() {
		@Override
		public CommitShareParams createFromParcel(Parcel source) {
			return new CommitShareParams(source);
		}

		@Override
		public CommitShareParams[] newArray(int size) {
			return new CommitShareParams[size];
		}
	};
}
