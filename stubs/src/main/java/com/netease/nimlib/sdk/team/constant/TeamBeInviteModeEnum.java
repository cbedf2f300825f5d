// Stand-in for the NIM SDK's TeamBeInviteModeEnum (not served here).
package com.netease.nimlib.sdk.team.constant;

public enum TeamBeInviteModeEnum {
    NeedAuth, NoAuth
}
