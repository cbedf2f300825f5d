/*
 * Stores one manuscript draft as a row of a Room table, holding the editor's fields plus two parts
 * shaped as JSON. The uploaded files live in imgList as text: beanToJson turns a list of
 * UploadResult into that text and getImageList parses it back, so both sides must use the same
 * element type. The topic list is a real List field that Room saves through the converter named on
 * the class. Room reads and writes each column through the matching getter and setter, so a stored
 * field needs both.
 */
package com.dravator.ydrm.dao.model.work;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.model.response.work.UploadResult;
import com.dravator.ydrm.dao.model.work.converter.TopicBeanTypeConverter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A manuscript draft kept on the device (table draft), per user. origin tells which screen made it
 * (1 manuscript, 4 photo material); imgList holds the uploaded files as JSON, relativeTopic the
 * topics as JSON.
 */
@Entity(tableName = "draft")
@TypeConverters(TopicBeanTypeConverter.class)
public class DraftsInfo {
    /**
     * The key is not generated by Room, so the caller assigns it before insert. Two drafts given
     * the same id collide on the same row.
     */
    @PrimaryKey
    private long id;
    private String userId;
    private int origin;
    private int maunsType;
    private String orgId;
    private String orgName;
    /**
     * JSON text, not a list. Write it with beanToJson(list of UploadResult) and read it with
     * getImageList.
     */
    private String imgList;
    private int pub;
    private String filePath;
    private String covers;
    private String title;
    private String content;
    private long createTime;
    private String describe;
    /**
     * Room cannot store a List column directly, so this one goes through TopicBeanTypeConverter,
     * declared on the class.
     */
    private List<TopicBean> relativeTopic;

    public DraftsInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public int getMaunsType() {
        return maunsType;
    }

    public void setMaunsType(int maunsType) {
        this.maunsType = maunsType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public int getPub() {
        return pub;
    }

    public void setPub(int pub) {
        this.pub = pub;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCovers() {
        return covers;
    }

    public void setCovers(String covers) {
        this.covers = covers;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<TopicBean> getRelativeTopic() {
        return relativeTopic;
    }

    public void setRelativeTopic(List<TopicBean> relativeTopic) {
        this.relativeTopic = relativeTopic;
    }

    /**
     * Parses the JSON of imgList back into its UploadResult list (null for a null or empty text).
     */
    public static List<UploadResult> getImageList(String json) {
        // An anonymous TypeToken subclass keeps the generic element type that erasure would drop.
        // Without it Gson would produce plain maps instead of UploadResult objects.
        Type type = new TypeToken<List<UploadResult>>() {
        }.getType();
        // Text that is not valid JSON for this type makes Gson throw a JsonSyntaxException, which
        // this method does not catch.
        return new Gson().fromJson(json, type);
    }

    /**
     * The writer matching getImageList. Gson renders a null argument as the text null, which
     * getImageList reads back as null.
     */
    public static String beanToJson(Object object) {
        return new Gson().toJson(object);
    }

    @Override
    public String toString() {
        // Prints only identifying fields and the title, leaving out content, describe and the JSON
        // texts.
        return "DraftsInfo{id=" + id + ", userId='" + userId + "', origin=" + origin + ", maunsType=" + maunsType
                + ", title='" + title + "', createTime=" + createTime + "}";
    }
}
