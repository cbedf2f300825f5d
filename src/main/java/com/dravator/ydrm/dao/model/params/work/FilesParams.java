/*
 * Holds the values for submitting a file, including its text, ids and int flags. It carries them
 * two ways: as a Parcel, so the object can pass between Android components, and as a string map
 * built by getMap. The Parcel constructor must read the sixteen values in exactly the order
 * writeToParcel writes them, with the base class's own part first in both directions. The file and
 * cover fields travel only in the Parcel. getMap puts every other field under its own name and
 * adds a fixed platform entry.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class FilesParams extends BaseParam {

    /**
     * taskIds and planIds are declared first but written to the Parcel near the end, just before
     * pub. The write order, not this declaration order, is what the Parcel constructor must
     * follow.
     */
    private String taskIds;
    private String planIds;
    /**
     * Kept and parceled like cover, but getMap never puts it into the map.
     */
    private String file;
    private String cover;
    private String fileName;
    /**
     * type, channel, operate and pub are 0 until set; getMap sends them as decimal text, so a
     * channel of 1 becomes "1".
     */
    private int type;
    private int channel;
    private int operate;
    private String describe;
    /**
     * getMap passes org through String.valueOf, which sends a null org as the four-letter text
     * "null". A null describe, by contrast, is stored as a null value.
     */
    private String org;
    private String topicIds;
    private String tally;
    private String contentLabelStr;
    private String picListArr;
    private String approve;
    private int pub;


    public String getApprove() {
        return approve;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public String getContentLabelStr() {
        return contentLabelStr;
    }

    public void setContentLabelStr(String contentLabelStr) {
        this.contentLabelStr = contentLabelStr;
    }

    public String getPicListArr() {
        return picListArr;
    }

    public void setPicListArr(String picListArr) {
        this.picListArr = picListArr;
    }

    public String getTaskIds() {
        return taskIds;
    }

    public String getTally() {
        return tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }

    public String getPlanIds() {
        return planIds;
    }

    public void setPlanIds(String planIds) {
        this.planIds = planIds;
    }


    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getOrg() {
        return org;
    }

    public int getPub() {
        return pub;
    }

    public void setPub(int pub) {
        this.pub = pub;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(String topicIds) {
        this.topicIds = topicIds;
    }

    /**
     * Returns 0 because no file descriptors are among the flattened values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base part first, then the sixteen values. Any added, removed or reordered write
     * must be mirrored at the same position in the Parcel constructor, or every later read picks
     * up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.file);
        dest.writeString(this.cover);
        dest.writeString(this.fileName);
        dest.writeInt(this.type);
        dest.writeInt(this.channel);
        dest.writeInt(this.operate);
        dest.writeString(this.describe);
        dest.writeString(this.org);
        dest.writeString(this.topicIds);
        dest.writeString(this.tally);
        dest.writeString(this.contentLabelStr);
        dest.writeString(this.picListArr);
        dest.writeString(this.approve);
        dest.writeString(this.taskIds);
        dest.writeString(this.planIds);
        dest.writeInt(this.pub);
    }


    /**
     * Fills the inherited map, then calls the base getMap last and returns whatever it returns, so
     * the base method runs after these keys are in place. Null String fields such as fileName or
     * tally are stored as null values, and int fields become decimal text.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("type", String.valueOf(type));
        map.put("fileName", fileName);
        map.put("channel", String.valueOf(channel));
        map.put("operate", String.valueOf(operate));
        map.put("describe", describe);
        map.put("org", String.valueOf(org));
        // platform is always sent as "1", whatever the other fields hold.
        map.put("platform", String.valueOf(1));
        // topicIds is added only when the ids are neither null nor empty, for a quick entry (channel
        // 1) as for a manuscript. Otherwise this call does not add the key.
        if (!TextUtils.isEmpty(topicIds)) {
            map.put("topicIds", topicIds);
        }
        map.put("contentLabelStr", contentLabelStr);
        map.put("tally", tally);
        map.put("taskIds", taskIds);
        map.put("planIds", planIds);
        map.put("pub", String.valueOf(pub));
        map.put("picListArr", picListArr);
        map.put("approve", approve);
        return super.getMap();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel.
     * createFromParcel delegates to the protected Parcel constructor, and newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<FilesParams> CREATOR = new Parcelable.Creator<FilesParams>() {
        @Override
        public FilesParams createFromParcel(Parcel source) {
            return new FilesParams(source);
        }

        @Override
        public FilesParams[] newArray(int size) {
            return new FilesParams[size];
        }
    };


    /**
     * Leaves every String null and every int 0, for callers that fill the object through the
     * setters.
     */
    public FilesParams() {
    }

    /**
     * Reads the base part, then the values in write order. For example, topicIds is the ninth
     * value after the base part on both sides: file, cover, fileName, type, channel, operate,
     * describe, org, then topicIds.
     */
    protected FilesParams(Parcel in) {
        super(in);
        this.file = in.readString();
        this.cover = in.readString();
        this.fileName = in.readString();
        this.type = in.readInt();
        this.channel = in.readInt();
        this.operate = in.readInt();
        this.describe = in.readString();
        this.org = in.readString();
        this.topicIds = in.readString();
        this.tally = in.readString();
        this.contentLabelStr = in.readString();
        this.picListArr = in.readString();
        this.approve = in.readString();
        this.taskIds = in.readString();
        this.planIds = in.readString();
        this.pub = in.readInt();

    }


}
