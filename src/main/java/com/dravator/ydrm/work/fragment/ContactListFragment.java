/*
 * Shows the organisation's contacts grouped by department so the user can check some of them, then
 * hands the checked contacts back to the host activity as its result. initData injects the routed
 * arguments, builds both adapters and asks ContactsPresenter for the contact list.
 * handleGetOrgContactsList turns the response into expandable groups and pre-checks contacts whose
 * id matches the passed-in selection. Each child click copies the adapter's checked set into a
 * horizontal "selected" strip and a confirm count. The confirm tap returns the checked contacts in
 * three forms and finishes the activity.
 */
package com.dravator.ydrm.work.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.common.widget.CommonDialog;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.adapter.OrgContactAdapter;
import com.dravator.ydrm.core.adapter.GroupedExpandableAdapter;
import com.dravator.ydrm.core.adapter.OrgContactSelectedAdapter;
import com.dravator.ydrm.core.utils.ListUtils;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.GetOrgContactsResult;
import com.dravator.ydrm.dao.model.response.work.OrgBean;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.presenter.work.ContactsPresenter;
import com.dravator.ydrm.dao.wrapper.work.ContactWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/ContactListFragment")
public class ContactListFragment extends BaseFragment implements ContactWrapper.View{


    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;

    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;

    @BindView(R2.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;

    @BindView(R2.id.confirm_tv)
    TextView confirmTv;

    @BindView(R2.id.selected_view)
    RelativeLayout selectedView;

    @BindView(R2.id.fg_name)
    TextView tvTitle;
    @BindView(R2.id.rl_header)
    RelativeLayout headerLayout;

    /**
     * Preselection read from "mContactBeanList" and replaced by setContacts;
     * handleGetOrgContactsList checks each loaded contact whose id matches an entry here.
     */
    ArrayList<OrgContactBean> selectedContacts;
    public OrgContactAdapter adapter;
    public OrgContactSelectedAdapter selectAdapter;
    private ContactWrapper.Presenter presenter;
    private CommonDialog noSelectionPopup;
    @Autowired(name = "isGroupChat")
    boolean isGroupChat;
    @Autowired(name = "fragment_arguments")
    Bundle fragmentArguments;
    /**
     * Stays true until the first contacts response is handled, so onRefresh sends no second
     * request meanwhile and a first empty result is not toasted.
     */
    private boolean loading = true;
    /**
     * This is the size of the passed-in selection.
     */
    private int initialCount;
    /**
     * When true the header is shown, the adapter gets false as its second flag, and clicks and
     * loaded data leave the selected strip alone.
     */
    public boolean isHide;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_list;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void initData() {
        // Must run first, because fragmentArguments stays null until it is injected and the next
        // line reads from it.
        ARouter.getInstance().inject(this);
        isHide = fragmentArguments.getBoolean("isHide");
        selectedContacts = fragmentArguments.getParcelableArrayList("mContactBeanList");
        // selectedContacts must be non-null here, which means the caller has to supply
        // "mContactBeanList".
        initialCount = selectedContacts.size();
        // The header is shown only when isHide is true.
        if(!isHide) {
            headerLayout.setVisibility(View.GONE);
        }else {
            headerLayout.setVisibility(View.VISIBLE);
        }
        tvTitle.setText("通讯录");
        // Both adapters must exist before the request below, since handleGetOrgContactsList writes
        // into both of them.
        setupRecyclerView();
        setupSelectedList();
        presenter =new ContactsPresenter(getContext(),this);
        presenter.getContactsList(new CommonParam());


    }
    /**
     * Builds the grouped contact adapter and wraps it for LRecyclerView with pull refresh and
     * load-more turned off. Child clicks then keep the selected strip in step with the adapter's
     * checked contacts.
     */
    private void setupRecyclerView() {
        if(isHide) {
            adapter = new OrgContactAdapter(getContext(), false, isGroupChat);
        }else {

            adapter = new OrgContactAdapter(getContext(), true, isGroupChat);
        }
        // For a group chat the adapter receives the preselected contacts through fillExpanded
        // before any data has loaded.
        if (isGroupChat) {
            adapter.fillExpanded(selectedContacts);
        }

        adapter.setActivity(getActivity());

        LRecyclerViewAdapter wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        adapter.setChildClickListener(new OrgContactAdapter.ChildClickListener() {
            @Override
            public void onChildClickInner(OrgContactAdapter.ChildViewHolder childViewHolder, int i, int i1) {
                if(!isHide) {
                    // The strip is rebuilt from the adapter's whole checked set on every click
                    // rather than one item at a time; checking a third contact shows 确定(3).
                    ArrayList<OrgContactBean> checkedContacts = adapter.getCheckedContacts();
                    selectAdapter.updateOrgContacts(true, checkedContacts);
                    selectAdapter.notifyDataSetChanged();

                    // Once the last contact is unchecked the strip is hidden, and the confirm text
                    // is left as it was.
                    if (selectAdapter.getItemCount() > 0) {
                        selectedView.setVisibility(View.VISIBLE);
                        confirmTv.setText("确定(" + checkedContacts.size() + ")");
                    } else {
                        selectedView.setVisibility(View.GONE);
                    }
                }
            }
        });




    }
    /**
     * Selected contacts appear in one horizontal row; the adapter starts empty and is filled
     * through updateOrgContacts.
     */
    private void setupSelectedList() {
        selectAdapter = new OrgContactSelectedAdapter(getContext(), new ArrayList<>());

        selectedRecyclerview.setAdapter(selectAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(linearLayoutManager);
    }







    /**
     * Builds the dialog on the first call and reuses it afterwards; its confirm action only
     * dismisses it.
     */
    private void showNoSelectionPopup() {
        if (null == noSelectionPopup) {
            noSelectionPopup = new CommonDialog(mActivity);
            noSelectionPopup.setContent("未选中任何联系人");
            noSelectionPopup.setButtonsVisible(View.GONE);
            noSelectionPopup.setOnConfirmListener(() -> noSelectionPopup.dismiss());
        }
        noSelectionPopup.showPopupWindow();
    }
    /**
     * Does nothing while a request is in flight; handleGetOrgContactsList clears loading when the
     * response arrives.
     */
    private void onRefresh() {
        if (!loading) {
            loading = true;
            presenter.getContactsList(new CommonParam());
        }

    }
    /**
     * Returns what the strip holds, which the click listener, setSelectItems and the contacts
     * response keep updated.
     */
    public ArrayList<OrgContactBean> getSelectContacts() {
        return selectAdapter.getOrgContacts();
    }

    /**
     * Returns null rather than an empty list if called before setupRecyclerView has built the
     * adapter.
     */
    public List<Integer> getSelectedGroupItems() {
        return (null != adapter) ? adapter.getFullyCheckedGroups() : null;
    }


    /**
     * Puts three extras on the result: the text from ListUtils.joinContacts, the checked contact
     * list, and each checked contact's accid in the same order.
     */
    @OnClick(R2.id.confirm_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_tv) {
            ArrayList<OrgContactBean> selectReporterList = adapter.getCheckedContacts();
            // If nothing is checked, the user is treated as having picked nothing, and the popup
            // is shown.
            if (selectReporterList.isEmpty()) {
                showNoSelectionPopup();
            } else {
                // Collects each checked contact's accid for the "ForwardToPerson" extra.
                ArrayList<String> ForwardToPerson=new ArrayList<>();
                for (OrgContactBean orgBean : selectReporterList) {
                    String fordward = orgBean.getAccid();
                    ForwardToPerson.add(fordward);
                }
                String reporters = ListUtils.joinContacts(adapter.getCheckedContacts());

                // An empty joined text sets RESULT_CANCELED instead of returning data; in both
                // cases the host activity is then finished.
                if (!reporters.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("select_reporter", reporters);
                    intent.putExtra("select_reporter_list", adapter.getCheckedContacts());
                    intent.putExtra("ForwardToPerson",ForwardToPerson);

                    // getActivity() is null once the fragment is detached, so every call on the
                    // activity is guarded.
                    if (null != getActivity())getActivity().setResult(Activity.RESULT_OK, intent);
                } else {
                    if (null != getActivity()) getActivity().setResult(Activity.RESULT_CANCELED);
                }
                if (null != getActivity()) getActivity().finish();
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // presenter is null until initData creates it, so the lifecycle hooks check for it first.
        if (null != presenter) presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != presenter) presenter.stop();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int errorCode, String errorInfo) {
    }
    /**
     * Swaps in a new preselection and reloads; the reload matches ids against the new list in
     * handleGetOrgContactsList.
     */
    public void setContacts(ArrayList<OrgContactBean> selectedContacts) {
        this.selectedContacts = selectedContacts;
        if (null != presenter) presenter.getContactsList(new CommonParam());
    }
    /**
     * Checks the given group positions in the adapter, then refreshes the strip and the confirm
     * count the same way a child click does.
     */
    public void setSelectItems(List<Integer> selectList) {
        adapter.replaceGroups(selectList);
        ArrayList<OrgContactBean> checkedContacts = adapter.getCheckedContacts();
        selectAdapter.updateOrgContacts(true, checkedContacts);
        selectAdapter.notifyDataSetChanged();

        if (selectAdapter.getItemCount() > 0) {
            selectedView.setVisibility(View.VISIBLE);
            confirmTv.setText("确定(" + checkedContacts.size() + ")");
        } else {
            selectedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleGetOrgContactsList(GetOrgContactsResult result) {
        // A null or empty list goes to the else branch, which reports 0 items to the list and,
        // after the first load, toasts the response message.
        if ((null != result.getList()) && (result.getList().size() > 0)) {
            recyclerView.refreshComplete(result.getList().size());
            List<OrgBean> orgBeanList = result.getList();
            List<GroupedExpandableAdapter.Group2> list = new ArrayList<>();

            // Each department becomes one expandable group, named by its department name and
            // holding that department's contacts.
            for (int i = 0; i < orgBeanList.size(); i++) {
                String orgName = orgBeanList.get(i).getDeptName();
                list.add(new GroupedExpandableAdapter.Group2(orgName, orgBeanList.get(i).getList()));
                // Visibility depends only on selectedContacts and isHide, so every pass through
                // the loop sets it the same way.
                if(!selectedContacts.isEmpty()) {
                    if (!isHide) {

                        selectedView.setVisibility(View.VISIBLE);

                        // For each preselected contact, every contact in this department with the
                        // same id is checked; 2 preselected entries against 10 contacts means 20
                        // comparisons. Entries with an empty id are skipped.
                        for (int j = 0; j < selectedContacts.size(); j++) {
                            List<OrgContactBean> orgContactBeanList = orgBeanList.get(i).getList();

                            for (int k = 0; k < orgContactBeanList.size(); k++) {
                                if (!TextUtils.isEmpty(selectedContacts.get(j).getId())) {

                                    // A contact is checked when a selected id is its id, as on
                                    // the contact search page.
                                    if (selectedContacts.get(j).getId().equals(orgContactBeanList.get(k).getId())) {
                                        orgContactBeanList.get(k).setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                }else {
                    selectedView.setVisibility(View.GONE);

                }
            }
            // The strip shows the passed-in list as given, while the checked flags set above drive
            // the main list.
            selectAdapter.updateOrgContacts(true, selectedContacts);
            adapter.setData((List) list);
        } else {
            recyclerView.refreshComplete(0);
            if (!loading) {
                ToastUtils2.showShort(result.msg);
            }
        }
        // Cleared after every response, empty or not, so later refreshes can run and later empty
        // results are toasted.
        loading = false;
    }

    @Override
    public void setPresenter(ContactWrapper.Presenter presenter) {
        // Replaces the presenter that the lifecycle hooks, onRefresh and setContacts use.
        this.presenter=presenter;
    }
}
