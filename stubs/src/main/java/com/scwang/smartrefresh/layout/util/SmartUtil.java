// Stand-in for SmartRefreshLayout v1's SmartUtil (not served here): hands on to v2's.
package com.scwang.smartrefresh.layout.util;

public class SmartUtil {
    public static int dp2px(float dpValue) { return com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(dpValue); }
}
