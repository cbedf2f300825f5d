/*
 * Carries two label collections, a list of plain strings and a list of LabelListBean records, and
 * parcels them for passing between Android components. The stream written by writeToParcel holds
 * the string list followed by the typed list, and the Parcel constructor reads them back in that
 * order. LabelListBean is a self-contained Parcelable whose seven fields are written and read in
 * matching order. The outer class uses its CREATOR to rebuild each list element.
 */
package com.dravator.ydrm.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ContentExtendedInfoResponse extends BaseResponse {
    private List<String> availableLabelList;
    private List<LabelListBean> labelList;

    /**
     * createTypedArrayList uses LabelListBean.CREATOR to build every element, and both reads
     * return null when a null list was written.
     */
    protected ContentExtendedInfoResponse(Parcel in) {
        this.availableLabelList = in.createStringArrayList();
        this.labelList = in.createTypedArrayList(LabelListBean.CREATOR);
    }

    public List<String> getAvailableLabelList() {
        return availableLabelList;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setAvailableLabelList(List<String> availableLabelList) {
        this.availableLabelList = availableLabelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList stores the size and then each string; a null list is written as a size
        // of -1, so the reader gets null back.
        dest.writeStringList(this.availableLabelList);
        // writeTypedList calls each element's writeToParcel without recording a class name, which
        // is why the reader must be handed the element CREATOR explicitly.
        dest.writeTypedList(this.labelList);
    }

    public ContentExtendedInfoResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentExtendedInfoResponse> CREATOR = new Creator<ContentExtendedInfoResponse>() {
        @Override
        public ContentExtendedInfoResponse createFromParcel(Parcel source) {
            return new ContentExtendedInfoResponse(source);
        }

        @Override
        public ContentExtendedInfoResponse[] newArray(int size) {
            return new ContentExtendedInfoResponse[size];
        }
    };

    /**
     * Represents one label record. It parcels only its own fields, so it can be rebuilt by its
     * CREATOR alone with no enclosing state.
     */
    public static class LabelListBean implements Parcelable {
        /**
         * id : 2065
         * code : yw
         * codeName : 要闻
         * isAble : 1
         * isInit : 0
         * weight : 0
         * isHide : 0
         */

        private String id;
        private String code;
        private String codeName;
        /**
         * The flag-like fields are ints. A fresh instance holds 0 in each of them and null in the
         * three strings until setters or a Parcel fill them.
         */
        private int isAble;
        private int isInit;
        private int weight;
        private int isHide;

        public String getCode() {
            return code;
        }

        public String getCodeName() {
            return codeName;
        }

        public String getId() {
            return id;
        }

        public int getIsAble() {
            return isAble;
        }

        public int getIsHide() {
            return isHide;
        }

        public int getIsInit() {
            return isInit;
        }

        public int getWeight() {
            return weight;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsAble(int isAble) {
            this.isAble = isAble;
        }

        public void setIsHide(int isHide) {
            this.isHide = isHide;
        }

        public void setIsInit(int isInit) {
            this.isInit = isInit;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes, so a null id prints as 'null' and an empty one
            // as ''.
            return "LabelListBean{" +
                    "id='" + id + '\'' +
                    ", code='" + code + '\'' +
                    ", codeName='" + codeName + '\'' +
                    ", isAble=" + isAble +
                    ", isInit=" + isInit +
                    ", weight=" + weight +
                    ", isHide=" + isHide +
                    '}';
        }

        public LabelListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is id, code, codeName, then the four ints, and the Parcel constructor
            // below must follow it exactly.
            dest.writeString(this.id);
            dest.writeString(this.code);
            dest.writeString(this.codeName);
            dest.writeInt(this.isAble);
            dest.writeInt(this.isInit);
            dest.writeInt(this.weight);
            dest.writeInt(this.isHide);
        }

        protected LabelListBean(Parcel in) {
            this.id = in.readString();
            this.code = in.readString();
            this.codeName = in.readString();
            this.isAble = in.readInt();
            this.isInit = in.readInt();
            this.weight = in.readInt();
            this.isHide = in.readInt();
        }

        /**
         * The outer class's createTypedArrayList depends on this public static field to rebuild
         * each list element.
         */
        public static final Creator<LabelListBean> CREATOR = new Creator<LabelListBean>() {
            @Override
            public LabelListBean createFromParcel(Parcel source) {
                return new LabelListBean(source);
            }

            @Override
            public LabelListBean[] newArray(int size) {
                return new LabelListBean[size];
            }
        };
    }
}
