// Stand-in for SmartRefreshLayout v1's ArrowDrawable (not served here): v2's classics arrow.
package com.scwang.smartrefresh.layout.internal;

public class ArrowDrawable extends com.scwang.smart.refresh.classics.ArrowDrawable {
}
