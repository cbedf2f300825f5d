/*
 * Room entity for the team_img table, holding an image byte array and a count alongside a contact
 * id. It is also Parcelable, so instances can be passed between Android components. Room fills it
 * through the no-arg constructor and setters, while the Parcel constructor and CREATOR rebuild it
 * from writeToParcel's output.
 */
package com.dravator.ydrm.dao.db.modle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "team_img")
public class TeamImgBean implements Parcelable {
    @PrimaryKey
    private long localId;
    @ColumnInfo(name = "contactId")
    private String contactId;
    @ColumnInfo(name = "img")
    private byte[] image;
    @ColumnInfo(name = "count")
    private int imageCount;

    public TeamImgBean() {
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public int getImageCount() {
        return imageCount;
    }

    public long getLocalId() {
        return localId;
    }

    public byte[] getImage() {
        return image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (long, String, byte array, int) must match the reads in the Parcel
        // constructor exactly, and reordering either side corrupts every field after the change.
        dest.writeLong(this.localId);
        dest.writeString(this.contactId);
        dest.writeByteArray(this.image);
        dest.writeInt(this.imageCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected TeamImgBean(Parcel in) {
        this.localId = in.readLong();
        this.contactId = in.readString();
        // createByteArray returns null when writeToParcel wrote a null image, so image may be null
        // after unparceling.
        this.image = in.createByteArray();
        this.imageCount = in.readInt();
    }

    public static final Parcelable.Creator<TeamImgBean> CREATOR = new Parcelable.Creator<TeamImgBean>() {
        @Override
        public TeamImgBean createFromParcel(Parcel source) {
            return new TeamImgBean(source);
        }

        @Override
        public TeamImgBean[] newArray(int size) {
            return new TeamImgBean[size];
        }
    };

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }
}
