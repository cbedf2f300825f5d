// Stand-in for the NIM SDK's MessageBuilder (not served here): builds the messages the app sends.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {
    private static IMMessage create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType) {
        IMMessage m = new IMMessage();
        m.sessionId = sessionId;
        m.sessionType = type;
        m.msgType = msgType;
        m.fromAccount = NIMClient.getCurrentAccount();
        return m;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        IMMessage m = create(sessionId, type, MsgTypeEnum.text);
        m.content = text;
        return m;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum type) {
        return create(sessionId, type, MsgTypeEnum.tip);
    }

    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        IMMessage m = create(sessionId, type, MsgTypeEnum.undef);
        m.time = time;
        return m;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        IMMessage m = create(sessionId, type, MsgTypeEnum.custom);
        m.attachment = attachment;
        return m;
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return fileMessage(sessionId, type, MsgTypeEnum.file, file, displayName);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return fileMessage(sessionId, type, MsgTypeEnum.image, file, displayName);
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum type, File file, long duration, int width, int height, String displayName) {
        // The duration, width and height are ignored here, so the video arrives as a plain file
        // attachment. The NIM SDK instead builds a video attachment that records them.
        return fileMessage(sessionId, type, MsgTypeEnum.video, file, displayName);
    }

    static IMMessage fileMessage(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, File file, String displayName) {
        IMMessage m = create(sessionId, type, msgType);
        FileAttachment a = new FileAttachment();
        a.setPath(file.getPath());
        a.setSize(file.length());
        a.setDisplayName(displayName != null ? displayName : file.getName());
        m.attachment = a;
        return m;
    }
}
