/*
 * File attachment described by a URL, carried in the custom envelope with type 2 instead of as an
 * SDK file message. CustomAttachmentParser builds it from the data object, and toJson writes the
 * same fields back.
 */
package com.dravator.ydrm.im.attachment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class UrlFileAttachment extends FileAttachment {

    public UrlFileAttachment() {
        super();
    }

    public UrlFileAttachment(JSONObject data) {
        readFields(data);
    }

    private void readFields(JSONObject json) {
        path = json.getString("path");
        md5 = json.getString("md5");
        url = json.getString("url");
        // A missing size is treated as 0 bytes.
        size = json.containsKey("size") ? json.getLong("size") : 0;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // The local path is written only when send is false, so JSON built for sending carries
            // md5, url and size but never the path.
            if (!send) {
                if(!TextUtils.isEmpty(path)) {
                    data.put("path", path);
                }
            }

            if (!TextUtils.isEmpty(md5)) {
                data.put("md5", md5);
            }
            // url and size are put without the emptiness check applied to path and md5.
            data.put("url", url);
            data.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CustomAttachmentParser.buildJson(2, data);
    }
}
