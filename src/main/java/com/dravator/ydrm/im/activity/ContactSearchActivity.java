/*
 * Searches contacts by keyword. A tapped contact either opens its profile (viewOnly) or is toggled
 * in and out of a selection list. initData injects the extras, creates the presenter, wires up the
 * search box and, in selection mode, reads the earlier selection and the first-selected list from
 * fragmentArguments. loadData sends the current keyword to the presenter, and
 * handleGetOrgContactsList shows the results, marking entries that are already selected. Confirm
 * turns the selection into OrgContactBean objects, posts them as a SearchContactEvent on the
 * EventBus, and closes the screen.
 */
package com.dravator.ydrm.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.ReporterSelectedAdapter2;
import com.dravator.ydrm.core.adapter.TopContactAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.DelTopContactPopup;
import com.dravator.ydrm.dao.logic.im.GetTopContactLogic;
import com.dravator.ydrm.dao.model.events.SearchContactEvent;
import com.dravator.ydrm.dao.model.params.im.AddTopicContactParams;
import com.dravator.ydrm.dao.model.params.im.GetTopContactParams;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.TopContactsPresenter;
import com.dravator.ydrm.dao.wrapper.work.TopContactsWrapper;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/im/ContactSearchActivity")
public class ContactSearchActivity extends BaseActivity implements TopContactsWrapper.View, TextWatcher {

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.s_empty_view)
    EmptyLayout searchEmptyView;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;
    /**
     * Filled from the "isHide" extra. When true, tapping a result opens ContactInfoActivity. When
     * false, the screen is in selection mode, and initData reads its lists from fragmentArguments.
     */
    @Autowired(name = "isHide")
    boolean viewOnly;
    @BindView(R2.id.selected_view)
    RelativeLayout selectedView;
    @Autowired(name = "fragment_arguments")
    Bundle fragmentArguments;
    /**
     * Created only in selection mode by initSelectedRecyclerView. It holds the contacts currently
     * picked and drives the horizontal strip.
     */
    public ReporterSelectedAdapter2 selectAdapter;

    public TopContactAdapter adapter;
    /**
     * Replaced by each non-empty search result. The item-click positions index into this list.
     */
    public List<ReporterBean> contactBeans;
    private int selectedIndex = -1;
    /**
     * Set to true by pull-to-refresh and back to false once a result arrives. While true, loadData
     * skips the loading state, and viewOnly results pass it to adapter.setData.
     */
    private boolean refreshing;
    private TopContactsWrapper.Presenter presenter;
    private AddTopicContactParams topContactParams;
    private DelTopContactPopup popup;

    @Autowired(name = "isGroupChat")
    boolean groupChat;//是否是群组

    private ArrayList<ReporterBean> selectedContacts;

    /**
     * Contacts chosen before this screen opened. In group-chat mode, taps on any of them are
     * ignored. initData swaps null for an empty list in selection mode.
     */
    public ArrayList<OrgContactBean> firstSelectedList;

    private void initRecycleView() {
        adapter = new TopContactAdapter(mContext);
        adapter.setSelectable(viewOnly);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // Load-more is turned off, so each search shows a single result page.
        recyclerView.setLoadMoreEnabled(false);
        // Pull-to-refresh reruns the search with the current keyword.
        recyclerView.setOnRefreshListener(() -> {
            refreshing = true;
            loadData();
        });
        adapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object object) {
                ReporterBean bean = (ReporterBean) object;

                // In group-chat mode, a tap on a contact whose accid matches any first-selected
                // contact returns early, so that contact can be neither toggled nor opened.
                if (groupChat) {
                    if (!firstSelectedList.isEmpty()) {
                        for (OrgContactBean firstBean : firstSelectedList) {
                            if (bean.getAccid().equals(firstBean.getAccid())) {
                                return;
                            }
                        }
                    }
                }

                if (viewOnly) {
                    ARouter.getInstance().build("/im/ContactInfoActivity")
                            .withString("contactId", bean.getId())
                            .navigation();
                } else {
                    // The checked state is read before the flip. An unchecked contact is added at
                    // the top of the selection, a checked one is removed, and then the flag is
                    // inverted. For example, tapping an unchecked row adds it, marks it checked,
                    // and shows the strip because the count is now 1.
                    ReporterBean contactBean = contactBeans.get(position);
                    if (contactBean.isChecked()) {
                        selectAdapter.removeReporter(contactBeans.get(position));//移除
                    } else {
                        selectAdapter.addAtTop(contactBeans.get(position));//增加
                    }
                    contactBeans.get(position).setChecked(!contactBean.isChecked());
                    adapter.notifyItemChanged(position, contactBeans);
                    selectAdapter.notifyDataSetChanged();
                    // The selected strip is shown only while at least one contact is selected.
                    if (selectAdapter.getItemCount() > 0) {
                        selectedView.setVisibility(View.VISIBLE);
                    } else {
                        selectedView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initSelectedRecyclerView() {
        selectAdapter = new ReporterSelectedAdapter2(mContext, new ArrayList<>());
        selectedRecyclerview.setAdapter(selectAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the picked contacts out in a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(layoutManager);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_contacts;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is shown only while the search box has text. Tapping it clears the
        // text, which hides the button again.
        if (TextUtils.isEmpty(s)) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(TopContactsWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleDelTopContactResult(BaseResponse response) {

    }

    @Override
    public void handleGetOrgContactsList(ReporterListBean bean) {
        searchEmptyView.setErrorType(4);
        // The row count ends the pull-to-refresh state, and a null list counts as 0.
        recyclerView.refreshComplete(bean.getList() == null ? 0 : bean.getList().size());
        if (viewOnly) {
            // An empty viewOnly result leaves the adapter's data as it was. Type 13 is set when
            // the response is empty and also whenever the adapter ends up with no rows.
            if (bean.getList() != null && bean.getList().size() > 0) {
                this.contactBeans = bean.getList();
                adapter.setData(refreshing, this.contactBeans);
                adapter.notifyDataSetChanged();
            } else {
                searchEmptyView.setErrorType(13);
            }
            if (adapter.getItemCount() == 0) {
                searchEmptyView.setErrorType(13);
            }
        } else {
            if (bean.getList() == null || bean.getList().isEmpty()) {
                searchEmptyView.setErrorType(13);
            } else {
                searchEmptyView.setVisibility(View.GONE);
                this.contactBeans = bean.getList();
                // Marks each result row whose id matches any already-selected contact. For
                // example, with selected ids {5, 9} and result ids {3, 5}, only the row with id 5
                // is checked.
                if (!selectedContacts.isEmpty()) {
                    for (int selectInt = 0; selectInt < selectedContacts.size(); selectInt++) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            if (selectedContacts.get(selectInt).getId().equals(this.contactBeans.get(i).getId())) {
                                this.contactBeans.get(i).setChecked(true);
                            }
                        }
                    }
                }
                // The selected contacts are passed to the selection adapter again on every result,
                // and in selection mode setData is always called with true.
                selectAdapter.setReporters(selectedContacts);
                adapter.setData(true, this.contactBeans);
                if (selectAdapter.getItemCount() > 0) {
                    selectedView.setVisibility(View.VISIBLE);
                } else {
                    selectedView.setVisibility(View.GONE);
                }
            }
        }
        // Reset so the next search without a pull shows the loading state again.
        refreshing = false;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> classz, int errorCode, String errorMsg) {
        // Only a failed top-contact load switches the empty layout to type 1. Every error shows
        // its message in a toast.
        if (GetTopContactLogic.class.getName().equalsIgnoreCase(classz.getName())) {
            searchEmptyView.setErrorType(1);
        }
        ToastUtils2.showShort(errorMsg);
    }

    @Override
    protected void initData() {
        // Injection comes first, because viewOnly is read by initRecycleView and the code below,
        // and fragmentArguments is read below.
        ARouter.getInstance().inject(this);
        presenter = new TopContactsPresenter(mContext, this);
        searchEmptyView.setOnLayoutClickListener(v -> {
            loadData();
        });
        initRecycleView();
        // The starting state before any search is type 13, with the search icon and a prompt to
        // type a keyword.
        searchEmptyView.setErrorType(13);
        searchEmptyView.setErrorImag(R.drawable.search_default_icon);
        searchEmptyView.setTvNoDataContent("输入关键词，搜索您感兴趣的内容");

        etSearch.addTextChangedListener(this);
        // Returning true consumes the search action, even when empty input only shows a toast. Any
        // other editor action returns false and gets default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils2.showShort("请输入搜索内容");
                    return true;
                }
                loadData();
                showKeyboard(false);
                return true;
            }
            return false;
        });

        tvDelete.setOnClickListener(v -> {
            etSearch.setText("");
        });

        // Only selection mode reads the passed lists and builds the selected strip. viewOnly
        // leaves selectedContacts, firstSelectedList and selectAdapter null.
        if (!viewOnly) {
            confirmTv.setText("确定");
            selectedContacts = fragmentArguments.getParcelableArrayList("mContactBeanList");
            firstSelectedList = fragmentArguments.getParcelableArrayList("FIRST_PERSON_SELECT");
            if (firstSelectedList == null) {
                firstSelectedList = new ArrayList<>();
            }
            initSelectedRecyclerView();
        }
    }

    protected void loadData() {
        // Type 2 is shown only for searches that are not pull-to-refresh, since a pull already
        // shows the list's own refresh indicator.
        if (!refreshing) {
            searchEmptyView.setErrorType(2);
        }
        // The adapter gets the same keyword that is sent in the request.
        adapter.setKeyword(etSearch.getText().toString());
        GetTopContactParams params = new GetTopContactParams();
        params.setKeyword(etSearch.getText().toString());
        presenter.getTopContactsList(params);
    }


    @OnClick({R2.id.tv_cancel, R2.id.confirm_tv})
    public void onViewClicked(View v) {
        int viewid = v.getId();
        if (viewid == R.id.tv_cancel) {
            finish();
        } else if (viewid == R.id.confirm_tv) {
            if (!viewOnly) {
                // Only id, username and headimg are copied into each OrgContactBean. In viewOnly
                // mode, confirm just closes the screen.
                List<ReporterBean> array = selectAdapter.getReporters();
                ArrayList<OrgContactBean> beanArrayList = new ArrayList<>();
                for (ReporterBean bean : array) {
                    OrgContactBean contactBean = new OrgContactBean();
                    contactBean.setId(bean.getId());
                    contactBean.setUsername(bean.getUsername());
                    contactBean.setHeadimg(bean.getHeadimg());
                    beanArrayList.add(contactBean);
                }
                // The event is posted before finish, so subscribers get the selection as this
                // screen closes.
                EventBus.getDefault().post(new SearchContactEvent(beanArrayList));
            }
            finish();
        }
    }
}
