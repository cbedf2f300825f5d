// Stand-in for the NIM SDK's TeamFieldEnum (not served here).
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, Icon, Introduce, Announcement, Extension, Ext_Server, BeInviteMode, TeamUpdateMode, InviteMode
}
