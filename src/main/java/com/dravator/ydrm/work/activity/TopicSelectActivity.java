/*
 * Presents a paged, searchable list of topics and returns the user's choice to the caller.
 * initData reads the caller's preselected ids and beans, builds the list and starts the first
 * request. handleListResult marks preselected rows and adds each page as it arrives. In
 * single-select mode, tapping a row returns it immediately. In multi-select mode, taps toggle the
 * row in selectTopicIds and topicBeans, and the confirm button shows the count and returns the
 * list; the search text is sent as the keyword, and refresh, search and cancel restart from page
 * one.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.work.TopicListParams;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.model.response.work.TopicListResponse;
import com.dravator.ydrm.dao.presenter.work.TopicSelectPresenter;
import com.dravator.ydrm.dao.wrapper.work.TopicSelectWrapper;
import com.dravator.ydrm.work.widget.TopicFilterPopup;

import java.util.ArrayList;

@Route(path = "/work/TopicSelectActivity")
public class TopicSelectActivity extends BaseActivity implements TopicSelectWrapper.View, TextWatcher {
    @BindView(6576)
    EditText etSearch;
    @BindView(8079)
    TextView tvDelete;
    @BindView(8044)
    TextView tvCancel;
    @BindView(7570)
    LRecyclerView recyclerView;
    @BindView(6556)
    EmptyLayout emptyViewTopic;
    @BindView(7009)
    ImageView ivSplit;
    @BindView(8062)
    TextView tvConfirm;

    private TopicFilterPopup topicAdapter;
    /**
     * 是否单选
     */
    @Autowired(name = "selectOne")
    boolean singleSelect;
    /**
     * selectTopicIds and topicBeans must stay index-aligned. The toggle code removes the same
     * index from both, so the id at position i must belong to the bean at position i.
     */
    public ArrayList<String> selectTopicIds;
    public ArrayList<TopicBean> topicBeans = new ArrayList<>();
    private TopicListParams listParams;
    private TopicSelectWrapper.Presenter topicPresenter;
    private MultiTypeAdapter listAdapter;

    @Override
    protected int getContentView() {
        return com.dravator.ydrm.work.R.layout.activity_topic_select;
    }

    /**
     * 请求主题列表
     */
    private void loadData() {
        if (listParams == null) {
            listParams = new TopicListParams();
        }
        //设置查询全部
        listParams.setTag("all");
        listParams.setState(2);
        listParams.setPageSize(pageSize);
        // Uses the base class's pageNo. handleListResult advances it and onRefresh resets it to 1,
        // so load-more asks for the next page.
        listParams.setPageNum(pageNo);

        // The current search text is the keyword on every request, including load-more, so paging
        // stays within the same search.
        listParams.setKeyword(etSearch.getText().toString());

        topicPresenter.requestTopic(listParams);
    }


    @Override
    public void handleListResult(TopicListResponse response) {
        // Ends any refresh or load-more spinner first, whatever the result.
        recyclerView.refreshComplete(pageSize);
        emptyViewTopic.setErrorType(4);

        // An empty result for a non-empty search stops here with error type 9. The adapter and
        // pageNo are left as they were.
        if (!TextUtils.isEmpty(etSearch.getText().toString()) && (
                response.getList() == null || response.getList().size() == 0)) {
            emptyViewTopic.setErrorType(9);
            return;
        }
        if (response.getList() != null) {
            for (TopicBean item : response.getList()) {
                // Rows whose id was preselected or toggled earlier are marked checked, so
                // selections survive refresh, search and paging.
                if (selectTopicIds.contains(item.getId())) {
                    item.setChecked(true);
                }
            }
        }
        // The first argument is true only when the response is page 1.
        listAdapter.setData((response.getPageNum() == 1), response.getList());
        // Compares pageNo before it is advanced. With pageNo 3 and 3 pages the list reports no
        // more; pageNo then becomes the response's page plus one.
        recyclerView.setNoMore(pageNo >= response.getPages());
        pageNo = response.getPageNum() + 1;
        // In multi-select mode the confirm label shows the count, for example 确定（2) for two
        // selected beans. With no selection, the button and its split line are hidden.
        if (!singleSelect) {
            if (topicBeans.size() > 0) {
                tvConfirm.setText("确定（" + topicBeans.size() + ")");
                tvConfirm.setVisibility(View.VISIBLE);
                ivSplit.setVisibility(View.VISIBLE);
            } else {
                tvConfirm.setVisibility(View.GONE);
                ivSplit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the error type only when the adapter is empty, so a failed load-more keeps the rows
     * already shown.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int code, String message) {
        recyclerView.refreshComplete(pageSize);
        if (listAdapter.getItemCount() == 0) {
            emptyViewTopic.setErrorType(1);
        }
    }

    /**
     * The adapter is wrapped in LRecyclerViewAdapter for the refresh header and load-more footer.
     * The adapter's header is shown only in single-select mode.
     */
    private void initRecyclerView() {
        listAdapter = new MultiTypeAdapter<>(mContext);
        listAdapter.setShowHeader(singleSelect);
        listAdapter.setItemType(301);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // 添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.color_f5)
                .build();
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置下拉刷新Progress的样式
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        // 设置底部加载样式
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        // Load-more calls loadData with the current pageNo. Pull-to-refresh goes through
        // onRefresh, which resets paging first.
        recyclerView.setOnLoadMoreListener(this::loadData);
        recyclerView.setOnRefreshListener(this::onRefresh);

        listAdapter.setResponseListener(new MultiTypeAdapter.ResponseListener() {
            @Override
            public void onResponse(BaseResponse response) {
                // Row taps arrive as BaseResponse and are cast to TopicBean.
                TopicBean topic = (TopicBean) response;
                // Single select replaces topicBeans with just the tapped topic and returns it as a
                // one-item list under select_topic.
                if (singleSelect) {//单选
                    topicBeans.clear();
                    topicBeans.add(topic);
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("select_topic", topicBeans);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {//多选
                    // The id's index in selectTopicIds is used to remove the matching bean. With
                    // ids [a,b] and beans [A,B], tapping b removes index 1 from both lists.
                    if (selectTopicIds.contains(topic.getId())) {//取消选中
                        int removeI = selectTopicIds.indexOf(topic.getId());
                        selectTopicIds.remove(removeI);
                        topicBeans.remove(removeI);
                    } else {//添加选中
                        selectTopicIds.add(topic.getId());
                        topicBeans.add(topic);
                    }
                    if (topicBeans.size() > 0) {
                        tvConfirm.setText("确定（" + topicBeans.size() + ")");
                        tvConfirm.setVisibility(View.VISIBLE);
                        ivSplit.setVisibility(View.VISIBLE);
                    } else {
                        tvConfirm.setVisibility(View.GONE);
                        ivSplit.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // Clears the rows and resets no-more and pageNo to 1 before loading, so the next result
        // starts a fresh list.
        listAdapter.clear();
        emptyViewTopic.setErrorType(2);
        recyclerView.setNoMore(false);
        pageNo = 1;
        loadData();
    }

    @Override
    protected void initData() {
        // Injection must come before the singleSelect checks and initRecyclerView, which read the
        // flag.
        ARouter.getInstance().inject(this);
        // Preselected ids and beans come from the caller and fall back to empty lists when absent.
        // The caller must supply them in matching order for the toggle logic.
        selectTopicIds = getIntent().getStringArrayListExtra("topicSelectIds");
        topicBeans = getIntent().getParcelableArrayListExtra("topic_list");
        if (selectTopicIds == null) {
            selectTopicIds = new ArrayList<>();
        }
        if (topicBeans == null) {
            topicBeans = new ArrayList<>();
        }
        // Creates a presenter only if none has been set yet.
        if (topicPresenter == null) {
            topicPresenter = new TopicSelectPresenter(mContext, this);
        }
        setHeaderResources(com.dravator.ydrm.work.R.drawable.ic_left_close, com.dravator.ydrm.work.R.string.string_relevance_topic, 0);
        emptyViewTopic.setErrorType(2);
        leftBtn.setOnClickListener(view -> finish());

        // Single select hides the confirm button. handleListResult and the toggle code never show
        // it in that mode.
        if (singleSelect){
            tvConfirm.setVisibility(View.GONE);
            ivSplit.setVisibility(View.GONE);
        }

        initRecyclerView();
        tvCancel.setVisibility(View.GONE);
        etSearch.addTextChangedListener(this);

        // The keyboard's search action refreshes from page 1 with the typed keyword. Empty text
        // shows a toast instead; both cases consume the action.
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
        loadData();
    }

    /**
     * On RESULT_OK for request 1001, passes the returned topic straight to this screen's caller as
     * a single select_topic extra and finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//页面返回
            if (requestCode == 1001) {
                TopicBean search_topic = data.getParcelableExtra("select_topic");
                Intent intentResult = new Intent();
                intentResult.putExtra("select_topic", search_topic);
                setResult(RESULT_OK, intentResult);
                finish();
            }
        }
    }

    @OnClick({6576, 8079, 8044, 8062})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Tapping the search box makes it editable, opens the keyboard and shows cancel. pageNo is
        // reset, but no request starts until the search action.
        if (id == com.dravator.ydrm.work.R.id.et_search) {//搜索
            pageNo = 1;
            showKeyboard(true);
            tvCancel.setVisibility(View.VISIBLE);
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocusFromTouch();
        } else if (id == com.dravator.ydrm.work.R.id.tv_delete) {//删除搜索文字
            etSearch.setText("");
        } else if (id == com.dravator.ydrm.work.R.id.tv_cancel) {//隐藏搜索框
            // Cancel clears the text, makes the box unfocusable again and reloads the list without
            // a keyword through onRefresh.
            etSearch.setText("");
            tvCancel.setVisibility(View.GONE);
            showKeyboard(false);
            //无法获取焦点
            etSearch.setFocusable(false);
            etSearch.setFocusableInTouchMode(false);
            onRefresh();
        } else if (id == com.dravator.ydrm.work.R.id.tv_confirm){//确认按钮
            // Confirm needs at least one selected bean. It returns the whole topicBeans list under
            // select_topic.
            if (topicBeans.size() < 1){
                ToastUtils2.showShort("至少选择一个选题");
                return;
            }
            Intent intentResult = new Intent();
            intentResult.putParcelableArrayListExtra("select_topic", topicBeans);
            setResult(RESULT_OK, intentResult);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit shows cancel, and the delete button shows only while the box has text. Typing
        // alone sends no request.
        tvCancel.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(s)) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets the presenter register itself, replacing any presenter created in initData.
     */
    @Override
    public void setPresenter(TopicSelectWrapper.Presenter presenter) {
        topicPresenter = presenter;
    }
}
