/*
 * Holds the summary of one manuscript: strings for the manuscript, cover and video addresses,
 * people, department, source, tally, title and creation time, plus an integer type. It parcels
 * after the BaseResponse part, and the Parcel constructor reads back the same sequence
 * writeToParcel writes. The parcel order differs from the order of the field declarations. A new
 * field must follow the order inside writeToParcel and the constructor, not the declarations.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class ManuscriptBean extends BaseResponse {

    private int type;
    private String manuscriptUrl;
    private String deptName;
    private String manuscriptId;
    private String creator;
    private String createtime;
    private String coverUrl;
    private String title;
    private String editor;
    private String tally;
    private String source;
    private String videoUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEditor() {
        return editor;
    }

    public String getManuscriptId() {
        return manuscriptId;
    }

    public String getManuscriptUrl() {
        return manuscriptUrl;
    }

    public String getSource() {
        return source;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setManuscriptId(String manuscriptId) {
        this.manuscriptId = manuscriptId;
    }

    public void setManuscriptUrl(String manuscriptUrl) {
        this.manuscriptUrl = manuscriptUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public ManuscriptBean() {
    }

    /**
     * Writes the base part, then eleven strings and one int; type is the eleventh of the twelve
     * values, between tally and videoUrl.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.coverUrl);
        dest.writeString(this.createtime);
        dest.writeString(this.creator);
        dest.writeString(this.deptName);
        dest.writeString(this.editor);
        dest.writeString(this.manuscriptId);
        dest.writeString(this.manuscriptUrl);
        dest.writeString(this.source);
        dest.writeString(this.title);
        dest.writeString(this.tally);
        // The only int in the sequence; moving it, or reading it as a string on the other side,
        // would misalign every later field.
        dest.writeInt(this.type);
        dest.writeString(this.videoUrl);
    }

    /**
     * Calls super(in) first so the base class reads back its own part, then restores the fields by
     * position in the order written above.
     */
    protected ManuscriptBean(Parcel in) {
        super(in);
        this.coverUrl = in.readString();
        this.createtime = in.readString();
        this.creator = in.readString();
        this.deptName = in.readString();
        this.editor = in.readString();
        this.manuscriptId = in.readString();
        this.manuscriptUrl = in.readString();
        this.source = in.readString();
        this.title = in.readString();
        this.tally = in.readString();
        this.type = in.readInt();
        this.videoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator that Android uses to rebuild ManuscriptBean from a Parcel.
     */
    public static final Creator<ManuscriptBean> CREATOR = new Creator<ManuscriptBean>() {
        @Override
        public ManuscriptBean createFromParcel(Parcel source) {
            return new ManuscriptBean(source);
        }

        @Override
        public ManuscriptBean[] newArray(int size) {
            return new ManuscriptBean[size];
        }
    };
}
