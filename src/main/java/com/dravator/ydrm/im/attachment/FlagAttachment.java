/*
 * Type 4 attachment holding a single byte flag, serialized as {"flag": n}.
 */
package com.dravator.ydrm.im.attachment;

import com.alibaba.fastjson.JSONObject;

public class FlagAttachment extends BaseAttachment {
    /**
     * The forward and revoke filters in ImAttachmentHelper both exclude messages that carry this
     * attachment.
     */
    private byte flag;

    public FlagAttachment() {
        super(4);
    }

    @Override
    protected JSONObject toDataObject() {
        JSONObject data = new JSONObject();
        data.put("flag", flag);
        return data;
    }

    @Override
    protected void fillFromData(JSONObject data) {
        flag = data.getByte("flag");
    }

    public FlagAttachment(byte flag) {
        this();
        this.flag = flag;
    }

    public byte getFlag() {
        return flag;
    }


}
