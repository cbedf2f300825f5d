/*
 * Picture entry with a name and a URL string that implements Parcelable, so it can be put into a
 * Bundle or Intent. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order through CREATOR.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonPicInfo implements Parcelable {
    public static final Parcelable.Creator<JsonPicInfo> CREATOR = new Parcelable.Creator<JsonPicInfo>() {
        @Override
        public JsonPicInfo createFromParcel(Parcel in) {
            return new JsonPicInfo(in);
        }

        @Override
        public JsonPicInfo[] newArray(int size) {
            return new JsonPicInfo[size];
        }
    };
    private String name;
    private String url;

    /**
     * The no-argument constructor leaves both fields null.
     */
    public JsonPicInfo() {
    }

    /**
     * The read order (url, then name) must match the write order in writeToParcel. Swapping one
     * side would swap the two values after unparceling.
     */
    protected JsonPicInfo(Parcel in) {
        url = in.readString();
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are held in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.name);
    }
}
