/*
 * Builds the request map for either uploading files to a manuscript or deleting one uploaded file,
 * and carries it as a Parcel. getMap picks its keys by the upload flag and then returns
 * super.getMap(). The file paths never enter the map and are reached only through getFilePaths.
 * The parcel holds the parent's state, id, manusId, type, the flag and the paths, read back in
 * that order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Upload of files to a manuscript (upload true: type and manusId go as fields, the files as parts),
 * or deletion of one uploaded file by id (upload false).
 */
public class UploadFileParams extends BaseParam {
    private String id;
    private String manusId;
    private int type;
    /**
     * Defaults to false, so a fresh instance builds the delete form unless setUpload(true) is
     * called.
     */
    private boolean upload;
    private List<String> filePaths;

    public UploadFileParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // For example, upload true with type 2 and manusId "" gives {type=2} with no manusId.
        // Upload false gives only the id key and ignores type and manusId.
        if (upload) {
            map.put("type", String.valueOf(type));
            if (!TextUtils.isEmpty(manusId)) {
                map.put("manusId", manusId);
            }
        } else {
            map.put("id", id);
        }
        return super.getMap();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManusId() {
        return manusId;
    }

    public void setManusId(String manusId) {
        this.manusId = manusId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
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
        dest.writeString(this.id);
        dest.writeString(this.manusId);
        dest.writeInt(this.type);
        // The flag goes as one byte, 1 or 0, and reads back as true for any non-zero byte.
        dest.writeByte(this.upload ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.filePaths);
    }

    protected UploadFileParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.manusId = in.readString();
        this.type = in.readInt();
        this.upload = in.readByte() != 0;
        this.filePaths = in.createStringArrayList();
    }

    public static final Creator<UploadFileParams> CREATOR = new Creator<UploadFileParams>() {
        @Override
        public UploadFileParams createFromParcel(Parcel source) {
            return new UploadFileParams(source);
        }

        @Override
        public UploadFileParams[] newArray(int size) {
            return new UploadFileParams[size];
        }
    };
}
