// Stand-in for SmartRefreshLayout v1's RefreshKernel (not served here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor);
}
