/*
 * Fallback for type codes the parser does not recognise. It keeps the whole received data object
 * as a JSON string and re-parses it when serializing, under its own type code 0.
 */
package com.dravator.ydrm.im.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class TextAttachment extends BaseAttachment {
    private String content;

    public TextAttachment() {
        super(0);
    }

    @Override
    protected JSONObject toDataObject() {
        JSONObject data = null;

        try {
            // A null or non-JSON content leaves data null, and buildJson then omits the "data"
            // key.
            data = JSON.parseObject(content);
        } catch (Exception e) {
        }

        return data;
    }

    @Override
    protected void fillFromData(JSONObject data) {
        content = data.toJSONString();
    }

    public String getContent() {
        return content;
    }
}
