/*
 * Lets the user pick interview arrangements from a paged, searchable list and return them to the
 * caller. initData reads any preselected ids and beans from the intent, builds the list and title
 * tabs, then loads page one. Each item tap toggles that task in selectTaskIds and taskBeans, two
 * lists that stay index-aligned. Searching, switching tabs, cancelling a search or applying a date
 * filter each restart paging through onRefresh, while load-more fetches the next page. Confirm
 * returns taskBeans under "taskSelectTask"; a 1001 result forwards a chosen topic instead.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.widget.PullTitleTextView;
import com.dravator.ydrm.dao.model.params.work.RelationTaskListParams;
import com.dravator.ydrm.dao.model.response.work.RelationPlanBean;
import com.dravator.ydrm.dao.model.response.work.RelationPlansResponse;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.presenter.work.RelationTaskPresenter;
import com.dravator.ydrm.dao.wrapper.work.RelationTaskWrapper;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.widget.DateFilterPopup;

import java.util.ArrayList;
import java.util.Arrays;

@Route(path = "/work/TaskSelectActivity")
public class TaskSelectActivity
        extends BaseActivity
        implements RelationTaskWrapper.View,
                   TextWatcher {

    @BindView(R2.id.tv_title)
    PullTitleTextView tvTitle;
    @BindView(7570)
    LRecyclerView recyclerView;
    @BindView(R2.id.emptyView)
    EmptyLayout emptyViewTask;

    @BindView(R2.id.ibt_left)
    ImageButton ibtLeft;
    @BindView(R2.id.ibt_search)
    ImageButton ibtSearch;
    @BindView(R2.id.iv_split)
    ImageView ivSplit;

    @BindView(R2.id.et_search)
    EditText etSearch;

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    @BindView(R2.id.tv_delete)
    TextView tvDelete;

    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Injected from "selectOne"; it only decides whether the adapter shows a header.
     */
    @Autowired(name = "selectOne")
    boolean singleSelect;

    /**
     * Tab order matters: position 0 maps to setAll(1), any other position to setAll(2).
     */
    private static final String[] tabTitles = new String[]{"全部", "我的采访"};
    private MultiTypeAdapter planAdapter;
    private DateFilterPopup filterPopup;
    private RelationTaskWrapper.Presenter presenter;

    /**
     * Parallel to selectTaskIds: the same index holds the same task, because onResponse removes
     * from both lists at the index found in selectTaskIds.
     */
    public ArrayList<RelationPlanBean> taskBeans = new ArrayList<>();
    public ArrayList<String> selectTaskIds;

    /**
     * Created once in setupRecyclerView and reused for every request, so tab mode, date range and
     * keyword persist across refreshes.
     */
    public RelationTaskListParams taskParams;

    @Override
    protected int getContentView() {
        return com.dravator.ydrm.work.R.layout.activity_task_select;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        selectTaskIds = getIntent().getStringArrayListExtra("taskSelectIds");
        // The intent may carry no list here, leaving taskBeans null until the first item tap
        // re-creates it.
        taskBeans = getIntent().getParcelableArrayListExtra("taskSelectTask");
        if (selectTaskIds == null) {
            selectTaskIds = new ArrayList<>();
        }
        if (presenter == null) {
            presenter = new RelationTaskPresenter(mContext, this);
        }
        emptyViewTask.setErrorType(2);
        // Must run before setupTabs and loadData, since it creates taskParams, which both of them
        // use.
        setupRecyclerView();
        tvCancel.setVisibility(View.GONE);
        etSearch.addTextChangedListener(this);
        // The search action with an empty box only shows a toast, and returns true to consume the
        // key. Otherwise it restarts paging with the typed keyword and hides the keyboard.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils2.showShort("请输入搜索内容");
                    return true;
                }
                onRefresh();
                showKeyboard(false);
                return true;
            }
            return false;
        });
        setupTabs();
        tvTitle.setSelected(1);
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with request code 1001 is handled. It forwards the "select_topic"
        // parcelable to this screen's caller and closes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                TopicBean newMaterial = data.getParcelableExtra("select_topic");
                Intent intent = new Intent();
                intent.putExtra("select_topic", newMaterial);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    private void setupTabs() {
        ibtSearch.setVisibility(View.GONE);
        // The initial title text matches the setAll(2) default set in setupRecyclerView.
        tvTitle.setText("我的采访");
        tvTitle.setTitles(Arrays.asList(tabTitles));
        tvTitle.setOnItemClickListener((position, title) -> {
            if (position == 0) {
                tvTitle.setText("全部");
                taskParams.setAll(1);
            } else {
                tvTitle.setText("我的采访");
                taskParams.setAll(2);
            }
            // Switching tabs always restarts from page 1.
            onRefresh();
        });

    }

    private void setupRecyclerView() {
        if (taskParams == null) {
            taskParams = new RelationTaskListParams();
            // all=2 is the default mode, matching the initial title text.
            taskParams.setAll(2);
        }
        planAdapter = new MultiTypeAdapter<>(mContext);
        planAdapter.setShowHeader(singleSelect);
        planAdapter.setItemType(45);
        recyclerView.setAdapter(new LRecyclerViewAdapter(planAdapter));
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.color_f5)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        // Load-more requests the current pageNo, which handleTaskListResult advances; refresh
        // resets it to 1 first.
        recyclerView.setOnLoadMoreListener(this::loadData);
        recyclerView.setOnRefreshListener(this::onRefresh);
        planAdapter.setResponseListener(new MultiTypeAdapter.ResponseListener() {
            @Override
            public void onResponse(BaseResponse object) {
                // Covers the case where the intent supplied no "taskSelectTask" list.
                if (taskBeans == null) {
                    taskBeans = new ArrayList<>();
                }

                RelationPlanBean bean = (RelationPlanBean) object;
                // Toggle example: with ids [a,b] and beans [A,B], tapping b finds index 1 and
                // removes it from both, leaving [a] and [A]. Tapping c then appends, giving [a,c]
                // and [A,C], and the label reads 确定（2).
                if (selectTaskIds.contains(bean.getId())) {
                    int index = selectTaskIds.indexOf(bean.getId());
                    selectTaskIds.remove(index);
                    taskBeans.remove(index);
                } else {
                    selectTaskIds.add(bean.getId());
                    taskBeans.add(bean);
                }
                // The confirm label and its divider are shown only while at least one task is
                // selected.
                if (taskBeans.size() > 0) {
                    tvConfirm.setText("确定（" + taskBeans.size() + ")");
                    tvConfirm.setVisibility(View.VISIBLE);
                    ivSplit.setVisibility(View.VISIBLE);
                } else {
                    tvConfirm.setVisibility(View.GONE);
                    ivSplit.setVisibility(View.GONE);
                }

            }
        });


    }

    private void loadData() {
        taskParams.setPageSize(pageSize);
        taskParams.setPageNum(pageNo);
        // The keyword is read from the box at each load, including load-more, so pages always
        // match the text currently typed.
        taskParams.setKeyword(etSearch.getText().toString());
        presenter.requestTaskList(taskParams);
    }

    @Override
    public void setPresenter(RelationTaskWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logicClass, int apiType, String errorMsg) {
        // Stops the refresh or load indicator. The error state appears only when nothing is
        // listed, so a failed later page keeps the rows already loaded.
        recyclerView.refreshComplete(pageSize);
        if (planAdapter.getItemCount() == 0) {
            emptyViewTask.setErrorType(1);
        }
    }

    @Override
    public void handleTaskListResult(RelationPlansResponse result) {
        recyclerView.refreshComplete(pageSize);
        emptyViewTask.setErrorType(4);
        // A search with no hits shows type 13 and returns early, leaving the adapter and pageNo
        // unchanged.
        if (!TextUtils.isEmpty(etSearch.getText().toString()) && (result.getList() == null || result.getList().size() == 0)) {
            emptyViewTask.setErrorType(13);
            return;
        }
        // Items already chosen are marked checked, so selections stay visible across pages and
        // refreshes.
        for (RelationPlanBean bean : result.getList()) {
            if (selectTaskIds.contains(bean.getId())) {
                bean.setChecked(true);
            }
        }
        // The first argument is true only when the response is page 1.
        planAdapter.setData(result.getPageNum() == 1, result.getList());
        // Compared before pageNo advances. For example, with 3 pages, requesting page 3 gives 3 >=
        // 3, so no more pages; pageNo then becomes 4.
        recyclerView.setNoMore(pageNo >= result.getPages());
        pageNo = result.getPageNum() + 1;
        // This label counts selectTaskIds, whereas onResponse counts taskBeans.
        if (selectTaskIds != null && selectTaskIds.size() > 0) {
            tvConfirm.setText("确定（" + selectTaskIds.size() + ")");
            tvConfirm.setVisibility(View.VISIBLE);
            ivSplit.setVisibility(View.VISIBLE);
        }
        if (planAdapter.getItemCount() == 0) {
            emptyViewTask.setErrorType(9);
        }
    }

    /**
     * 刷新
     */
    public void onRefresh() {
        // Clears the list, resets the empty view, re-enables load-more and returns to page 1
        // before loading, so old rows never mix with new ones.
        planAdapter.clear();
        emptyViewTask.setErrorType(2);
        recyclerView.setNoMore(false);
        pageNo = 1;
        loadData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any text change shows cancel. The delete button shows only while there is text.
        tvCancel.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(s)) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.ibt_left, R2.id.et_search, R2.id.tv_delete, R2.id.tv_cancel, R2.id.tv_confirm, R2.id.ibt_filter})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Tapping the field undoes the non-focusable state set by cancel, then opens the keyboard.
        if (id == com.dravator.ydrm.work.R.id.et_search) {
            showKeyboard(true);
            tvCancel.setVisibility(View.VISIBLE);
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocusFromTouch();
        } else if (id == com.dravator.ydrm.work.R.id.ibt_left) {
            finish();
        } else if (id == com.dravator.ydrm.work.R.id.tv_delete) {
            etSearch.setText("");
        } else if (id == com.dravator.ydrm.work.R.id.tv_cancel) {
            // The text is cleared before cancel is hidden, because setText fires afterTextChanged,
            // which shows cancel again.
            etSearch.setText("");
            tvCancel.setVisibility(View.GONE);
            showKeyboard(false);
            etSearch.setFocusable(false);
            etSearch.setFocusableInTouchMode(false);
            onRefresh();
        } else if (id == com.dravator.ydrm.work.R.id.tv_confirm) {
            // taskBeans.size() gates the return; at least one task is required.
            if (taskBeans.size() < 1) {
                ToastUtils2.showShort("至少选择一个采访安排");
            } else {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("taskSelectTask", taskBeans);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (id == com.dravator.ydrm.work.R.id.ibt_filter) {
            // The popup is built once and reused. Its callback copies begin and end into the
            // shared taskParams, so the date range also applies after later tab switches.
            if (filterPopup == null) {
                filterPopup = new DateFilterPopup(this, params -> {
                    taskParams.setBegin(params.getBegin());
                    taskParams.setEnd(params.getEnd());
                    onRefresh();
                });
            }
            filterPopup.showPopupWindow();
        }
    }
}
