// Stand-in for LRecyclerView's OnRefreshListener (not served here).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
