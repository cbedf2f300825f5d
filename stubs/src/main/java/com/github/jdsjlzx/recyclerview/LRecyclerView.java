// Stand-in for LRecyclerView (not served here): a RecyclerView with a pull-to-refresh header and a load-more footer that call their listeners.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private boolean pullRefreshEnabled = true, loadMoreEnabled = true, refreshing, loadingData, noMore;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LRecyclerViewAdapter wrapAdapter;
    private final LinearLayout header;
    private final ImageView arrowView;
    private final TextView headerText, footView;
    private String loadingHint = "正在加载...", noMoreHint = "已经全部为你加载完毕", noNetworkHint = "网络不给力啊，点击再试一次吧";
    private float lastY = -1;
    private final int refreshHeight;
    private int pageSize;

    public LRecyclerView(Context context) { this(context, null); }

    public LRecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        arrowView = new ImageView(context);
        headerText = new TextView(context);
        headerText.setText("下拉刷新");
        header.addView(arrowView);
        header.addView(headerText);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footView = new TextView(context);
        footView.setGravity(Gravity.CENTER);
        int pad = refreshHeight / 4;
        footView.setPadding(0, pad, 0, pad);
        footView.setVisibility(GONE);
        footView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footView.setOnClickListener(v -> { if (!loadingData && !noMore) startLoadMore(); });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.refreshHeader = header; // always row 0 (0 high unless pulled), as in the library
            wrapAdapter.loadMoreFooter = loadMoreEnabled ? footView : null;
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (wrapAdapter == null) return old.getSpanSize(position);
                    return wrapAdapter.isInnerPosition(position) ? old.getSpanSize(position - firstItem()) : grid.getSpanCount();
                }
            });
        }
    }

    private int firstItem() { return 1 + wrapAdapter.getHeaderViewsCount(); }

    private void refreshWrapper() {
        if (wrapAdapter != null) {
            wrapAdapter.refreshHeader = header; // always row 0 (0 high unless pulled), as in the library
            wrapAdapter.loadMoreFooter = loadMoreEnabled ? footView : null;
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) { pullRefreshEnabled = enabled; refreshWrapper(); }

    public void setLoadMoreEnabled(boolean enabled) { loadMoreEnabled = enabled; refreshWrapper(); }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }

    /**
     * Empty in this stub, so the header keeps no progress indicator, unlike LRecyclerView, which
     * switches the refresh indicator to the given ProgressStyle.
     */
    public void setRefreshProgressStyle(int style) { }

    /**
     * Also empty here, unlike LRecyclerView, which sets the load-more footer's indicator style.
     */
    public void setLoadingMoreProgressStyle(int style) { }

    public void setArrowImageView(int resId) { arrowView.setImageResource(resId); }

    /**
     * Only the loading and no-more texts are ever shown, because this stub has no network-error
     * footer state. In LRecyclerView the no-network text appears on a network error, and tapping
     * the footer retries.
     */
    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        loadingHint = loading;
        noMoreHint = noMore;
        noNetworkHint = noNetwork;
    }

    public View getmFootView() { return footView; }

    /** Shows the refreshing header and calls the refresh listener. */
    public void forceToRefresh() {
        if (refreshing || loadingData) return;
        scrollToPosition(0);
        setHeaderHeight(refreshHeight);
        refreshing = true;
        headerText.setText("正在刷新...");
        if (refreshListener != null) refreshListener.onRefresh();
    }

    public void refresh() { forceToRefresh(); }

    /** A list holding fewer items than one page loads no more on scrolling. */
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    /** Ends a refresh or a load-more; pageSize is how many items the page brought. */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            noMore = false;
            headerText.setText("下拉刷新");
            setHeaderHeight(0);
            footView.setVisibility(GONE);
        } else if (loadingData) {
            loadingData = false;
            if (!noMore) footView.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        footView.setText(noMore ? noMoreHint : loadingHint);
        footView.setVisibility(noMore ? VISIBLE : GONE);
    }

    private void setHeaderHeight(int h) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = Math.max(0, h);
        header.setLayoutParams(lp);
    }

    private void startLoadMore() {
        loadingData = true;
        footView.setText(loadingHint);
        footView.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !loadMoreEnabled || loadingData || refreshing || noMore
                || wrapAdapter != null && wrapAdapter.getInnerAdapter().getItemCount() < pageSize) return;
        LayoutManager lm = getLayoutManager();
        // Only linear and grid layouts load more here. StaggeredGridLayoutManager is not a
        // LinearLayoutManager, so it never triggers a load, unlike LRecyclerView, which also
        // handles staggered grids.
        if (lm instanceof LinearLayoutManager && lm.getItemCount() > lm.getChildCount()
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= lm.getItemCount() - 1) {
            startLoadMore();
        }
    }

    private boolean atTop() {
        LayoutManager lm = getLayoutManager();
        // The same check keeps pull-to-refresh to linear and grid layouts, because a staggered
        // grid never counts as being at the top.
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).findFirstVisibleItemPosition() <= 0 && header.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!pullRefreshEnabled || refreshing || refreshListener == null) return super.onTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) lastY = e.getRawY();
                float dy = (e.getRawY() - lastY) / 2;
                lastY = e.getRawY();
                if (atTop() && (dy > 0 || header.getHeight() > 0)) {
                    setHeaderHeight((int) (header.getLayoutParams().height + dy));
                    headerText.setText(header.getLayoutParams().height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (header.getLayoutParams().height >= refreshHeight) {
                    refreshing = true;
                    setHeaderHeight(refreshHeight);
                    headerText.setText("正在刷新...");
                    refreshListener.onRefresh();
                } else {
                    setHeaderHeight(0);
                }
        }
        return super.onTouchEvent(e);
    }
}
