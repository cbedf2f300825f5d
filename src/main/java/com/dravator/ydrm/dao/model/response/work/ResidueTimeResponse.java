/*
 * Holds a server reply with a time value kept as a string, a prompt text, an int flag, a type
 * string and a nested ImUserBean, and makes it Parcelable after the BaseResponse part.
 * writeToParcel and the Parcel constructor use one fixed order that ends with imUser.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class ResidueTimeResponse extends BaseResponse implements Parcelable {

	/**
	 * Kept as a string exactly as set; nothing here parses it into a number or a duration.
	 */
	private String residueTime;
	private String prompt;
	private int flag;
	private String type;
	private ImUserBean imUser;

	public int getFlag() {
		return flag;
	}

	public ImUserBean getImUser() {
		return imUser;
	}

	public String getPrompt() {
		return prompt;
	}

	public String getResidueTime() {
		return residueTime;
	}

	public String getType() {
		return type;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setImUser(ImUserBean imUser) {
		this.imUser = imUser;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public void setResidueTime(String residueTime) {
		this.residueTime = residueTime;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.residueTime);
		dest.writeString(this.prompt);
		dest.writeInt(this.flag);
		dest.writeString(this.type);
		// imUser goes through writeParcelable, which records its class name, so the constructor
		// resolves it with ImUserBean's class loader; a null imUser reads back as null.
		dest.writeParcelable(this.imUser, flags);
	}

	public ResidueTimeResponse() {
	}

	protected ResidueTimeResponse(Parcel in) {
		// The base part is read first, as written by super.writeToParcel.
		super(in);
		this.residueTime = in.readString();
		this.prompt = in.readString();
		this.flag = in.readInt();
		this.type = in.readString();
		this.imUser = in.readParcelable(ImUserBean.class.getClassLoader());
	}

	public static final Parcelable.Creator<ResidueTimeResponse> CREATOR = new Parcelable.Creator<ResidueTimeResponse>() {
		@Override
		public ResidueTimeResponse createFromParcel(Parcel source) {
			return new ResidueTimeResponse(source);
		}

		@Override
		public ResidueTimeResponse[] newArray(int size) {
			return new ResidueTimeResponse[size];
		}
	};
}
