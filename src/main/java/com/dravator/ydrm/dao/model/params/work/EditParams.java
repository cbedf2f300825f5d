/*
 * Holds the fields for an edit request: the next auditor id, the item id, title, content,
 * description and a JSON parameter string. getMap puts all six into the inherited map, then
 * returns the base getMap result. It replaces a null or empty description or paramJson with an
 * empty string. The Parcel side writes and reads only these six strings, in the same order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class EditParams extends BaseParam {
	private String nextAuditorId;
	private String id;
	private String title;
	private String content;
	private String description;
	private String paramJson;

	public EditParams() {
	}

	public String getContent() {
		return content;
	}

	public String getDescription() {
		return description;
	}

	public String getId() {
		return id;
	}

	@Override
	public HashMap<String, String> getMap() {
		map.put("nextAuditorId", nextAuditorId);
		map.put("id", id);
		map.put("title", title);
		map.put("content", content);
		// TextUtils.isEmpty is true for both null and a zero-length string, so a null description
		// is sent as an empty string rather than null; the four keys above may still carry null.
		map.put("description",TextUtils.isEmpty(description)?"":description);
		map.put("paramJson",!TextUtils.isEmpty(paramJson)?paramJson:"");
		return super.getMap();
	}

	public String getNextAuditorId() {
		return nextAuditorId;
	}

	public String getParamJson() {
		return paramJson;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNextAuditorId(String nextAuditorId) {
		this.nextAuditorId = nextAuditorId;
	}

	public void setParamJson(String paramJson) {
		this.paramJson = paramJson;
	}

	public void setTitle(String title) {
		this.title = title;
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
		// The write order nextAuditorId, id, title, content, description, paramJson must match the
		// constructor's six readString calls one for one.
		dest.writeString(this.nextAuditorId);
		dest.writeString(this.id);
		dest.writeString(this.title);
		dest.writeString(this.content);
		dest.writeString(this.description);
		dest.writeString(this.paramJson);
	}

	protected EditParams(Parcel in) {
		this.nextAuditorId = in.readString();
		this.id = in.readString();
		this.title = in.readString();
		this.content = in.readString();
		this.description = in.readString();
		this.paramJson = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * createFromParcel hands the Parcel to the protected constructor; newArray only allocates an
	 * array whose slots are all null.
	 */
	public static final Parcelable.Creator<EditParams> CREATOR = new Parcelable.Creator<EditParams>() {
		@Override
		public EditParams createFromParcel(Parcel source) {
			return new EditParams(source);
		}

		@Override
		public EditParams[] newArray(int size) {
			return new EditParams[size];
		}
	};
}
