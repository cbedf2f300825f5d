/*
 * Type 102 attachment wrapping an ImMessageMaterialBean, stored the same way as the manuscript
 * attachment. The bean is written as a JSON string under "json", and Gson decodes it into a new
 * bean on receive.
 */
package com.dravator.ydrm.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.dao.model.response.im.ImMessageMaterialBean;

public class MaterialAttachment extends BaseAttachment {
    private ImMessageMaterialBean data;

    public MaterialAttachment() {
        super(102);
    }

    @Override
    protected JSONObject toDataObject() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            // If JsonUtils throws, the empty object is sent, so the receiver sees a data object
            // with no "json" key.
            object.put("json", JsonUtils.toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }


        return object;
    }

    @Override
    protected void fillFromData(JSONObject data) {

        Gson jsonParser = new Gson();


        // Each read replaces data with a freshly decoded bean, so no fields from an earlier value
        // survive.
        ImMessageMaterialBean mBean = jsonParser.fromJson(data.getString("json"), ImMessageMaterialBean.class);
        this.data = mBean;

    }

    public ImMessageMaterialBean getData() {
        return data;
    }

    public void setData(ImMessageMaterialBean data) {
        this.data = data;
    }
}
