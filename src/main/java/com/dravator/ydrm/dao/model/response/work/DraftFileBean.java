/*
 * Stores a local draft as a row of the Room table "draft", with each field mapped to a column of
 * the same name and id as the primary key. Unlike the other models here it is not parcelled.
 * imgList is a plain String column. The static helpers are stateless: two convert between JSON
 * text and objects with Gson, and one joins a list into a delimited string.
 */
package com.dravator.ydrm.dao.model.response.work;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

@Entity(tableName = "draft")
public class DraftFileBean {

    /**
     * autoGenerate is not set, so the caller must assign the id before inserting. Two drafts given
     * the same id map to the same row.
     */
    @PrimaryKey
    private long id;
    @ColumnInfo(name = "manusTitle")
    private String manusTitle;
    @ColumnInfo(name = "createTime")
    private long createTime;
    @ColumnInfo(name = "manusContent")
    private String manusContent;
    @ColumnInfo(name = "manusType")
    private int manusType;
    @ColumnInfo(name = "imgList")
    private String imgList;
    @ColumnInfo(name = "channel")
    private String channel;
    @ColumnInfo(name = "channelId")
    private String channelId;
    @ColumnInfo(name = "submitState")
    private int submitState;
    @ColumnInfo(name = "filePath")
    private String filePath;

    public long getCreateTime() {
        return createTime;
    }

    public String getChannel() {
        return channel;
    }

    public String getImgList() {
        return imgList;
    }

    public String getManusContent() {
        return manusContent;
    }

    public String getManusTitle() {
        return manusTitle;
    }

    public int getManusType() {
        return manusType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public void setManusContent(String manusContent) {
        this.manusContent = manusContent;
    }

    public void setManusTitle(String manusTitle) {
        this.manusTitle = manusTitle;
    }

    public void setManusType(int manusType) {
        this.manusType = manusType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getSubmitState() {
        return submitState;
    }

    public void setSubmitState(int submitState) {
        this.submitState = submitState;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        return "DraftFileBean{" +
                "manusTitle='" + manusTitle + '\'' +
                ", createTime=" + createTime +
                ", manusContent='" + manusContent + '\'' +
                ", manusType=" + manusType +
                ", imgList='" + imgList + '\'' +
                ", channel='" + channel + '\'' +
                ", section='" + channelId + '\'' +
                ", submitState=" + submitState +
                '}';
    }


    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds UploadResult
     * objects instead of maps. Gson returns null for null or empty input and throws
     * JsonSyntaxException on malformed JSON.
     */
    public static List<UploadResult> getImageList(String tag) {
        Type type = new TypeToken<List<UploadResult>>() {
        }.getType();

        Gson parser = new Gson();
        return parser.fromJson(tag, type);
    }

    /**
     * Appends each element's string form followed by ch, then drops the final character. For
     * example, [a, b] with ',' builds "a,b," and returns "a,b". An empty list returns "" without
     * running substring. A null list throws NullPointerException at size().
     */
    public static String appendList(List list, char ch) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i)).append(ch);
        }
        return list.isEmpty() ? "" : builder.toString().substring(0, builder.toString().length() - 1);
    }

    /**
     * Serialises the object's fields with a new default Gson instance created on every call.
     */
    public static String beanToJson(Object object) {
        Gson parser = new Gson();
        return parser.toJson(object);
    }
}
