/*
 * Department list response whose entries also hold UI selection state. The outer class writes the
 * base fields and then the list; each DepartmentInfo writes id, name and checked, and both Parcel
 * constructors read in the same order. Because checked is parcelled too, a selection made on
 * screen survives passing the list between components.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

/**
 * The departments to choose from; checked is the choice on screen.
 */
public class DepartmentResponse extends BaseResponse {
    /**
     * May be null: it is null until set, and it comes back null from a parcel if null was written.
     */
    private List<DepartmentInfo> list;

    public DepartmentResponse() {
    }

    public List<DepartmentInfo> getList() {
        return list;
    }

    public void setList(List<DepartmentInfo> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected DepartmentResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(DepartmentInfo.CREATOR);
    }

    public static final Creator<DepartmentResponse> CREATOR = new Creator<DepartmentResponse>() {
        @Override
        public DepartmentResponse createFromParcel(Parcel source) {
            return new DepartmentResponse(source);
        }

        @Override
        public DepartmentResponse[] newArray(int size) {
            return new DepartmentResponse[size];
        }
    };
    public static class DepartmentInfo implements Parcelable {
        private String id;
        private String name;
        /**
         * Defaults to false, so every department starts unchecked; nothing here limits how many
         * can be checked at once.
         */
        private boolean checked;

        public DepartmentInfo() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            // The boolean goes as byte 1 or 0, and the constructor reads any non-zero byte as
            // true, so the choice is kept exactly.
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        }

        protected DepartmentInfo(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.checked = in.readByte() != 0;
        }

        /**
         * Used by the outer constructor's createTypedArrayList to rebuild each entry.
         */
        public static final Creator<DepartmentInfo> CREATOR = new Creator<DepartmentInfo>() {
            @Override
            public DepartmentInfo createFromParcel(Parcel source) {
                return new DepartmentInfo(source);
            }

            @Override
            public DepartmentInfo[] newArray(int size) {
                return new DepartmentInfo[size];
            }
        };
    }
}
