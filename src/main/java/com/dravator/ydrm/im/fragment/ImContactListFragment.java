/*
 * Shows an organisation's contacts grouped by department in a pull-to-refresh list. initData sets
 * up the list, creates a ContactsPresenter and requests the contacts at once. The presenter
 * answers through handleGetOrgContactsList or handleError, and both end the refresh and clear the
 * loading flag. The loading flag blocks overlapping requests from pull-to-refresh. It also lets
 * the empty-result path tell the first load apart from a later refresh. onStart and onStop forward
 * to the presenter only once it exists.
 */
package com.dravator.ydrm.im.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.adapter.GroupedExpandableAdapter;
import com.dravator.ydrm.core.adapter.OrgContactAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.GetOrgContactsResult;
import com.dravator.ydrm.dao.model.response.work.OrgBean;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.presenter.work.ContactsPresenter;
import com.dravator.ydrm.dao.wrapper.work.ContactWrapper;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;

import java.util.ArrayList;
import java.util.List;

public class ImContactListFragment extends BaseFragment implements ContactWrapper.View {

    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;

    private OrgContactAdapter adapter;
    private ContactWrapper.Presenter presenter;

    /**
     * Starts true because initData sends a request right away. onRefresh starts a new request only
     * when this is false.
     */
    private boolean loading = true;

    ArrayList<OrgContactBean> contactList = new ArrayList<>();

    private void setupRecyclerView() {

        adapter = new OrgContactAdapter(getContext(), false, false);
        adapter.setActivity(getActivity());
        // The grouped adapter goes to LRecyclerView through its wrapper adapter. Load-more is
        // turned off, so only pull-to-refresh sends further requests.
        LRecyclerViewAdapter lrMineAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lrMineAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.setLoadMoreEnabled(false);
    }

    public static ImContactListFragment newInstance() {
        return new ImContactListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_contact_list;
    }

    @Override
    protected void initData() {
        setupRecyclerView();
        presenter = new ContactsPresenter(getContext(), this);
        presenter.getContactsList(new CommonParam());
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter is first set in initData, so lifecycle calls that come before it are skipped.
        if(presenter!=null){
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(presenter!=null){
            presenter.stop();
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int errCode, String msg) {
        // Passing 0 ends the refresh with no new items. Clearing loading lets the next pull retry.
        recyclerView.refreshComplete(0);
        loading = false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(ContactWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    private void onRefresh() {
        // Pulls are ignored while a request is in flight, so at most one contacts request runs at
        // a time.
        if(!this.loading) {
            loading = true;
            presenter.getContactsList(new CommonParam());
        }
    }

    @Override
    public void handleGetOrgContactsList(GetOrgContactsResult result) {
        if(result.getList() != null && result.getList().size() > 0){
            // The count passed is the number of departments, not the number of contacts.
            recyclerView.refreshComplete(result.getList().size());
            List<OrgBean> list = result.getList();
            List<GroupedExpandableAdapter.Group2<String, OrgContactBean>> groups = new ArrayList<>();
            // Each OrgBean becomes one group, keyed by department name, with that department's
            // contacts as children. For example, two departments with 3 and 5 people give two
            // groups holding 8 rows in total.
            for(int i = 0; i < list.size(); i++){
                groups.add(new GroupedExpandableAdapter.Group2<>(list.get(i).getDeptName(), list.get(i).getList()));
            }
            adapter.setData(groups);
        }else{
            // An empty result leaves the previously shown groups in place; only the refresh state
            // is ended.
            recyclerView.refreshComplete(0);
            // only toast on refreshes, not on the first load
            if(!loading){
                ToastUtils2.showShort(result.msg);
            }
        }
        // Cleared after both branches so that the next pull-to-refresh is accepted.
        loading = false;
    }

}
