// Stand-in for SmartRefreshLayout v1's DefaultRefreshInitializer (not served here).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
