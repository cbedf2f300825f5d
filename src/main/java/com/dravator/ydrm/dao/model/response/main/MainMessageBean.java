/*
 * Serves both as a Room entity for the notify_sort table and as a Parcelable response item. Room
 * stores id, key, name, num and isSelect, while the @Ignore'd item list lives only in memory and
 * in parcels. The Parcel layout is the base-class fields first, then id, key, name, num, isSelect
 * as a byte and the item list, read back in the same order.
 */
package com.dravator.ydrm.dao.model.response.main;

import android.os.Parcel;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * One notice category of the message tab (key, name, today's count, newest items). The user's
 * order of categories is kept in the notify_sort table; the items are not stored.
 */
@Entity(tableName = "notify_sort")
public class MainMessageBean extends BaseResponse {
    /**
     * With autoGenerate, an id of 0 tells Room to assign a new key on insert, so a bean made with
     * the no-argument constructor gets its key from the database.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String key;
    private String name;
    private int num;
    /**
     * Starts as true for beans made with the no-argument constructor; the Parcel constructor
     * overwrites it with the parcelled value.
     */
    private boolean isSelect = true;
    @Ignore
    private List<MainMessageItemBean> list;

    public MainMessageBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<MainMessageItemBean> getList() {
        return list;
    }

    public void setList(List<MainMessageItemBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeInt(this.num);
        // The flag is encoded as byte 1 or 0, and the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.list);
    }

    protected MainMessageBean(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.key = in.readString();
        this.name = in.readString();
        this.num = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.list = in.createTypedArrayList(MainMessageItemBean.CREATOR);
    }

    public static final Creator<MainMessageBean> CREATOR = new Creator<MainMessageBean>() {
        @Override
        public MainMessageBean createFromParcel(Parcel source) {
            return new MainMessageBean(source);
        }

        @Override
        public MainMessageBean[] newArray(int size) {
            return new MainMessageBean[size];
        }
    };
}
