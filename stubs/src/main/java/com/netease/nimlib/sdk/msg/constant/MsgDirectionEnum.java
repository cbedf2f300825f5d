// Stand-in for the NIM SDK's MsgDirectionEnum (not served here).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
