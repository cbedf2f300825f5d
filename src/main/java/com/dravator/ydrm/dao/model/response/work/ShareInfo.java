/*
 * Describes one record made of eight string fields (several ids and a name) plus a checked flag,
 * and makes it Parcelable. writeToParcel and the Parcel constructor move the eight strings in one
 * identical order. checked is kept in memory with accessors but is not among the values written,
 * so a copy rebuilt from a parcel starts with checked set to false.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class ShareInfo extends BaseResponse implements Parcelable {

  private String chargerId;
  private String creatorId;
  private String deptId;
  private String id;
  private String name;
  private String tid;
  private String topicId;
  private String towner;
  /**
   * Has only a getter and a setter; no other method reads or changes it.
   */
  private boolean checked;

  public String getChargerId() {
    return chargerId;
  }

  public String getCreatorId() {
    return creatorId;
  }

  public String getDeptId() {
    return deptId;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getTid() {
    return tid;
  }

  public String getTopicId() {
    return topicId;
  }

  public String getTowner() {
    return towner;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChargerId(String chargerId) {
    this.chargerId = chargerId;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public void setCreatorId(String creatorId) {
    this.creatorId = creatorId;
  }

  public void setDeptId(String deptId) {
    this.deptId = deptId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public void setTopicId(String topicId) {
    this.topicId = topicId;
  }

  public void setTowner(String towner) {
    this.towner = towner;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.chargerId);
    dest.writeString(this.creatorId);
    dest.writeString(this.deptId);
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.tid);
    dest.writeString(this.topicId);
    dest.writeString(this.towner);
  }

  public ShareInfo() {
  }

  protected ShareInfo(Parcel in) {
    // Reads the eight strings back in written order; a field written as null reads back as null.
    this.chargerId = in.readString();
    this.creatorId = in.readString();
    this.deptId = in.readString();
    this.id = in.readString();
    this.name = in.readString();
    this.tid = in.readString();
    this.topicId = in.readString();
    this.towner = in.readString();
  }

  /**
   * ShareResponse reaches this indirectly: its readList call resolves ShareInfo by class name
   * through the class loader, then uses this CREATOR to build each element.
   */
  public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
    @Override
    public ShareInfo createFromParcel(Parcel source) {
      return new ShareInfo(source);
    }

    @Override
    public ShareInfo[] newArray(int size) {
      return new ShareInfo[size];
    }
  };
}
