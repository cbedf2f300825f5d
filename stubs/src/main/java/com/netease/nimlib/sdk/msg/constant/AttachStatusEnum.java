// Stand-in for the NIM SDK's AttachStatusEnum (not served here).
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
