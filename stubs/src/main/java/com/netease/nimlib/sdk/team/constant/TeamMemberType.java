// Stand-in for the NIM SDK's TeamMemberType (not served here).
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal, Owner, Manager
}
