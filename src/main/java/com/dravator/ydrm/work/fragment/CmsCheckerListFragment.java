/*
 * Lets the user pick reviewers for a site and channel. It fetches the candidates through the
 * presenter, lists them vertically, and mirrors each checked person into a horizontal strip of
 * selections. initData reads the arguments, builds both adapters and only then sends the request,
 * so handleCheckPerson finds the adapters in place. When the list arrives, people passed in as
 * already selected are matched by id, marked checked and shown in the strip. Row taps toggle a
 * person in and out of the strip, and the confirm button hands the strip's contents back to the
 * host activity as its result.
 */
package com.dravator.ydrm.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.adapter.ReporterSelectedAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.utils.ListUtils;
import com.dravator.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.dravator.ydrm.dao.model.response.work.CmsCheckListResponse;
import com.dravator.ydrm.dao.model.response.work.CmsCheckPersonBean;
import com.dravator.ydrm.dao.model.response.work.CmsCommonCheckListResponse;
import com.dravator.ydrm.dao.presenter.work.CmsTransferTrialPresenter;
import com.dravator.ydrm.dao.wrapper.work.CmsTransferTrialWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.CheckPersonAdapter;

import java.util.ArrayList;
import java.util.List;

public class CmsCheckerListFragment extends BaseFragment implements CmsTransferTrialWrapper.View {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.selected_view)
    RelativeLayout selectedView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.iv_line)
    ImageView iv_line;
    String siteId;
    String channelId;
    /**
     * Candidate reviewers; replaced wholesale by handleCheckPerson. The row click listener reads
     * this field on each tap, so it always indexes the list most recently assigned here.
     */
    public List<CmsCheckPersonBean> allReporters = new ArrayList<>();
    /**
     * People chosen before this screen opened, taken from the "follow_select_reporter" argument;
     * their names and avatars are filled in from the fetched list when ids match.
     */
    ArrayList<CmsCheckPersonBean> selectedPersons;

    public CheckPersonAdapter adapter;
    public ReporterSelectedAdapter selectAdapter;
    private CmsTransferTrialWrapper.Presenter presenter;
    /**
     * Read from the arguments with a default of 0; newInstance writes no such key, so fragments
     * built there get 0.
     */
    private int requestCode;

    /**
     * Sends siteId and channelId to the presenter; the answer comes back through handleCheckPerson
     * or handleError. It is also the retry action of the empty layout.
     */
    private void loadCheckPersons() {
        CmsCheckPersonParams checkPersonParams = new CmsCheckPersonParams();
        checkPersonParams.setChannelId(channelId);
        checkPersonParams.setSiteId(siteId);
        presenter.requestCheckPerson(checkPersonParams);
    }


    /**
     * Copies the caller's bundle into fresh arguments under the keys initData reads: the list
     * arrives as "mContactBeanList" and is stored as "follow_select_reporter".
     */
    public static CmsCheckerListFragment newInstance(Bundle bu) {
        CmsCheckerListFragment fragment = new CmsCheckerListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("follow_select_reporter", bu.getParcelableArrayList("mContactBeanList"));
        args.putString("siteId", bu.getString("siteId"));
        args.putString("channelId", bu.getString("channelId"));
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        adapter = new CheckPersonAdapter(this.getActivity(), allReporters);
        recyclerView.setAdapter(adapter);
        // The checked flag is read before it is flipped: an unchecked row goes to the front of the
        // strip, a checked one is removed from it, and only then is the flag inverted. E.g.
        // tapping unchecked row 3 adds that person first, sets it checked and redraws row 3 alone.
        adapter.setListener(new CheckPersonAdapter.PersonClickListener() {
            @Override
            public void itemClick(int $position, Object item) {

                CmsCheckPersonBean checkPerson = allReporters.get($position);
                if (!checkPerson.isChecked()) {
                    selectAdapter.addFirst(allReporters.get($position));
                } else {
                    selectAdapter.removeById(allReporters.get($position));
                }
                allReporters.get($position).setChecked(!checkPerson.isChecked());
                adapter.notifyItemChanged($position, allReporters);
                selectAdapter.notifyDataSetChanged();

                // The strip and its divider line are shown only while the strip holds at least one
                // person; handleCheckPerson applies the same rule after a load.
                if (selectAdapter.getItemCount() > 0) {
                    selectedView.setVisibility(View.VISIBLE);
                    iv_line.setVisibility(View.VISIBLE);
                } else {
                    selectedView.setVisibility(View.GONE);
                    iv_line.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The strip starts empty and scrolls horizontally; it is filled by handleCheckPerson and by
     * row taps.
     */
    private void setupSelectedList() {
        selectAdapter = new ReporterSelectedAdapter(getContext(), new ArrayList<>());
        selectedRecyclerview.setAdapter(selectAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(layoutManager);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_reporter;
    }

    @Override
    protected void initData() {

        // Keeps a presenter already supplied through setPresenter; otherwise it creates one bound
        // to this view.
        if (presenter == null) {
            presenter = new CmsTransferTrialPresenter(getContext(), this);
        }
        selectedPersons = getArguments().getParcelableArrayList("follow_select_reporter");
        siteId = getArguments().getString("siteId");
        channelId = getArguments().getString("channelId");
        requestCode = getArguments().getInt("requestCode", 0);

        // Views and adapters must exist before the request goes out, because handleCheckPerson
        // writes into both adapters.
        initViews();
        loadCheckPersons();


    }

    private void initViews() {

        emptyView.setErrorType(2);
        // Tapping the empty or error layout re-sends the same request.
        emptyView.setOnLayoutClickListener(view -> {
            loadCheckPersons();
        });
        confirmTv.setText("提交审核");
        setupRecyclerView();
        setupSelectedList();


    }

    @Override
    public void handleCheckPerson(CmsCheckListResponse cmsCheckListResponse) {

        // A null response or an empty list leaves the current rows untouched and only changes the
        // empty layout's state.
        if (cmsCheckListResponse == null || cmsCheckListResponse.getList().isEmpty()) {
            emptyView.setErrorType(9);
            return;
        }
        emptyView.setVisibility(View.GONE);
        allReporters = cmsCheckListResponse.getList();
        adapter.setDataList(allReporters);
        // For each preselected person, the id is matched when it equals a listed reviewer's id.
        // On a match, that reviewer's avatar and name are copied onto the preselected entry and
        // the row is marked checked. This costs selected × listed comparisons.
        if (!selectedPersons.isEmpty()) {
            for (int i = 0; i < selectedPersons.size(); i++) {
                for (int j = 0; j < cmsCheckListResponse.getList().size(); j++) {
                    if (selectedPersons.get(i).getId().equals(allReporters.get(j).getId())) {
                        selectedPersons.get(i).setHeadImg(allReporters.get(j).getHeadImg());
                        selectedPersons.get(i).setName(allReporters.get(j).getName());
                        allReporters.get(j).setChecked(true);
                    }
                }
            }
        }
        // The strip is replaced by the preselected people, who now carry names and avatars from
        // matching rows; a preselection with no match keeps the values it came with.
        selectAdapter.setData(true, selectedPersons);
        if (selectAdapter.getItemCount() > 0) {
            selectedView.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
        } else {
            selectedView.setVisibility(View.GONE);
            iv_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleCommonCheckPerson(CmsCommonCheckListResponse response) {

    }

    @Override
    public void handleMTransferTrial(BaseResponse baseResponse) {

    }

    /**
     * Any failed request puts the empty layout into type 1 and toasts msg; the listed rows stay as
     * they were.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> classz, int errorCode, String msg) {
        emptyView.setErrorType(1);
        ToastUtils2.showShort(msg);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Stops the presenter, if one exists, when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * A non-empty pick (the selected strip's list) goes back under "select_reporter" with RESULT_OK. An empty one
     * gives RESULT_CANCELED. The activity finishes either way, and each call checks for a missing
     * activity in case the fragment is detached.
     */
    @OnClick({R2.id.confirm_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_tv) {

            // The result is taken from the strip's data, not from the checked flags of the list
            // rows.
            ArrayList<CmsCheckPersonBean> checkPersons = ListUtils.toArrayList(selectAdapter.getData());

            if (checkPersons.size() > 0) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("select_reporter", checkPersons);
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK,
                            intent);
                }
            } else {
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_CANCELED);
                }
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Because of the cast, any presenter other than a CmsTransferTrialPresenter raises
     * ClassCastException here.
     */
    @Override
    public void setPresenter(CmsTransferTrialWrapper.Presenter presenter) {
        this.presenter =(CmsTransferTrialPresenter)presenter;
    }

}
