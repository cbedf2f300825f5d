/*
 * Holds one record of strings about an operation on a content item: the content and record ids,
 * the operation and its time, who acted and their opinion, the previous node, and the receiving
 * operator. Every field is written to a Parcel after the BaseResponse part in declaration order.
 * The Parcel constructor, called through CREATOR, reads them back the same way, and
 * CmsPassOnResponse carries lists of these records.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class CmsPassOnBean extends BaseResponse {
    private String contentId;
    private String  id;
    private String  operation;
    /**
     * Kept as a String exactly as set, with no parsing or date type applied in this class.
     */
    private String operationTime;
    private String operator;
    private String operatorId;
    private String opinion;
    private String previousNode;
    private String toOperator;
    private String toOperatorId;

    public CmsPassOnBean() {
    }

    public String getContentId() {
        return contentId;
    }

    public String getId() {
        return id;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getPreviousNode() {
        return previousNode;
    }

    public String getToOperator() {
        return toOperator;
    }

    public String getToOperatorId() {
        return toOperatorId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setPreviousNode(String previousNode) {
        this.previousNode = previousNode;
    }

    public void setToOperator(String toOperator) {
        this.toOperator = toOperator;
    }

    public void setToOperatorId(String toOperatorId) {
        this.toOperatorId = toOperatorId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matches declaration order, and the Parcel constructor relies on it. A field
        // added here must be read at the same position there, after the base part.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.id);
        dest.writeString(this.operation);
        dest.writeString(this.operationTime);
        dest.writeString(this.operator);
        dest.writeString(this.operatorId);
        dest.writeString(this.opinion);
        dest.writeString(this.previousNode);
        dest.writeString(this.toOperator);
        dest.writeString(this.toOperatorId);
    }

    protected CmsPassOnBean(Parcel in) {
        // super(in) must come first because the base part was written first.
        super(in);
        this.contentId = in.readString();
        this.id = in.readString();
        this.operation = in.readString();
        this.operationTime = in.readString();
        this.operator = in.readString();
        this.operatorId = in.readString();
        this.opinion = in.readString();
        this.previousNode = in.readString();
        this.toOperator = in.readString();
        this.toOperatorId = in.readString();
    }

    /**
     * CmsPassOnResponse passes this CREATOR to createTypedArrayList to rebuild its list elements.
     */
    public static final Creator<CmsPassOnBean> CREATOR = new Creator<CmsPassOnBean>() {
        @Override
        public CmsPassOnBean createFromParcel(Parcel source) {
            return new CmsPassOnBean(source);
        }

        @Override
        public CmsPassOnBean[] newArray(int size) {
            return new CmsPassOnBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
