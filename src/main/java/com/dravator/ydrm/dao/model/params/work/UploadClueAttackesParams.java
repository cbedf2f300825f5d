/*
 * Carries a clue id, a type and a list of local file paths for attaching files to a clue, and
 * moves them across components as a Parcel. getMap sends only clueId and type; filePaths never
 * enters the map, so the paths reach a request only through getFilePaths. The parcel holds the
 * parent's state, clueId, type and the path list, read back in that order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Files to attach to a clue; the files go as parts, clueId and type as fields.
 */
public class UploadClueAttackesParams extends BaseParam {
    private String clueId;
    private int type;
    private List<String> filePaths;

    public UploadClueAttackesParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("clueId", clueId);
        // type is always sent, so an unset type goes out as "0".
        map.put("type", String.valueOf(type));
        return super.getMap();
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.clueId);
        dest.writeInt(this.type);
        // A null list is written as null and comes back as null from createStringArrayList; an
        // empty list comes back empty.
        dest.writeStringList(this.filePaths);
    }

    protected UploadClueAttackesParams(Parcel in) {
        super(in);
        this.clueId = in.readString();
        this.type = in.readInt();
        this.filePaths = in.createStringArrayList();
    }

    public static final Creator<UploadClueAttackesParams> CREATOR = new Creator<UploadClueAttackesParams>() {
        @Override
        public UploadClueAttackesParams createFromParcel(Parcel source) {
            return new UploadClueAttackesParams(source);
        }

        @Override
        public UploadClueAttackesParams[] newArray(int size) {
            return new UploadClueAttackesParams[size];
        }
    };
}
