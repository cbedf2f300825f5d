// Stand-in for the NIM SDK's TeamUpdateModeEnum (not served here).
package com.netease.nimlib.sdk.team.constant;

public enum TeamUpdateModeEnum {
    Manager, All
}
