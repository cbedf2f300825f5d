// Stand-in for SmartRefreshLayout v1's RefreshState (not served here; v2's states under the v1 name).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad, ReleaseToTwoLevel,
    TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel, RefreshFinish, LoadFinish, TwoLevelFinish
}
