/*
 * Shows a fixed list of ten camera seats in a list that does not refresh or page, and opens the
 * live push page when a seat is picked. initData sets up the header, the empty view and a
 * checkable seat adapter, then fills the adapter through initContentView. The empty view's retry
 * tap also calls initContentView. Both the live-item listener and the plain item click go to the
 * same route and pass no seat data.
 */
package com.dravator.ydrm.work.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.response.work.LiveDataBean;
import com.dravator.ydrm.dao.model.response.work.LiveUrlBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 机位选择页面
 */
@Route(path = "/work/SelectSeatActivity")
public class SelectSeatActivity extends BaseActivity {

    @BindView(R2.id.recycler_seat)
    LRecyclerView mRecycleView;

    private MultiTypeAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_seat;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, "请选择机位", 0);
        leftBtn.setOnClickListener(view -> finish());
        emptyView.setErrorType(2);
        // Tapping the empty view rebuilds the same fixed seat list.
        emptyView.setOnLayoutClickListener(v -> {
            initContentView();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter(this);
        adapter.setItemType(38);
        // SeatHolder shows a seat's name only on a checkable adapter, whose name row reports to the live listener.
        adapter.setCheckable(true);
        adapter.setLiveListener(new MultiTypeAdapter.LiveItemListener() {
            @Override
            public void onLiveTextChange(String text) {
            }

            @Override
            public void onLiveItemClick(LiveDataBean bean, int position) {
                // Every seat leads to the same page; the bean and position are not forwarded.
                ARouter.getInstance().build("/video/LivePushActivity").navigation();
            }
        });
        mRecycleView.setAdapter(new LRecyclerViewAdapter(adapter));
        // Both are off: the list is built locally in one go and has no further pages to fetch.
        mRecycleView.setPullRefreshEnabled(false);
        mRecycleView.setLoadMoreEnabled(false);
        initContentView();
        adapter.setOnItemClickListener((BaseMultiAdapter.OnItemClickListener<Object>) (position, item) -> {
            ARouter.getInstance().build("/video/LivePushActivity").navigation();
        });
    }

    private void initContentView() {
        // Seat rows (item type 38, SeatHolder) bind LiveDataBean, not plain labels.
        List<LiveDataBean> postsBeans = new ArrayList<>();
        // Ids run from "1" to "10" and names from 机位1 to 机位10; for example, i = 3 gives id "3" and
        // name 机位3.
        for (int i = 1; i <= 10; i++) {
            LiveDataBean seat = new LiveDataBean();
            seat.setId(String.valueOf(i));
            seat.setName("机位" + i);
            // Each seat gets an empty url group object, so anything reading it finds a non-null
            // object.
            seat.setUrlGroup(new LiveUrlBean());
            postsBeans.add(seat);
        }
        // The empty view is switched to type 4 before the data goes in, the same type
        // ShareActivity uses once it has rows.
        emptyView.setErrorType(4);
        adapter.setData(true, postsBeans);
    }
}
