/*
 * Base for list screens. onCreate registers with EventBus and onDestroy unregisters;
 * onCreateRootView inflates the layout, then initData finds the list and empty view, adds a
 * vertical divider, wraps the subclass adapter in LRecyclerViewAdapter, wires refresh and
 * load-more, and finally calls loadData. Pull-to-refresh arrives through onRefresh, which
 * subclasses implement, and reaching the end of the list calls onLoadMore.
 */
package com.dravator.ydrm.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * List fragment: a pull-to-refresh LRecyclerView (id recyclerview) over an EmptyLayout (id empty_view),
 * from fragment_base_recycler or from getCustomLayoutId()/getContentLayoutId() when given.
 * Rows of a BaseMultiAdapter report clicks to itemClick/itemLongClick; loadData() runs once the list is ready.
 */
public abstract class BaseRecyclerViewFragment extends BaseFragment implements OnRefreshListener,
        BaseMultiAdapter.OnItemClickListener, BaseMultiAdapter.OnItemLongClickListener {
    /**
     * The same view as mRootView in BaseFragment; initData looks up children through it.
     */
    protected View rootView;
    protected LRecyclerView recyclerView;
    protected EmptyLayout emptyLayout;
    protected RecyclerView.ItemDecoration itemDecoration;
    /**
     * Paging counters for subclasses; nothing in this class reads or advances them.
     */
    protected int currentPage = 1;
    protected int pageNum = 1;
    protected int itemsPerPage = 15;

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract void loadData();

    protected abstract void onLoadMore();

    /**
     * Default chain: getCustomLayoutId falls back to getContentLayoutId, which returns 0, meaning
     * the built-in layout is used.
     */
    protected int getCustomLayoutId() {
        return getContentLayoutId();
    }

    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        int layoutId = getCustomLayoutId();
        // Any id of 0 or less picks fragment_base_recycler. A custom layout needs a view with id
        // recyclerview, because initData calls setLayoutManager on it directly.
        rootView = inflater.inflate(layoutId > 0 ? layoutId : R.layout.fragment_base_recycler, container, false);
        return rootView;
    }

    @Override
    protected void initData() {
        recyclerView = rootView.findViewById(R.id.recyclerview);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        RecyclerView.Adapter adapter = createAdapter();
        // Only BaseMultiAdapter rows are wired to itemClick and itemLongClick; other adapters must
        // deliver their own clicks.
        if (adapter instanceof BaseMultiAdapter) {
            ((BaseMultiAdapter) adapter).setOnItemClickListener(this);
            ((BaseMultiAdapter) adapter).setOnItemLongClickListener(this);
        }
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        // Runs last, so whatever loadData produces lands in a list that already has its adapter
        // and listeners.
        loadData();
    }

    /**
     * Empty defaults; subclasses override whichever click they handle.
     */
    @Override
    public void itemClick(int position, Object data) {
    }

    @Override
    public void itemLongClick(int position, Object data) {
    }

    /**
     * Lets every list register with EventBus; subclasses subscribe to their own events.
     */
    @Subscribe
    public void onEvent(Object obj) {
    }

    @Override
    public void onDestroy() {
        // Registration spans onCreate to onDestroy, so subscribers also receive events while the
        // fragment has no view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
