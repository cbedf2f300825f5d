/*
 * Lists selectable manuscripts page by page, lets the user filter them by keyword, and returns the
 * checked ones to the caller. initData reads the preselected ids and any earlier selection from
 * the intent, sets up the list and search box, and sends the first request. loadData passes the
 * current page and keyword to the presenter, and results come back through handleMansuResult or
 * handleError, which update the list, paging and empty state. The manusItemBeans field holds the
 * selection: the adapter's response listener rebuilds it, and it drives the confirm button's count
 * and visibility.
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.work.RelationMaunsParams;
import com.dravator.ydrm.dao.model.response.work.ManusItemBean;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.presenter.work.AddMnausPresenter;
import com.dravator.ydrm.dao.wrapper.work.AddManusWrapper;

import java.util.ArrayList;

/**
 * @description 添加访谈关联稿件
 */
@Route(path = "/work/InterviewAddManusActivity")
public class InterviewAddManusActivity extends BaseActivity implements AddManusWrapper.View, TextWatcher {

    @BindView(com.dravator.ydrm.work.R.id.et_search)
    EditText etSearch;
    @BindView(com.dravator.ydrm.work.R.id.tv_delete)
    TextView tvDelete;
    @BindView(com.dravator.ydrm.work.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(com.dravator.ydrm.work.R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(com.dravator.ydrm.work.R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(com.dravator.ydrm.work.R.id.iv_split)
    ImageView ivSplit;
    @BindView(com.dravator.ydrm.work.R.id.empty_view_manus)
    EmptyLayout emptyViewManus;
    /**
     * Filled by ARouter injection in initData from the "taskManus" extra and sent with every
     * request as the interview flag.
     */
    @Autowired(name = "taskManus")
    boolean interview;

    private AddManusWrapper.Presenter presenter;
    private RelationMaunsParams relationParams;
    public MultiTypeAdapter mAdapter;
    /**
     * The current selection; initData replaces this list with the "manus_list" extra when the
     * caller supplies one, and the confirm button returns it.
     */
    public ArrayList<ManusItemBean> manusItemBeans = new ArrayList<>();
    /**
     * Ids from the "manusSelectIds" extra; every loaded item whose id appears here is marked
     * checked before display.
     */
    private ArrayList<String> selectIds;

    /**
     * One params object is reused for all requests. Its page and keyword are overwritten on each
     * call, so load-more requests use the same filter text as the search box.
     */
    private void loadData() {
        if (relationParams == null) {
            relationParams = new RelationMaunsParams();
        }
        relationParams.setPageNum(pageNo);
        relationParams.setPageSize(pageSize);
        relationParams.setInterview(interview);
        relationParams.setKeyword(etSearch.getText().toString());
        presenter.requestManus(relationParams);
    }

    /**
     * Clears the loaded items, re-enables load-more and restarts at page 1. Refresh, search and
     * cancel all go through here.
     */
    private void onRefresh() {
        mAdapter.clear();
        emptyViewManus.setErrorType(2);
        recyclerView.setNoMore(false);
        pageNo = 1;
        loadData();
    }

    private void setupRecyclerView() {
        mAdapter = new MultiTypeAdapter(mContext);
        mAdapter.setItemType(2301);
        final LRecyclerViewAdapter headerFooterAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(headerFooterAdapter);
        final com.github.jdsjlzx.ItemDecoration.DividerDecoration divider = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.color_f5)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Load-more and pull-to-refresh both end in loadData; only refresh resets the page first.
        recyclerView.setOnLoadMoreListener(this::loadData);
        recyclerView.setOnRefreshListener(this::onRefresh);
        // Runs when the adapter reports a response. It rebuilds the selection from the checked
        // flags of the items currently in the adapter, so a passed-in item that is not loaded
        // drops out of the selection here.
        mAdapter.setResponseListener(new MultiTypeAdapter.ResponseListener() {
            @Override
            public void onResponse(BaseResponse response) {
                manusItemBeans.clear();
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    // The cast assumes every adapter item is a ManusItemBean.
                    ManusItemBean manusItemBean = (ManusItemBean) mAdapter.getDataList().get(i);
                    if (manusItemBean.isChecked()) {
                        manusItemBeans.add(manusItemBean);
                    }
                }
                // With three items checked, the button reads "确定（3)"; with none, the button and
                // its divider are hidden.
                if (manusItemBeans.size() > 0) {
                    tvConfirm.setText("确定（" + manusItemBeans.size() + ")");
                    tvConfirm.setVisibility(View.VISIBLE);
                    ivSplit.setVisibility(View.VISIBLE);
                } else {
                    tvConfirm.setVisibility(View.GONE);
                    ivSplit.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stops the refresh or load-more indicator. The error state is shown only when nothing is
     * loaded, so pages already on screen stay visible after a failed load-more. The null checks
     * cover views that have been unbound.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int errorType, String msgType) {
        if (recyclerView != null) {
            recyclerView.refreshComplete(pageSize);
        }
        if (emptyViewManus != null && mAdapter.getItemCount() == 0) {
            emptyViewManus.setErrorType(1);
        }
    }

    @Override
    public void handleMansuResult(ManusListReponse data) {
        recyclerView.refreshComplete(pageSize);
        emptyViewManus.setErrorType(4);
        // Applies the preselected ids before the items reach the adapter, so they stay checked
        // across refreshes and later pages.
        for (ManusItemBean itemBean : data.getList()) {
            if (selectIds.contains(itemBean.getId())) {
                itemBean.setChecked(true);
            }
        }
        // The flag is true only when the response is for page 1; that case is distinguished from
        // later pages, which follow the earlier ones.
        mAdapter.setData(data.getPageNum() == 1, data.getList());
        // pageNo still holds the page just requested. For example, with pages = 3 and pageNo = 3,
        // load-more is turned off.
        recyclerView.setNoMore(pageNo >= data.getPages());
        // Derives the next page from the server's page number, not from the requested one.
        pageNo = data.getPageNum() + 1;
        // This method does not rebuild the selection, so the button shows the selection as of the
        // last adapter response, or as passed in by the intent.
        if (manusItemBeans.size() > 0) {
            tvConfirm.setText("确定（" + manusItemBeans.size() + ")");
            tvConfirm.setVisibility(View.VISIBLE);
            ivSplit.setVisibility(View.VISIBLE);
        } else {
            tvConfirm.setVisibility(View.GONE);
            ivSplit.setVisibility(View.GONE);
        }
        if (mAdapter.getItemCount() == 0) {
            emptyViewManus.setErrorType(9);
        }
    }

    @Override
    protected int getContentView() {
        return com.dravator.ydrm.work.R.layout.activity_interview_add_manus;
    }

    /**
     * Injection must run before loadData, because it sets the interview flag. The presenter and
     * the adapter must also exist before that first request, since its result is handled through
     * mAdapter.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        selectIds = getIntent().getStringArrayListExtra("manusSelectIds");
        manusItemBeans = getIntent().getParcelableArrayListExtra("manus_list");
        if (manusItemBeans == null) {
            manusItemBeans = new ArrayList<>();
        }
        if (selectIds == null) {
            selectIds = new ArrayList<>();
        }
        if (presenter == null) {
            presenter = new AddMnausPresenter(mContext, this);
        }
        setHeaderResources(com.dravator.ydrm.work.R.drawable.ic_left_close, com.dravator.ydrm.work.R.string.add_manus_title, 0);
        emptyViewManus.setErrorType(2);
        leftBtn.setOnClickListener(v -> finish());
        setupRecyclerView();
        tvCancel.setVisibility(View.GONE);
        etSearch.addTextChangedListener(this);
        // The keyboard search action is always consumed. Empty text only shows a toast; any other
        // text reloads from page 1 with that keyword.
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
     * A result for request 1001 passes its "select_topic" extra straight back to this screen's
     * caller and closes the screen. Any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            TopicBean manusBean = data.getParcelableExtra("select_topic");
            Intent intent = new Intent();
            intent.putExtra("select_topic", manusBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Clicking the search box makes it focusable and reveals cancel. Delete only clears the text.
     * Cancel clears the text, hides the keyboard and reloads the unfiltered list. Confirm returns
     * the selection and needs at least one item.
     */
    @OnClick({com.dravator.ydrm.work.R.id.et_search, com.dravator.ydrm.work.R.id.tv_delete,
            com.dravator.ydrm.work.R.id.tv_cancel, com.dravator.ydrm.work.R.id.tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.dravator.ydrm.work.R.id.et_search) {
            showKeyboard(true);
            tvCancel.setVisibility(View.VISIBLE);
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocusFromTouch();
        } else if (id == com.dravator.ydrm.work.R.id.tv_delete) {
            etSearch.setText("");
        } else if (id == com.dravator.ydrm.work.R.id.tv_cancel) {
            etSearch.setText("");
            tvCancel.setVisibility(View.GONE);
            showKeyboard(false);
            etSearch.setFocusable(false);
            etSearch.setFocusableInTouchMode(false);
            onRefresh();
        } else if (id == com.dravator.ydrm.work.R.id.tv_confirm) {
            if (manusItemBeans.size() < 1) {
                ToastUtils2.showShort("至少选择一个稿件");
                return;
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("manus_list", manusItemBeans);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Typing shows cancel, and the delete button appears only while the box has text. Editing the
     * text does not start a search by itself.
     */
    @Override
    public void afterTextChanged(Editable s) {
        tvCancel.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(s)) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the presenter; initData creates one only when none has been set.
     */
    @Override
    public void setPresenter(AddManusWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
