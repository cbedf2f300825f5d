// Stand-in for the NIM SDK's NotificationType (not served here): team events.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    undefined, InviteMember, KickMember, LeaveTeam, UpdateTeam, DismissTeam
}
