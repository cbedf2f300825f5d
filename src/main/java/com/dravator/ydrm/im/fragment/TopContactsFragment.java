/*
 * Shows the current user's top contacts in a pull-to-refresh list without paging, and lets the
 * user open or remove one. A refresh, from resuming or pulling, calls loadData with the user id
 * from UserSession; the presenter answers through handleGetOrgContactsList or handleError. A tap
 * opens the contact info screen through ARouter. A long press shows a delete popup; confirming it
 * records the row in delIndex and sends the id through the shared delParam, and
 * handleDelTopContactResult then removes that row. The refreshing flag blocks overlapping loads.
 */
package com.dravator.ydrm.im.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.TopContactAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.holder.TopContactHolder;
import com.dravator.ydrm.core.widget.popup.DelTopContactPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.logic.im.GetTopContactLogic;
import com.dravator.ydrm.dao.model.params.im.AddTopicContactParams;
import com.dravator.ydrm.dao.model.params.im.GetTopContactParams;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.TopContactsPresenter;
import com.dravator.ydrm.dao.wrapper.work.TopContactsWrapper;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;

import java.util.ArrayList;
import java.util.List;

public class TopContactsFragment extends BaseFragment implements TopContactsWrapper.View {

    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;

    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    public TopContactsWrapper.Presenter presenter;
    /**
     * The last list received; handleDelTopContactResult checks delIndex against its size.
     */
    private List<ReporterBean> contacts;

    /**
     * True from onRefresh until the list result or a list-load error arrives. It suppresses the
     * loading state in loadData and is passed to setData.
     */
    private boolean refreshing;
    public TopContactAdapter adapter;
    /**
     * Reused for every deletion; each confirmation overwrites its ids.
     */
    public AddTopicContactParams delParam;
    public DelTopContactPopup delPopView;
    /**
     * Adapter position of the row being deleted, set on confirmation; it starts at -1 so no row is
     * removed before one is chosen.
     */
    public int delIndex = -1;


    public static TopContactsFragment newInstance() {
        return new TopContactsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_contact_list;
    }

    private void setupAdapter() {
        adapter = new TopContactAdapter(getContext());

        adapter.setSelectable(true);

        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A pull goes to onRefresh, which ignores it while a load is in flight.
        recyclerView.setOnRefreshListener(() -> {
            onRefresh();
        });
        recyclerView.setLoadMoreEnabled(false);

        adapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                ReporterBean contact = (ReporterBean) item;
                ARouter.getInstance()
                        .build("/im/ContactInfoActivity")
                        .withString("contactId", contact.getId())
                        .navigation();
            }
        });
        // Each long press builds a new popup and replaces the previous reference. The row view is
        // looked up at position + 1, one past the adapter position. The popup shows only if the
        // adapter returns a holder for this contact id.
        adapter.setOnItemLongClickListener(new BaseMultiAdapter.OnItemLongClickListener() {
            @Override
            public void itemLongClick(int position, Object item) {
                ReporterBean contact = (ReporterBean) item;
                delPopView = new DelTopContactPopup(getContext(), v -> {
                    delIndex = position;
                    if (null != delPopView && delPopView.isShowing()) {
                        delPopView.dismiss();
                    }
                    delParam.setIds(contact.getId());
                    presenter.delTopContactsList(delParam);
                });
                TopContactHolder holder = (TopContactHolder) adapter.getViewHolder(1, contact.getId());
                View viewItem = recyclerView.getLayoutManager().findViewByPosition(position + 1);
                if (null != holder) {
                    delPopView.showPopupWindow(viewItem);
                }

            }
        });

    }

    @Override
    public void handleDelTopContactResult(BaseResponse baseResponse) {
        // Removes the row only when delIndex lies within the last loaded list; for example index 0
        // against an empty list removes nothing. An empty adapter then switches to type 9.
        if (delIndex >= 0 && delIndex < contacts.size()) {
            adapter.removeAt(delIndex);
        }
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(9);
        }
    }

    /**
     * A load not started by onRefresh, such as tapping the empty layout, shows type 2 first; a
     * refresh skips that step.
     */
    protected void loadData() {
        if (!refreshing) {
            emptyView.setErrorType(2);
        }
        GetTopContactParams params = new GetTopContactParams();
        params.setId(UserSession.getInstance().getUserId());
        presenter.getTopContactsList(params);
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logicClass, int errorType, String errorMessage) {
        // Ends the refresh for any error. Logic classes are compared by name, ignoring case. A
        // failed list load clears refreshing and shows type 1; any other failure is only shown as
        // a toast.
        recyclerView.refreshComplete(0);
        if (GetTopContactLogic.class.getName().equalsIgnoreCase(logicClass.getName())) {
            // 初始化获取联系人
            refreshing = false;
            emptyView.setErrorType(1);
        } else {

            ToastUtils2.showShort(errorMessage);
        }
    }

    @Override
    public void handleGetOrgContactsList(ReporterListBean list) {
        emptyView.setErrorType(4);

        // A null or empty list clears the adapter data and shows the empty state.
        if (list.getList() != null &&
                list.getList().size() > 0) {

            contacts = list.getList();
            recyclerView.refreshComplete(contacts.size());

            // setData receives the refreshing flag, so a pull passes true and a load from the
            // empty layout passes false.
            adapter.setData(refreshing, contacts);
            adapter.notifyDataSetChanged();
        } else {
            contacts = new ArrayList<>();
            recyclerView.refreshComplete(0);
            adapter.setData(true, contacts);
            adapter.notifyDataSetChanged();
            emptyView.setErrorType(9);
        }
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(9);
        }
        // Cleared last, so setData above still sees the flag from the request.
        refreshing = false;
    }

    @Override
    protected void initData() {
        // The adapter and its listeners are set up first. The presenter and delParam are created
        // afterwards, which works because only later callbacks use them.
        setupAdapter();
        recyclerView.setLoadMoreEnabled(false);
        presenter = new TopContactsPresenter(getContext(), this);
        delParam = new AddTopicContactParams();

        // Tapping the empty layout retries the load directly, bypassing onRefresh.
        emptyView.setOnLayoutClickListener(v -> {
            loadData();
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(TopContactsWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the list to refresh; the refresh listener set in setupAdapter passes
        // that on to onRefresh.
        recyclerView.forceToRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter starts and stops with the fragment; the null checks cover a presenter not
        // yet created.
        if (null != presenter) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != presenter) {
            presenter.stop();
        }
    }

    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a popup left open so it does not outlive the fragment.
        if (null != delPopView && delPopView.isShowing()) {
            delPopView.dismiss();
        }
    }

}
