/*
 * Models one node of a column tree shown in an expandable, multi-type list. It extends
 * AbstractExpandableItem with itself as the child type, so a node can hold nodes of its own kind,
 * and it implements MultiItemEntity so it can report an item type. getLevel and getLevelType both
 * return levelType, and the three lv*Pos fields record where a node sits at each level. Only nine
 * fields go through the Parcel, in the fixed order shared by writeToParcel and the Parcel
 * constructor.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.library.adapter.base.entity.AbstractExpandableItem;
import com.dravator.library.adapter.base.entity.MultiItemEntity;

//发稿栏目选择

public  class IssueCloumnBean extends AbstractExpandableItem<IssueCloumnBean> implements MultiItemEntity, Parcelable {

    /**
     * chkDisabled and selecter default to false, and each is stored in the parcel as one byte.
     */
    private boolean chkDisabled;
    private boolean selecter;

    private String id;
    private String pid;
    private String name;
    private int sort;
    private int channelType;
    // MultiItemEntity 参数
    private int levelType;
    /**
     * itemType is kept apart from levelType; nothing here links the two values.
     */
    private int itemType;

    /**
     * These three positions are not written to the parcel, so a copy rebuilt by CREATOR has all
     * three at 0.
     */
    private int lv0Pos;//一级栏目的position
    private int lv1Pos;//二级栏目的position
    private int lv2Pos;//三级栏目的position

    public IssueCloumnBean() {
    }

    public boolean isChkDisabled() {
        return chkDisabled;
    }

    public void setChkDisabled(boolean chkDisabled) {
        this.chkDisabled = chkDisabled;
    }

    public boolean isSelecter() {
        return selecter;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    // MultiItemEntity 重写
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Answers getLevel from levelType, so the level is set by calling setLevelType; no separate
     * level field exists.
     */
    @Override
    public int getLevel() {
        return levelType;
    }

    public int getLv0Pos() {
        return lv0Pos;
    }

    public void setLv0Pos(int lv0Pos) {
        this.lv0Pos = lv0Pos;
    }

    public int getLv1Pos() {
        return lv1Pos;
    }

    public void setLv1Pos(int lv1Pos) {
        this.lv1Pos = lv1Pos;
    }

    public int getLv2Pos() {
        return lv2Pos;
    }

    public void setLv2Pos(int lv2Pos) {
        this.lv2Pos = lv2Pos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, pid, name, sort, channelType, chkDisabled, levelType, itemType,
        // selecter; the two booleans are not adjacent, so the reader must follow this sequence
        // exactly.
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeInt(this.sort);
        dest.writeInt(this.channelType);
        dest.writeByte(this.chkDisabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.levelType);
        dest.writeInt(this.itemType);
        dest.writeByte(this.selecter ? (byte) 1 : (byte) 0);
    }

    /**
     * With no super(in) call, the base part comes from its no-argument constructor; each byte read
     * becomes true when it is nonzero.
     */
    protected IssueCloumnBean(Parcel in) {
        this.id = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        this.sort = in.readInt();
        this.channelType = in.readInt();
        this.chkDisabled = in.readByte() != 0;
        this.levelType = in.readInt();
        this.itemType = in.readInt();
        this.selecter = in.readByte() != 0;
    }

    /**
     * IssueCloumnResponse uses this CREATOR to rebuild every element of its list.
     */
    public static final Creator<IssueCloumnBean> CREATOR = new Creator<IssueCloumnBean>() {
        @Override
        public IssueCloumnBean createFromParcel(Parcel source) {
            return new IssueCloumnBean(source);
        }

        @Override
        public IssueCloumnBean[] newArray(int size) {
            return new IssueCloumnBean[size];
        }
    };
}
