// Stand-in for the NIM SDK's QueryDirectionEnum (not served here).
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
