// Stand-in for SmartRefreshLayout v1's RefreshFooter (not served here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
