// Stand-in for the NIM SDK's MsgStatusEnum (not served here).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
