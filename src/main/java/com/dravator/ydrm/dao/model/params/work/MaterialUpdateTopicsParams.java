/*
 * Carries topicIds and a materialId as strings. getMap adds both under their field names after the
 * base entries. The Parcel methods write topicIds, then materialId, after the base data, so
 * CREATOR can rebuild the object.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class MaterialUpdateTopicsParams extends BaseParam {


/**
 * Held as one string, which the class passes through unchanged without splitting or checking it.
 */
private String topicIds;
private String materialId;

	public MaterialUpdateTopicsParams() {
	}


	@Override
	public HashMap<String, String> getMap() {
		super.getMap();
		map.put("topicIds", topicIds);
		map.put("materialId", materialId);
		return map;
		}


	public String getMaterialId() {
		return materialId;
	}

	public String getTopicIds() {
		return topicIds;
	}

	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}

	public void setTopicIds(String topicIds) {
		this.topicIds = topicIds;
	}

	/**
	 * Writes topicIds before materialId, and the Parcel constructor reads in that order. Swapping
	 * the two reads would exchange the values without any error.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(topicIds);
		dest.writeString(materialId);
	}

	protected MaterialUpdateTopicsParams(Parcel in) {
		super(in);
		topicIds = in.readString();
		materialId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<MaterialUpdateTopicsParams> CREATOR = new Parcelable.Creator<MaterialUpdateTopicsParams>() {

		@Override
		public MaterialUpdateTopicsParams createFromParcel(Parcel source) {
			return new MaterialUpdateTopicsParams(source);
		}

		@Override
		public MaterialUpdateTopicsParams[] newArray(int size) {
			return new MaterialUpdateTopicsParams[size];
		}
	};
}
