/*
 * Converts between attachment objects and the JSON envelope {"type": n, "data": {...}}. buildJson
 * writes the envelope when attachments serialize themselves. parse is registered with the message
 * service. It reads the envelope back, picks a class from the type code, and lets that class fill
 * itself from the data object.
 */
package com.dravator.ydrm.im.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachmentParser implements MsgAttachmentParser {

    public static String buildJson(int type, JSONObject obj) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        // A null data object leaves the "data" key out. parse then reads null, and readData skips
        // filling.
        if (obj != null) {
            object.put("data", obj);
        }
        return object.toJSONString();
    }

    @Override
    public MsgAttachment parse(String json) {
        BaseAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // If the "type" key is absent, unboxing the null Integer throws, and the catch below
            // makes parse return null.
            int type = object.getInteger("type");
            JSONObject data = object.getJSONObject("data");
            // Type 2 does not extend BaseAttachment, so it is built and filled in one step through
            // its constructor and returned directly.
            if (type == 2) {
                return new UrlFileAttachment(data);
            } else {
                switch (type) {
                    case 3:
                        attachment = new CatalogAttachment();
                        break;
                    case 4:
                        attachment = new FlagAttachment();
                        break;
                    case 101:
                        attachment = new ManusAttachment();
                        break;
                    case 102:
                        attachment = new MaterialAttachment();
                        break;
                    // Any unrecognised code falls back to TextAttachment. It keeps the raw data
                    // JSON, but its own type becomes 0, not the code that was received.
                    default:
                        attachment = new TextAttachment();
                        break;
                }

                attachment.readData(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return attachment;
    }
}
