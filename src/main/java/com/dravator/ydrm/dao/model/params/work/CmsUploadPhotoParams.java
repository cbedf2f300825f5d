/*
 * Holds a cover image file string, a picParams string and a list of file paths for a photo upload.
 * getMap sends only the two strings, putting them before handing off to BaseParam's getMap. The
 * path list travels only through the Parcel, written as a string list after the base data and the
 * two strings.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class CmsUploadPhotoParams extends BaseParam {


  private   String coverImgFile;
  private String picParams ;

  private List<String> filePaths;

  public CmsUploadPhotoParams() {
  }

  public String getCoverImgFile() {
    return coverImgFile;
  }

  public List<String> getFilePaths() {
    return filePaths;
  }

  @Override
  public HashMap<String, String> getMap() {
    // Both values are put before super.getMap() runs, so any same-named key the base method puts
    // afterwards would take precedence over these.
    map.put("coverImgFile", coverImgFile);
    map.put("picParams", picParams);
    return super.getMap();
  }

  public String getPicParams() {
    return picParams;
  }

  public void setCoverImgFile(String coverImgFile) {
    this.coverImgFile = coverImgFile;
  }

  public void setFilePaths(List<String> filePaths) {
    this.filePaths = filePaths;
  }

  public void setPicParams(String picParams) {
    this.picParams = picParams;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // picParams is written before coverImgFile, and the constructor reads them in that same
        // order; swapping either side alone would exchange the two values.
        dest.writeString(this.picParams);
    dest.writeString(this.coverImgFile);
    dest.writeStringList(this.filePaths);
  }

  protected CmsUploadPhotoParams(Parcel in) {
    super(in);
        this.picParams = in.readString();
    this.coverImgFile = in.readString();
    this.filePaths = in.createStringArrayList();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<CmsUploadPhotoParams> CREATOR = new Parcelable.Creator<CmsUploadPhotoParams>() {
    @Override
    public CmsUploadPhotoParams createFromParcel(Parcel source) {
      return new CmsUploadPhotoParams(source);
    }

    @Override
    public CmsUploadPhotoParams[] newArray(int size) {
      return new CmsUploadPhotoParams[size];
    }
  };
}
