/*
 * Parameters for uploading photos: a JSON content string, optional topic ids and a list of local
 * file paths. Only the JSON and the topic ids reach the map from getMap; the file paths travel
 * only through the getter and the parcel. Parceling writes the base fields first, then the two
 * strings and the list, and the protected constructor reads them back in that order.
 */
package com.dravator.ydrm.dao.model.params.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.ydrm.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class UploadPhotoParams extends BaseParam {
    /**
     * 新建样稿内容JSON串
     */
    private String paramJson;
    /**
     * 需要附加的专题id
     */
    private String topicIds;
    /**
     * 需要上传的文件
     */
    private List<String> filePaths;





    public List<String> getFilePaths() {
        return filePaths;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("paramJson", paramJson);
        // TextUtils.isEmpty is true for both null and "", so in either case the topicIds key is
        // left out rather than sent empty. paramJson, by contrast, is always put.
        if (!TextUtils.isEmpty(topicIds)) {
            map.put("topicIds", topicIds);
        }
        return super.getMap();
    }

    public String getParamJson() {
        return paramJson;
    }

    public String getTopicIds() {
        return topicIds;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public void setTopicIds(String topicIds) {
        this.topicIds = topicIds;
    }





    public static final Parcelable.Creator<UploadPhotoParams> CREATOR = new Parcelable.Creator<UploadPhotoParams>() {
        @Override
        public UploadPhotoParams createFromParcel(Parcel source) {
            return new UploadPhotoParams(source);
        }

        @Override
        public UploadPhotoParams[] newArray(int size) {
            return new UploadPhotoParams[size];
        }
    };


    public UploadPhotoParams() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(paramJson);
        dest.writeString(topicIds);
        // Written as a string list so that createStringArrayList can rebuild it as an ArrayList in
        // the constructor.
        dest.writeStringList(filePaths);
    }

    protected UploadPhotoParams(Parcel in) {
        super(in);
        paramJson = in.readString();
        topicIds = in.readString();
        filePaths = in.createStringArrayList();
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
