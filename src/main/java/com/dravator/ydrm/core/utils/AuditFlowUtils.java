/*
 * Joins audit flow node names into one display string with the 、 separator.
 */
package com.dravator.ydrm.core.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * Audit flow nodes for display: ["编辑部", "总编室"] gives "编辑部、总编室"; empty names are skipped.
 */
public class AuditFlowUtils {

    public static String formatAuditFlow(List<String> nodes) {
        StringBuilder sb = new StringBuilder();
        if (nodes != null) {
            for (String node : nodes) {
                if (!TextUtils.isEmpty(node)) {
                    // The separator is added only once something is already in the buffer, so
                    // skipped empty names leave no leading or doubled 、, and a null list gives an
                    // empty string.
                    sb.append(sb.length() == 0 ? "" : "、").append(node);
                }
            }
        }
        return sb.toString();
    }
}
