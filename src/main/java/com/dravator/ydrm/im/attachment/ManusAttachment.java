/*
 * Type 101 attachment that wraps an ImMessageManusBean. The bean travels as a JSON string nested
 * under the key "json" of the data object, so it is encoded twice. JsonUtils turns it into that
 * string on send, and Gson parses the string back into a bean on receive.
 */
package com.dravator.ydrm.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.dao.model.response.im.ImMessageManusBean;

import java.util.ArrayList;

public class ManusAttachment extends BaseAttachment {
    private ImMessageManusBean data;

    public ManusAttachment() {
        super(101);
    }

    @Override
    protected JSONObject toDataObject() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("json", JsonUtils.toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }


        return object;
    }

    @Override
    protected void fillFromData(JSONObject data) {


        Gson jsonParser = new Gson();
        new TypeToken<ArrayList<ImMessageManusBean>>() {
        }.getType();

        // A missing "json" key hands Gson a null string, which it maps to null, so data becomes
        // null.
        ImMessageManusBean mBean = jsonParser.fromJson(data.getString("json"), ImMessageManusBean.class);
        this.data = mBean;

    }

    public ImMessageManusBean getData() {
        return data;
    }

    public void setData(ImMessageManusBean data) {
        this.data = data;
    }
}
