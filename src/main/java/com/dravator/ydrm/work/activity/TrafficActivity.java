/*
 * Shows a list of TrafficBean items loaded by TrafficActivityPresenter and returns the tapped item
 * to the caller as the activity result. initData injects route arguments and creates the presenter
 * if none was set. It then runs initView, which sets the header and requests the list, and after
 * that initRecycleView, which builds the adapter. When the presenter delivers the list,
 * handleTrarricListResult fills the adapter and switches the empty view's state, and tapping the
 * empty view repeats the request. Errors only show a toast, and onDestroy stops the presenter.
 */
package com.dravator.ydrm.work.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.response.work.TrafficBean;
import com.dravator.ydrm.dao.model.response.work.TrafficResponse;
import com.dravator.ydrm.dao.presenter.work.TrafficActivityPresenter;
import com.dravator.ydrm.dao.wrapper.work.TrafficActivityWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 交通工具列表
 */
@Route(path = "/work/TrafficActivity")
public class TrafficActivity extends BaseActivity<TrafficActivityPresenter> implements TrafficActivityWrapper.View {


    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;

    private MultiTypeAdapter adapter;
    /**
     * Replaced wholesale by each list result rather than appended to.
     */
    private List<TrafficBean> trafficList = new ArrayList<>();

    private void initRecycleView() {
        adapter = new MultiTypeAdapter(mContext);
        adapter.setItemType(39);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // With pull-to-refresh and load-more both off, the list changes only through
        // handleTrarricListResult; the only ways to reload are the first request and a tap on the
        // empty view.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // The tapped item goes back under the key "use_car" with RESULT_OK, so only a caller that
        // started this screen for a result can read it. The cast holds because the adapter is only
        // given trafficList.
        adapter.setOnItemClickListener((BaseMultiAdapter.OnItemClickListener<Object>) (position, data) -> {
            Intent intent = new Intent();
            intent.putExtra("use_car", (TrafficBean) data);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    private void initView() {
        setHeaderResources(R.drawable.ic_left_close, R.string.string_traffic_title, 0);
        leftBtn.setOnClickListener(v -> {
            finish();
        });

        // The empty view starts in state 2 before the first request. handleTrarricListResult later
        // sets 4, or 9 when the returned list is empty.
        emptyView.setErrorType(2);
        emptyView.setOnLayoutClickListener(v -> {
            loadData();
        });
        loadData();
    }

    private void loadData() {
        presenter.getTrarricList();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_traffic;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> classz, int type, String msg) {
        ToastUtils2.showShort(msg);
    }

    @Override
    public void handleTrarricListResult(TrafficResponse response) {
        // The adapter is filled before its count is read, so the check below sees the new data. An
        // empty list leaves zero items and selects state 9.
        trafficList = response.getList();
        emptyView.setErrorType(4);
        adapter.setData(true, trafficList);
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(9);
        }

    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // A presenter may already have arrived through setPresenter. Only when none has is one
        // created here, with this activity as its view.
        if (presenter == null) {
            presenter = new TrafficActivityPresenter(mContext, this);
        }
        // initView, which sends the first request, runs before initRecycleView creates the adapter
        // that the result handler fills.
        initView();
        initRecycleView();
    }


    @Override
    public void setPresenter(TrafficActivityWrapper.Presenter presenter) {
        this.presenter = (TrafficActivityPresenter) presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before any presenter was assigned.
        if (presenter != null) {
            presenter.stop();
        }
    }
}
