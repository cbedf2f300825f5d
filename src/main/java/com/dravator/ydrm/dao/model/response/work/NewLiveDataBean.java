/*
 * Carries one live entry, made of an id, an integer content type and a nested LiveItemData, and
 * moves it between Android components as a Parcelable. writeToParcel lets BaseResponse write its
 * part first and then appends id, contentType and data. The Parcel constructor calls super(in) and
 * reads the same three values in the same order, so any change to one sequence must be mirrored in
 * the other.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class NewLiveDataBean extends BaseResponse {

    private String id;
    private int contentType;
    private LiveItemData data;

    public int getContentType() {
        return contentType;
    }

    public LiveItemData getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setData(LiveItemData data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        // The nested item is written through its own writeToParcel; a null data is recorded as
        // null and comes back as null from readParcelable.
        dest.writeParcelable(this.data, flags);
    }

    protected NewLiveDataBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.contentType = in.readInt();
        this.data = in.readParcelable(LiveItemData.class.getClassLoader());
    }

    public static final Creator<NewLiveDataBean> CREATOR = new Creator<NewLiveDataBean>() {
        @Override
        public NewLiveDataBean createFromParcel(Parcel source) {
            return new NewLiveDataBean(source);
        }

        @Override
        public NewLiveDataBean[] newArray(int size) {
            return new NewLiveDataBean[size];
        }
    };
}
