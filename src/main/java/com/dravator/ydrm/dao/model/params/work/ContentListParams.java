/*
 * Builds paging parameters for a list request that is filtered either by channel or by state,
 * chosen by the isContent flag. getMap puts the filter key, then pageNum and pageSize as decimal
 * strings, and returns the base getMap result. The Parcel side carries only this class's five
 * fields, read back in the order they are written.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class ContentListParams extends BaseParam {
	private String channelId;
	private int pageNum;
	/**
	 * Defaults to 10 rows per page until setPageSize changes it.
	 */
	private int pageSize = 10;
	private boolean isContent;
	private int state;

	public ContentListParams() {
	}



	public String getChannelId() {
		return channelId;
	}

	@Override
	public HashMap<String, String> getMap() {
		// With isContent false only channelId is sent; with true only state is. For example,
		// isContent=false, channelId "c1" and pageNum 2 give channelId=c1, pageNum=2, pageSize=10.
		if (!isContent) {
			map.put("channelId", channelId );
		} else {
			map.put("state", String.valueOf(state));
		}
		map.put("pageNum", String.valueOf(pageNum));
		map.put("pageSize", String.valueOf(pageSize));
		return super.getMap();
	}

	public int getPageNum() {
		return pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getState() {
		return state;
	}

	public boolean isContent() {
		return isContent;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setContent(boolean content) {
		isContent = content;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.channelId);
		dest.writeInt(this.pageNum);
		dest.writeInt(this.pageSize);
		// The boolean is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
		dest.writeByte(this.isContent ? (byte) 1 : (byte) 0);
		dest.writeInt(this.state);
	}

	protected ContentListParams(Parcel in) {
		this.channelId = in.readString();
		this.pageNum = in.readInt();
		this.pageSize = in.readInt();
		this.isContent = in.readByte() != 0;
		this.state = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ContentListParams> CREATOR = new Parcelable.Creator<ContentListParams>() {
		@Override
		public ContentListParams createFromParcel(Parcel source) {
			return new ContentListParams(source);
		}

		@Override
		public ContentListParams[] newArray(int size) {
			return new ContentListParams[size];
		}
	};
}
