/*
 * Holds the strings of one operation record (what was done, when, by whom, the opinion, the next
 * person, and the item id and type) on top of the BaseResponse fields. writeToParcel writes the
 * base part first and then the seven strings. The Parcel constructor, reached through CREATOR,
 * reads them back in the same order, and PassOnResponse parcels lists of these beans with it.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class PassOnBean extends BaseResponse {
    /**
     * 操作
     */
    private String operation;
    /**
     * 	操作时间
     */
    private String operationtime;
    /**
     * 操作人
     */
    private String operator;
    /**
     * 意见
     */
    private String opinion;
    /**
     * 下一环节操作人
     */
    private String toUser;
    /**
     * 稿件ID无唯一ID
     */
    private String cid;
    /**
     * 稿件类型
     */
    private String tablename;

    public String getCid() {
        return cid;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperationtime() {
        return operationtime;
    }

    public String getOperator() {
        return operator;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getTablename() {
        return tablename;
    }

    public String getToUser() {
        return toUser;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOperationtime(String operationtime) {
        this.operationtime = operationtime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must go first because the Parcel constructor calls super(in) before
        // reading its own strings.
        super.writeToParcel(dest, flags);
        // The sequence operation, operationtime, operator, opinion, toUser, cid, tablename is the
        // parcel layout. Reordering it here without also changing the constructor shifts every
        // later value.
        dest.writeString(this.operation);
        dest.writeString(this.operationtime);
        dest.writeString(this.operator);
        dest.writeString(this.opinion);
        dest.writeString(this.toUser);
        dest.writeString(this.cid);
        dest.writeString(this.tablename);
    }

    public PassOnBean() {
    }

    /**
     * Null strings come through unchanged, since writeString and readString both carry null.
     */
    protected PassOnBean(Parcel in) {
        super(in);
        this.operation = in.readString();
        this.operationtime = in.readString();
        this.operator = in.readString();
        this.opinion = in.readString();
        this.toUser = in.readString();
        this.cid = in.readString();
        this.tablename = in.readString();
    }

    public static final Parcelable.Creator<PassOnBean> CREATOR = new Parcelable.Creator<PassOnBean>() {
        @Override
        public PassOnBean createFromParcel(Parcel source) {
            return new PassOnBean(source);
        }

        @Override
        public PassOnBean[] newArray(int size) {
            return new PassOnBean[size];
        }
    };
}
