/*
 * Holds a begin and end time plus page number and page size for a paged list request. It adds them
 * to the base parameter map as strings and carries them through a Parcel after the base fields.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;

public class TaskListParams extends BaseParam implements Parcelable {

    private String begin; //开始时间
    private String end;  //结束时间
    private int pageNum; //页码
    private int pageSize; //每页数量


    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    /**
     * Base map first, then four keys. begin and end go in as the caller set them, while pageNum 1
     * and pageSize 20 become "1" and "20"; unset ints are sent as "0".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("begin", begin);
        map.put("end", end);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public TaskListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two strings, then two ints, after the base fields. The Parcel constructor reads in exactly
     * this sequence, so changing a type or position here requires the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.begin);
        dest.writeString(this.end);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    /**
     * super(in) consumes the base part before begin, end, pageNum and pageSize are read.
     */
    protected TaskListParams(Parcel in) {
        super(in);
        this.begin = in.readString();
        this.end = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<TaskListParams> CREATOR = new Creator<TaskListParams>() {
        @Override
        public TaskListParams createFromParcel(Parcel source) {
            return new TaskListParams(source);
        }

        @Override
        public TaskListParams[] newArray(int size) {
            return new TaskListParams[size];
        }
    };
}
