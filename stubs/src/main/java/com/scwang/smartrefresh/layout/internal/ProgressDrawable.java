// Stand-in for SmartRefreshLayout v1's ProgressDrawable (not served here): v2's spinning progress drawable.
package com.scwang.smartrefresh.layout.internal;

public class ProgressDrawable extends com.scwang.smart.drawable.ProgressDrawable {
}
