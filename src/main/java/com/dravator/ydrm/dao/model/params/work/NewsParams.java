/*
 * Collects what is needed to submit a news item: text fields, publish and type flags, attached
 * file and picture lists, channel, approval and organisation, topics, tags, and linked task and
 * plan ids. getMap turns these into string parameters on top of what BaseParam puts in map,
 * converting the int fields with String.valueOf. writeToParcel and the Parcel constructor copy all
 * sixteen fields in one shared order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class NewsParams extends BaseParam {
    private String title;
    private String content;
    private String txt;
    /**
     * pub, type, channel and operate are ints that default to 0, so getMap sends "0" for each one
     * that was never set.
     */
    private int pub;
    private int type;
    private String relationFileArr;
    private String picListArr;
    private int channel;
    private int operate;
    private String approve;
    private String org;
    private String topicIds;
    private String tally;
    private String contentLabelStr;
    private String taskIds;
    private String planIds;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("title", title);
        map.put("content", content);
        // txt always goes out as an empty string; the txt field set through setTxt is kept only
        // for the parcel and toString.
        map.put("txt", "");
        map.put("pub", String.valueOf(pub));
        map.put("type", String.valueOf(type));
        // These list-like values arrive as already formatted strings and are passed through
        // unchanged, null included.
        map.put("relationFileArr", relationFileArr);
        map.put("picListArr", picListArr);
        map.put("channel", String.valueOf(channel));
        map.put("operate", String.valueOf(operate));
        map.put("approve", approve);
        map.put("org", org);
        // topicIds is added only when channel is exactly 2; with channel 1, for example, no
        // topicIds key is put even if setTopicIds was called.
        if (channel == 2) {
            map.put("topicIds", topicIds);
        }
        // tally, contentLabelStr, taskIds and planIds are sent on every call whatever the channel,
        // each as stored.
        map.put("tally", tally);
        map.put("contentLabelStr", contentLabelStr);
        map.put("taskIds", taskIds);
        map.put("planIds", planIds);
        return map;
    }

    /**
     * Fields start as null or 0 and are filled through the setters before getMap is called.
     */
    public NewsParams() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getPub() {
        return pub;
    }

    public void setPub(int pub) {
        this.pub = pub;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRelationFileArr() {
        return relationFileArr;
    }

    public void setRelationFileArr(String relationFileArr) {
        this.relationFileArr = relationFileArr;
    }

    public String getPicListArr() {
        return picListArr;
    }

    public void setPicListArr(String picListArr) {
        this.picListArr = picListArr;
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

    public String getApprove() {
        return approve;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public String getOrg() {
        return org;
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

    public String getTally() {
        return tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public String getContentLabelStr() {
        return contentLabelStr;
    }

    public void setContentLabelStr(String contentLabelStr) {
        this.contentLabelStr = contentLabelStr;
    }

    public String getTaskIds() {
        return taskIds;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Lists every field, including txt and topicIds as stored, so the output can differ from
        // what getMap sends.
        return "NewsParams{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", txt='" + txt + '\'' +
                ", pub=" + pub +
                ", type=" + type +
                ", relationFileArr='" + relationFileArr + '\'' +
                ", picListArr='" + picListArr + '\'' +
                ", channel=" + channel +
                ", operate=" + operate +
                ", approve='" + approve + '\'' +
                ", org='" + org + '\'' +
                ", topicIds='" + topicIds + '\'' +
                ", tally='" + tally + '\'' +
                ", contentLabelStr='" + contentLabelStr + '\'' +
                ", taskIds='" + taskIds + '\'' +
                ", planIds='" + planIds + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then the sixteen fields in declaration order; the Parcel
        // constructor reads in this exact sequence, so a new field must be added at the same
        // position in both.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.txt);
        dest.writeInt(this.pub);
        dest.writeInt(this.type);
        dest.writeString(this.relationFileArr);
        dest.writeString(this.picListArr);
        dest.writeInt(this.channel);
        dest.writeInt(this.operate);
        dest.writeString(this.approve);
        dest.writeString(this.org);
        dest.writeString(this.topicIds);
        dest.writeString(this.tally);
        dest.writeString(this.contentLabelStr);
        dest.writeString(this.taskIds);
        dest.writeString(this.planIds);
    }

    /**
     * Mirror of writeToParcel: each read consumes the next value, so a string read where an int
     * was written would shift every later field.
     */
    protected NewsParams(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        this.txt = in.readString();
        this.pub = in.readInt();
        this.type = in.readInt();
        this.relationFileArr = in.readString();
        this.picListArr = in.readString();
        this.channel = in.readInt();
        this.operate = in.readInt();
        this.approve = in.readString();
        this.org = in.readString();
        this.topicIds = in.readString();
        this.tally = in.readString();
        this.contentLabelStr = in.readString();
        this.taskIds = in.readString();
        this.planIds = in.readString();
    }

    /**
     * Android finds this by the name CREATOR to rebuild NewsParams from a parcel and to size
     * arrays of them.
     */
    public static final Parcelable.Creator<NewsParams> CREATOR = new Parcelable.Creator<NewsParams>() {
        @Override
        public NewsParams createFromParcel(Parcel source) {
            return new NewsParams(source);
        }

        @Override
        public NewsParams[] newArray(int size) {
            return new NewsParams[size];
        }
    };
}
