/*
 * Describes one user entry with account, department, contact and sharing details, and makes it
 * Parcelable without extending BaseResponse. Three methods move the same 15 fields in the same
 * order. writeToParcel writes them, the Parcel constructor reads them into a new instance, and
 * readFromParcel reads them into an existing one. isShared is stored as an int but is also exposed
 * as a boolean through isShared() and setShared().
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareUserBean implements Parcelable {
	private String account;
	private int authority;
	private String deptId;
	private String deptName;
	private String email;
	private String headImg;
	private String id;
	private int isAdmin;
	/**
	 * The int form is what gets parcelled; the boolean accessors convert on each call.
	 */
	private int isShared;
	private String lesseeId;
	private String name;
	private String password;
	private String phone;
	private String sign;
	/**
	 * An int with no range check; any value is stored and parcelled as set.
	 */
	private int totalSize;

	public String getAccount() {
		return account;
	}

	public int getAuthority() {
		return authority;
	}

	public String getDeptId() {
		return deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getEmail() {
		return email;
	}

	public String getHeadImg() {
		return headImg;
	}

	public String getId() {
		return id;
	}

	public int getIsAdmin() {
		return isAdmin;
	}

	public int getIsShared() {
		return isShared;
	}

	public String getLesseeId() {
		return lesseeId;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public String getPhone() {
		return phone;
	}

	public String getSign() {
		return sign;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public boolean isShared() {
		// Only the exact value 1 counts as shared: 0 gives false, and so would 2 or -1.
		return (isShared == 1 ? true : false);
	}

	/**
	 * Overwrites every field of this instance from source, in the order writeToParcel uses, so it
	 * must change whenever that order does. The Parcel constructor repeats the same sequence.
	 */
	public void readFromParcel(Parcel source) {
		account = source.readString();
		authority = source.readInt();
		deptId = source.readString();
		deptName = source.readString();
		email = source.readString();
		headImg = source.readString();
		id = source.readString();
		isAdmin = source.readInt();
		isShared = source.readInt();
		lesseeId = source.readString();
		name = source.readString();
		password = source.readString();
		phone = source.readString();
		sign = source.readString();
		totalSize = source.readInt();
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setAuthority(int authority) {
		this.authority = authority;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsAdmin(int isAdmin) {
		this.isAdmin = isAdmin;
	}

	/**
	 * Stores any int as given, while setShared only ever stores 1 or 0.
	 */
	public void setIsShared(int isShared) {
		this.isShared = isShared;
	}

	public void setLesseeId(String lesseeId) {
		this.lesseeId = lesseeId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setShared(boolean isShared) {
		// true maps to 1 and false to 0, so isShared() afterwards returns the value just set.
		this.isShared = isShared ? 1 : 0;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.account);
		dest.writeInt(this.authority);
		dest.writeString(this.deptId);
		dest.writeString(this.deptName);
		dest.writeString(this.email);
		dest.writeString(this.headImg);
		dest.writeString(this.id);
		dest.writeInt(this.isAdmin);
		dest.writeInt(this.isShared);
		dest.writeString(this.lesseeId);
		dest.writeString(this.name);
		dest.writeString(this.password);
		dest.writeString(this.phone);
		dest.writeString(this.sign);
		dest.writeInt(this.totalSize);
	}

	public ShareUserBean() {
	}

	/**
	 * Same read sequence as readFromParcel; both copies must stay in step with writeToParcel, or
	 * every field after the first mismatch is read from the wrong bytes.
	 */
	protected ShareUserBean(Parcel in) {
		this.account = in.readString();
		this.authority = in.readInt();
		this.deptId = in.readString();
		this.deptName = in.readString();
		this.email = in.readString();
		this.headImg = in.readString();
		this.id = in.readString();
		this.isAdmin = in.readInt();
		this.isShared = in.readInt();
		this.lesseeId = in.readString();
		this.name = in.readString();
		this.password = in.readString();
		this.phone = in.readString();
		this.sign = in.readString();
		this.totalSize = in.readInt();
	}

	public static final Parcelable.Creator<ShareUserBean> CREATOR = new Parcelable.Creator<ShareUserBean>() {
		@Override
		public ShareUserBean createFromParcel(Parcel source) {
			return new ShareUserBean(source);
		}

		@Override
		public ShareUserBean[] newArray(int size) {
			return new ShareUserBean[size];
		}
	};
}
