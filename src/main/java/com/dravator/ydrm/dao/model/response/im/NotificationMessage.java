/*
 * Carries a system notification and its target between Android components. writeToParcel writes
 * id, content and then the nested DetailBean into a Parcel, and the protected Parcel constructor
 * reads them back in that same order. DetailBean flattens its own four fields the same way, so the
 * outer class writes only the nested object and leaves the layout of those fields to DetailBean.
 */
package com.dravator.ydrm.dao.model.response.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Custom notification of a system message (id "2"): the text and what it points to.
 */
public class NotificationMessage implements Parcelable {
    private String id;
    private String content;
    private DetailBean detail;

    public NotificationMessage() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this write order, because a Parcel has no
        // field names: swapping two writeString calls would silently swap id and content on the
        // other side.
        dest.writeString(this.id);
        dest.writeString(this.content);
        // writeParcelable also records the class name of the object, so a null detail is allowed
        // and comes back as null.
        dest.writeParcelable(this.detail, flags);
    }

    protected NotificationMessage(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        // The class loader lets readParcelable resolve the DetailBean class named in the parcel; a
        // loader that cannot see that class would make the read fail.
        this.detail = in.readParcelable(DetailBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild the object, for
     * example when it is read from an Intent extra or a Bundle.
     */
    public static final Creator<NotificationMessage> CREATOR = new Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel source) {
            return new NotificationMessage(source);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };
    public static class DetailBean implements Parcelable {
        private String id;
        private String type;
        private String operationType;
        private int contentType;

        public DetailBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order id, type, operationType, contentType, which the Parcel
            // constructor below reads back. contentType travels as a plain int, so its default 0
            // cannot be told apart from an explicit 0.
            dest.writeString(this.id);
            dest.writeString(this.type);
            dest.writeString(this.operationType);
            dest.writeInt(this.contentType);
        }

        protected DetailBean(Parcel in) {
            this.id = in.readString();
            this.type = in.readString();
            this.operationType = in.readString();
            this.contentType = in.readInt();
        }

        public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel source) {
                return new DetailBean(source);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };
    }
}
