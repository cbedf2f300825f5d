/*
 * Carries an id for a list request, plus pageNum and pageSize held behind getters and setters.
 * getMap adds the id to the inherited map after the base entries. writeToParcel writes it after
 * the base data so CREATOR can rebuild the object.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ManuscriptListParams extends BaseParam {
	private String id;
	private int pageNum;
	private int pageSize;

	public ManuscriptListParams() {
	}

	public String getId() {
		return id;
	}

	/**
	 * Fills the base entries first, then adds id, replacing any base entry under the same key.
	 */
	@Override
	public HashMap<String, String> getMap() {
		super.getMap();
		map.put("id", id);
		return map;
	}

	public int getPageNum() {
		return pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(id);
	}

	/**
	 * This constructor is private, so Parcel-based instances come only through CREATOR. It reads
	 * the base data first and then id, as writeToParcel writes them.
	 */
	private ManuscriptListParams(Parcel in) {
		super(in);
		id = in.readString();
	}

	public static final Parcelable.Creator<ManuscriptListParams> CREATOR = new Parcelable.Creator<ManuscriptListParams>() {

		@Override
		public ManuscriptListParams createFromParcel(Parcel source) {
			return new ManuscriptListParams(source);
		}

		@Override
		public ManuscriptListParams[] newArray(int size) {
			return new ManuscriptListParams[size];
		}
	};

}
