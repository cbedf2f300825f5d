/*
 * Collects a keyword, a types string, a department id string, and a page number and size for a
 * request. getMap lets the base fill the shared map first, then adds all five, turning the two
 * ints into decimal strings. The Parcel order is base data, keyword, deptIds, types, pageNum,
 * pageSize. This differs from the getMap order and must match the constructor's reads.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class DeptMaunsParams extends BaseParam {
	private String keyword;
	private String types;
	private String deptIds;
	private int pageNum;
	/**
	 * pageSize has no default, so an unset value reaches the map as the string 0.
	 */
	private int pageSize;

	public DeptMaunsParams() {
	}

	public String getDeptIds() {
		return deptIds;
	}

	public String getKeyword() {
		return keyword;
	}

	@Override
	public HashMap<String, String> getMap() {
		super.getMap();
		map.put("keyword", keyword);
		map.put("types", types);
		map.put("deptIds", deptIds);
		// String.valueOf turns, for example, pageNum 3 and pageSize 20 into the strings 3 and 20.
		map.put("pageNum", String.valueOf(pageNum));
		map.put("pageSize", String.valueOf(pageSize));
		return map;
	}

	public int getPageNum() {
		return pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getTypes() {
		return types;
	}

	public void setDeptIds(String deptIds) {
		this.deptIds = deptIds;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setTypes(String types) {
		this.types = types;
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
		super.writeToParcel(dest, flags);
		dest.writeString(this.keyword);
		// deptIds is written before types, and the constructor reads them in that order too;
		// swapping only one side would swap the two values.
		dest.writeString(this.deptIds);
		dest.writeString(this.types);
		dest.writeInt(this.pageNum);
		dest.writeInt(this.pageSize);
	}

	protected DeptMaunsParams(Parcel in) {
		super(in);
		this.keyword = in.readString();
		this.deptIds = in.readString();
		this.types = in.readString();
		this.pageNum = in.readInt();
		this.pageSize = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DeptMaunsParams> CREATOR = new Parcelable.Creator<DeptMaunsParams>() {
		@Override
		public DeptMaunsParams createFromParcel(Parcel source) {
			return new DeptMaunsParams(source);
		}

		@Override
		public DeptMaunsParams[] newArray(int size) {
			return new DeptMaunsParams[size];
		}
	};
}
