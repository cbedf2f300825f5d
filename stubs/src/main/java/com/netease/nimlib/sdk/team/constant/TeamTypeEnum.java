// Stand-in for the NIM SDK's TeamTypeEnum (not served here).
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
