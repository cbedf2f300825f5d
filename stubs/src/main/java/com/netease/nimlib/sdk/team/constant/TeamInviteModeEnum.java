// Stand-in for the NIM SDK's TeamInviteModeEnum (not served here).
package com.netease.nimlib.sdk.team.constant;

public enum TeamInviteModeEnum {
    Manager, All
}
