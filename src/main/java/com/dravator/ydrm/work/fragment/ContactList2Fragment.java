/*
 * Shows organisation contacts grouped by department, lets the user tick contacts, and forwards the
 * chosen ids and names to the manuscript-sending screen. initData injects the route arguments,
 * gathers preselected ids from a comma-separated string and a contact list, builds the adapters
 * and then requests the contacts. Each response rebuilds the groups and re-ticks every contact
 * whose id is in selectedIds, the state that links preselection, taps, setContacts and reloads.
 * When isHide is true, contact taps are not mirrored into the selected strip and the department
 * header is shown. The confirm button sends the ticked contacts on and finishes the host activity.
 */
package com.dravator.ydrm.work.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.adapter.ContactSelectAdapter;
import com.dravator.ydrm.core.adapter.OrgContactSelectedAdapter;
import com.dravator.ydrm.core.adapter.SelectableGroupAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.utils.ListUtils;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.GetOrgContactsResult;
import com.dravator.ydrm.dao.model.response.work.OrgBean;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.presenter.work.ContactsPresenter;
import com.dravator.ydrm.dao.wrapper.work.ContactWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.activity.PersonDepartListActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/ContactList2Fragment")
public class ContactList2Fragment extends BaseFragment implements ContactWrapper.View {

    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.rl_header)
    RelativeLayout headerLayout;
    @BindView(R2.id.fg_name)
    TextView tvTitle;
    @BindView(R2.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.selected_view)
    RelativeLayout selectedView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Contacts ticked from selectedIds on the latest load, or by the latest tap; in initData it
     * briefly holds the passed-in list before being cleared.
     */
    ArrayList<OrgContactBean> selectedContacts = new ArrayList<>();
    @Autowired(name = "fragment_arguments")
    Bundle fragmentArguments;

    @Autowired(name = "manuscript")
    String manuscript;

    public ContactSelectAdapter adapter;
    public OrgContactSelectedAdapter selectAdapter;
    private ContactWrapper.Presenter presenter;
    private String selectedIdsText;
    /**
     * Starts true, so onRefresh is ignored until the first response arrives; while true it also
     * suppresses the empty-list toast.
     */
    private boolean loading = true;
    /**
     * Ids that should appear ticked after any load; filled from the arguments and setContacts, and
     * rebuilt from the adapter on each tap.
     */
    List<String> selectedIds = new ArrayList<>();

    /**
     * When true, the adapter is built with false, contact taps are ignored and preselected ids are
     * not ticked on load.
     */
    public boolean isHide = false;


    private void setupRecyclerView() {
        if (isHide) {
            adapter = new ContactSelectAdapter(getContext(), false);
        } else {
            adapter = new ContactSelectAdapter(getContext(), true);
        }

        adapter.setActivity(getActivity());
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Refresh is routed to onRefresh, but pull-to-refresh and load-more are both switched off
        // right after.
        recyclerView.setOnRefreshListener(() -> onRefresh());
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        adapter.setOnContactClickListener(new ContactSelectAdapter.OnContactClickListener() {
            @Override
            public void onChildClick(ContactSelectAdapter.ContactHolder holder, int groupPosition, int position) {
                if (!isHide) {
                    ArrayList<OrgContactBean> lastSelecteds = adapter.getCheckedContacts();
                    selectAdapter.updateOrgContacts(true, lastSelecteds);
                    selectAdapter.notifyDataSetChanged();
                    if (selectAdapter.getItemCount() > 0) {
                        selectedView.setVisibility(View.VISIBLE);
                        confirmTv.setText("确定(" + lastSelecteds.size() + ")");
                    } else {
                        selectedView.setVisibility(View.GONE);
                    }
                    selectedContacts = adapter.getCheckedContacts();
                    selectedIds.clear();
                    for (int i = 0; i < selectedContacts.size(); i++) {
                        selectedIds.add(selectedContacts.get(i).getId());
                    }
                }
            }
        });
    }

    private void setupSelectedList() {
        selectAdapter = new OrgContactSelectedAdapter(getContext(), new ArrayList<>());
        selectedRecyclerview.setAdapter(selectAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(layoutManager);
    }

    /**
     * Skips while a request is in flight; handleGetOrgContactsList clears the flag.
     */
    private void onRefresh() {
        if (loading)
            return;

        loading = true;
        presenter.getContactsList(new CommonParam());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_list;
    }

    public ArrayList<OrgContactBean> getSelectContacts() {
        return selectAdapter.getOrgContacts();
    }

    /**
     * Returns null until setupRecyclerView has created the adapter.
     */
    public List<Integer> getSelectedGroupItems() {
        if (adapter != null) {
            return adapter.getFullyCheckedGroups();
        }
        return null;
    }

    @Override
    public void handleGetOrgContactsList(GetOrgContactsResult getOrgContactsResult) {
        // selectedContacts is rebuilt from scratch on every response.
        selectedContacts.clear();
        if (getOrgContactsResult.getList() != null && getOrgContactsResult.getList().size() > 0) {
            recyclerView.refreshComplete(getOrgContactsResult.getList().size());
            List<OrgBean> contactBeanList = getOrgContactsResult.getList();
            List<SelectableGroupAdapter.SelectableGroup<String, OrgContactBean>> selectableGroupList = new ArrayList<>();

            // E.g. groups A [1, 2] and B [3] with selectedIds [3]: two groups are built, and
            // contact 3 is ticked and becomes the only entry in selectedContacts. The strip's
            // visibility is set once per group: visible when an id is preselected and isHide is
            // false, gone when none is.
            for (int i = 0; i < contactBeanList.size(); i++) {
                selectableGroupList.add(new SelectableGroupAdapter.SelectableGroup<>(contactBeanList.get(i).getDeptName(), contactBeanList.get(i).getList()));
                if (!selectedIds.isEmpty()) {
                    if (!isHide) {
                        selectedView.setVisibility(View.VISIBLE);
                        List<OrgContactBean> contacts = contactBeanList.get(i).getList();
                        for (int j = 0; j < contacts.size(); j++) {
                            if (selectedIds.contains(contacts.get(j).getId())) {
                                contacts.get(j).setChecked(true);
                                selectedContacts.add(contacts.get(j));
                            }
                        }
                    }
                } else {
                    selectedView.setVisibility(View.GONE);
                }
            }
            selectAdapter.updateOrgContacts(true, selectedContacts);
            adapter.setData(selectableGroupList);
        } else {
            // A null or empty list ends the refresh with zero items; the message toast appears
            // only when loading was already false, as on a reload started by setContacts.
            recyclerView.refreshComplete(0);
            if (!loading)
                ToastUtils2.showShort(getOrgContactsResult.msg);
        }
        // Cleared on every response so onRefresh can run again.
        loading = false;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> classz, int errorCode, String msg) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void initData() {
        // Injection must run first, since fragmentArguments and manuscript are read from the route
        // arguments.
        ARouter.getInstance().inject(this);
        if (fragmentArguments != null) {
            isHide = fragmentArguments.getBoolean("isHide");
            selectedContacts = fragmentArguments.getParcelableArrayList("mContactBeanList");
            headerLayout.setVisibility(isHide ? View.VISIBLE : View.GONE);
            selectedIdsText = fragmentArguments.getString("select_reporter");

            if (!TextUtils.isEmpty(selectedIdsText)) {
                // E.g. "a,b" adds a and b; ids from the passed contact list are then added only if
                // not already present.
                String[] ids = selectedIdsText.split(",");
                for (int i = 0; i < ids.length; i++) {
                    selectedIds.add(ids[i]);
                }
            }
            for (int i = 0; i < selectedContacts.size(); i++) {
                if (!selectedIds.contains(selectedContacts.get(i).getId())) {
                    selectedIds.add(selectedContacts.get(i).getId());
                }
            }
            // The passed contacts only supply ids; the ticked contacts are rebuilt when the list
            // loads.
            selectedContacts.clear();
        }
        tvTitle.setText("通讯录");
        // setupRecyclerView runs after isHide is read, because the adapter's constructor flag
        // depends on it.
        setupRecyclerView();
        setupSelectedList();

        // Created after the adapters exist, since the response handler writes into both of them.
        presenter = new ContactsPresenter(getContext(), this);
        presenter.getContactsList(new CommonParam());


    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @OnClick({R2.id.confirm_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_tv) {
            // Repeated taps that ClickUtils counts as too fast are dropped.
            if (ClickUtils.isFastClick()) {
                return;
            }

            ArrayList<String> selectedIds = new ArrayList<>();
            for (OrgContactBean contact : adapter.getCheckedContacts()) {
                selectedIds.add(contact.getAccid());
            }
            // Ids and names are joined from the adapter's checked contacts; an empty id string
            // means nothing is ticked, and then only a toast is shown.
            String selectReporterIds = ListUtils.joinIds(adapter.getCheckedContacts());
            String selectReporters = ListUtils.joinNames(adapter.getCheckedContacts());
            if (!TextUtils.isEmpty(selectReporterIds)) {
                // Needs fragmentArguments for depart_ids and, when an activity is attached, a
                // PersonDepartListActivity host to supply the opinion. The sending screen opens
                // with request code 1000 and the host activity is finished right away.
                ARouter.getInstance().build("/work/SendManuscriptActivity")
                        .withString("fromPage", PersonDepartListActivity.class.getSimpleName())
                        .withString("manuscript", manuscript)
                        .withString("depart_ids", fragmentArguments.getString("depart_ids"))
                        .withString("select_reporter", selectReporterIds)
                        .withString("selectedNames", selectReporters)
                        .withString("opinion", getActivity() == null ? "" : ((PersonDepartListActivity) getActivity()).getOpinion())
                        .withBoolean("isDept", false)
                        .navigation(getActivity(), 1000);

                getActivity().finish();
            } else {
                ToastUtils2.showShort("请选择发送人！");
            }
        }
    }

    /**
     * Adds ids not already known and reloads; loading is left as is, so an empty reload shows its
     * message toast.
     */
    public void setContacts(ArrayList<OrgContactBean> mContactBeanList) {
        for (int i = 0; i < mContactBeanList.size(); i++) {
            if (!selectedIds.contains(mContactBeanList.get(i).getId())) {
                selectedIds.add(mContactBeanList.get(i).getId());
            }
        }
        if (presenter != null) {
            presenter.getContactsList(new CommonParam());
        }
    }

    /**
     * Expands the given group positions in the adapter, then syncs the strip and confirm label
     * from its checked contacts the same way a contact tap does.
     */
    public void setSelectItems(List<Integer> checkedItems) {
        adapter.fillExpanded(checkedItems);
        ArrayList<OrgContactBean> lastSelecteds = adapter.getCheckedContacts();
        selectAdapter.updateOrgContacts(true, lastSelecteds);
        selectAdapter.notifyDataSetChanged();
        if (selectAdapter.getItemCount() > 0) {
            selectedView.setVisibility(View.VISIBLE);
            confirmTv.setText("确定(" + lastSelecteds.size() + ")");
        } else {
            selectedView.setVisibility(View.GONE);
        }
    }

    /**
     * initData assigns a new ContactsPresenter regardless of what is set here.
     */
    @Override
    public void setPresenter(ContactWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

}
