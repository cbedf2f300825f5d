/*
 * Lets the user share a manuscript to one collaboration group. After manusId and sourceType are
 * injected, it asks ShareActivityPresenter for the share list and shows the result as a
 * single-choice list. The OK button sends the chosen group's id as the task id. The presenter
 * answers through handleShareListResult, handleCommitShare and handleError, and the empty view's
 * retry tap reloads the list.
 */
package com.dravator.ydrm.work.activity;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.media.utils.StringUtil;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.work.CommitShareParams;
import com.dravator.ydrm.dao.model.params.work.ShareParams;
import com.dravator.ydrm.dao.model.response.work.ShareInfo;
import com.dravator.ydrm.dao.model.response.work.ShareResponse;
import com.dravator.ydrm.dao.presenter.work.ShareActivityPresenter;
import com.dravator.ydrm.dao.wrapper.work.ShareActivityWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.List;

@Route(path = "/work/ShareActivity")
public class ShareActivity extends BaseActivity<ShareActivityPresenter> implements ShareActivityWrapper.View {

    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.btn_ok)
    Button btnOk;
    private MultiTypeAdapter adapter;
    /**
     * Set from the list response and read by the click handler and onViewClicked; it stays null
     * until the first response arrives.
     */
    private List<ShareInfo> shareList;

    @Autowired(name = "SOURCE_TYPE")
    String sourceType;
    @Autowired(name = "MANUS_ID")
    String manusId;

    private void initRecycleView() {
        adapter = new MultiTypeAdapter(mContext);
        adapter.setItemType(20);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        // Works like a radio group: the tapped row is checked and every other row unchecked, then
        // the whole list is redrawn. For example, tapping position 1 of three rows leaves only row
        // 1 checked.
        adapter.setOnItemClickListener((BaseMultiAdapter.OnItemClickListener<Object>) (position, item) -> {
            for (int i = 0; i < shareList.size(); i++) {
                if (i == position) {
                    shareList.get(i).setChecked(true);
                } else {
                    shareList.get(i).setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    private void initView() {
        setHeaderResources(R.drawable.ic_left_close, R.string.share, 0);
        leftBtn.setOnClickListener(view -> finish());
        emptyView.setErrorType(2);
        emptyView.setOnLayoutClickListener(v -> {
            loadData();
        });
        loadData();
    }

    /**
     * Both request fields come from the injected extras, so inject must run before this.
     */
    private void loadData() {
        ShareParams shareParams = new ShareParams();
        shareParams.setId(manusId);
        shareParams.setSource(sourceType);
        presenter.getShareList(shareParams);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_share;
    }

    @Override
    public void handleShareListResult(ShareResponse response) {
        shareList = response.getList();
        // With no groups, the empty view gets its own image and message and the adapter is not
        // filled. Otherwise the empty view is switched to type 4 and the rows are handed to the
        // adapter.
        if (shareList.isEmpty()) {
            emptyView.setErrorImag(R.drawable.ic_no_share);
            emptyView.setErrorMessage("暂无可分享的协同群组~");
        } else {
            emptyView.setErrorType(4);
            adapter.setData(true, shareList);
        }
    }

    @Override
    public void handleCommitShare(BaseResponse response) {
        // The server message is shown and the page closes, whatever the response says.
        ToastUtils2.showShort(response.msg);
        finish();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clas, int code, String message) {
        ToastUtils2.showShort(message);
    }

    @Override
    public void setPresenter(ShareActivityWrapper.Presenter presenter) {
        this.presenter = (ShareActivityPresenter) presenter;
    }

    @Override
    protected void initData() {
        // The order is inject, then presenter, then initView, because initView's first load needs
        // both the ids and the presenter.
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new ShareActivityPresenter(mContext, this);
        }
        initView();
        initRecycleView();
    }

    @OnClick(R2.id.btn_ok)
    public void onViewClicked() {
        String taskId = null;
        // the list is not there yet when loading failed or is still running
        if (shareList != null) {
            // Checks every row and keeps the last checked id. After a row tap exactly one row is
            // checked, so this is the chosen group.
            for (int i = 0; i < shareList.size(); i++) {
                if (shareList.get(i).isChecked()) {
                    taskId = shareList.get(i).getId();
                }
            }
        }
        // Covers both cases: nothing chosen, or a chosen row whose id is empty.
        if (StringUtil.isEmpty(taskId)) {
            ToastUtils2.showShort("请选择要分享的对象");
            return;
        }
        CommitShareParams commitShareParams = new CommitShareParams();
        commitShareParams.setId(manusId);
        commitShareParams.setTaskId(taskId);
        commitShareParams.setSource(sourceType);
        LogUtils.debug(new Object[]{commitShareParams.toString()});
        presenter.getCommitShare(commitShareParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the page goes away; the check skips this when no presenter was
        // ever set.
        if (presenter != null) {
            presenter.stop();
        }
    }
}
