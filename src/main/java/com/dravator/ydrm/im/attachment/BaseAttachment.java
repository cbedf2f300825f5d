/*
 * Common base for the custom message attachments. Each subclass fixes a numeric type code in its
 * constructor and supplies toDataObject and fillFromData. toJson wraps the subclass's data object
 * with that code through CustomAttachmentParser.buildJson. readData is the entry point the parser
 * uses when reading.
 */
package com.dravator.ydrm.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class BaseAttachment implements MsgAttachment {

    protected int type;

    BaseAttachment(int type) {
        this.type = type;
    }

    public void readData(JSONObject data) {
        // A message with no data object skips fillFromData, so the subclass keeps its default
        // field values.
        if (data != null) {
            fillFromData(data);
        }
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.buildJson(type, toDataObject());
    }

    /**
     * 必须要实现
     */
    protected abstract JSONObject toDataObject();

    /**
     * 必须要实现
     */
    protected abstract void fillFromData(JSONObject data);
}
