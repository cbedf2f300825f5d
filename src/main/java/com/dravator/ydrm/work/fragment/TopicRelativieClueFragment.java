/*
 * Shows one paginated list chosen by fragmentType, which must name an EnumFragment constant; in
 * relative-clue mode it also lets the user tick clues and return them to the host activity.
 * getData casts listParam to the params class for that type, fills in page and keyword, and asks
 * the presenter for the list. The presenter calls back handleListResult, which casts the response
 * the same way, fills the adapter and advances pageNum. When opened from TopicEditNewActivity,
 * tapping a clue row toggles its checked flag and keeps selectClueBeans in step; the confirm bar
 * returns that list. In other modes, tapping a row opens the matching detail screen, and EventBus
 * events trigger refreshes.
 */
package com.dravator.ydrm.work.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.ActivityUtils;
import com.dravator.ydrm.common.util.ToastUtils;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.core.base.BaseRecyclerViewFragment;
import com.dravator.ydrm.core.adapter.BaseListAdapter;
import com.dravator.ydrm.core.adapter.ContentListAdapter;
import com.dravator.ydrm.core.helper.material.MaterialDialogHelper;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.core.widget.popup.MaterialOperatePopup;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.events.CancelMaunsEvent;
import com.dravator.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.model.params.work.CheckListParams;
import com.dravator.ydrm.dao.model.params.work.ClueListParams;
import com.dravator.ydrm.dao.model.params.work.CmsCirculationParams;
import com.dravator.ydrm.dao.model.params.work.ContentListParams;
import com.dravator.ydrm.dao.model.params.work.DeptMaunsParams;
import com.dravator.ydrm.dao.model.params.work.MyMaunsParams;
import com.dravator.ydrm.dao.model.params.work.NewMediaListParams;
import com.dravator.ydrm.dao.model.params.work.PassOnParams;
import com.dravator.ydrm.dao.model.params.work.RelationMaunsParams;
import com.dravator.ydrm.dao.model.params.work.RemindMeMaunsParams;
import com.dravator.ydrm.dao.model.params.work.TopicListParams;
import com.dravator.ydrm.dao.model.params.work.TransferListParams;
import com.dravator.ydrm.dao.model.params.work.UserMaterialParams;
import com.dravator.ydrm.dao.model.response.work.CheckManusBean;
import com.dravator.ydrm.dao.model.response.work.CheckManusResponse;
import com.dravator.ydrm.dao.model.response.work.ClueBean;
import com.dravator.ydrm.dao.model.response.work.ClueListResponse;
import com.dravator.ydrm.dao.model.response.work.CmsPassOnResponse;
import com.dravator.ydrm.dao.model.response.work.ContentBean;
import com.dravator.ydrm.dao.model.response.work.ContentListResponse;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.model.response.work.ManusItemBean;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;
import com.dravator.ydrm.dao.model.response.work.NewMediaListResponse;
import com.dravator.ydrm.dao.model.response.work.NewMediaNumListResponse;
import com.dravator.ydrm.dao.model.response.work.PassOnResponse;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;
import com.dravator.ydrm.dao.model.response.work.SourceListResponse;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.model.response.work.TopicListResponse;
import com.dravator.ydrm.dao.presenter.work.ContentFragmentPresenter;
import com.dravator.ydrm.dao.wrapper.work.ContentFragmentWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.activity.TopicEditNewActivity;
import com.dravator.ydrm.work.widget.ReasonPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/work/TopicRelativeClueFragment")
public class TopicRelativieClueFragment extends BaseRecyclerViewFragment implements
        ContentFragmentWrapper.View, ContentListAdapter.OnViewClickListener {
    /**
     * The value stored under this key must be the exact name of an EnumFragment constant, because
     * getData, handleListResult, setAdapterType and itemClick all pass it to EnumFragment.valueOf,
     * which throws for any other string.
     */
    public static final String TYPE = "fragmentType";

    /**
     * Confirm bar; updateConfirmView shows it only while selectClueBeans has at least one entry,
     * and tapping it returns the selection.
     */
    private View confirmLayout;
    private TextView confirmNumText;
    /**
     * Injected list type; loadData(String, BaseParam) can replace it later to switch lists in
     * place.
     */
    @Autowired(name = TYPE)
    String fragmentType;
    /**
     * In search mode the confirm bar is hidden, and an empty list shows error type 13 instead of
     * 9.
     */
    @Autowired(name = "isSearch")
    boolean isSearch;
    /**
     * When true, any row tap returns that row as a TopicBean under "select_topic" and finishes the
     * host activity, so the rows must be TopicBean instances.
     */
    @Autowired
    boolean selectTopic;
    /**
     * Request parameters whose concrete class has to match the case for fragmentType in getData;
     * while this is null, getData sends nothing.
     */
    @Autowired(name = "param")
    BaseParam listParam;
    /**
     * Only when this equals TopicEditNewActivity's simple name do clue taps toggle selection
     * instead of opening the clue detail screen.
     */
    @Autowired
    String fromPage;
    /**
     * A clue preselected by the caller; together with clueTitle it counts as selected until the
     * user unchecks its row.
     */
    @Autowired
    String clueId;
    @Autowired
    String clueTitle;

    /**
     * 记录准备选择或已经选择过的线索ID集合。
     */
    private ArrayList<String> selectClues;
    /**
     * 记录准备关联选择的线索列表
     */
    private ArrayList<ClueBean> selectClueBeans;
    /**
     * Search term copied into the request params for most list types and handed to the adapter by
     * the three-argument loadData.
     */
    private String keyword;
    /**
     * Last relative-clue page received; refreshAdapter re-marks its rows, so it needs at least one
     * RELATIVE_CLUE response first.
     */
    private ClueListResponse relativeClueResponse;

    /**
     * Created in createAdapter and shared by every list type; setAdapterType switches how it
     * renders rows.
     */
    ContentListAdapter adapter;
    private ContentFragmentWrapper.Presenter presenter;
    /**
     * Set to true once the user unchecks the row whose id equals clueId, and nothing in this class
     * sets it back. After that, markSelectedClues and getCheckedClues stop adding clueId back.
     */
    private boolean initialClueUnchecked;
    /**
     * Kept as a field so the popup's own click callbacks can dismiss it before opening the dialog.
     */
    MaterialOperatePopup materialPopup;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_topic_relative_clue;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        adapter = new ContentListAdapter(getContext());
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Stores the caller's list by reference; markSelectedClues replaces this field with ids
     * rebuilt from selectClueBeans on the next relative-clue response.
     */
    public void setSelectClues(ArrayList<String> list) {
        selectClues = list;
    }

    /**
     * Kept by reference, so add and remove calls in updateSelectedClue change the caller's list as
     * well.
     */
    public void setSelectClueBeans(ArrayList<ClueBean> beans) {
        selectClueBeans = beans;
    }

    /**
     * Returns the selected beans under "clue_list" with RESULT_OK and closes the host activity;
     * when the fragment is no longer attached to an activity, nothing happens.
     */
    private void confirmSelection() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("clue_list", selectClueBeans);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Runs after a row's flag has been flipped. An unchecked bean is found by id and removed; a
     * checked bean is appended. For example, with [a, b], unchecking b finds index 1 and leaves
     * [a]. With no bean list, nothing is tracked.
     */
    private void updateSelectedClue(ClueBean clueBean) {
        if (selectClueBeans == null) return;
        if (!clueBean.isChecked()) {
            // The -1 sentinel means no match; the loop keeps the last matching index.
            int index=-1;
            for(int i=0;i<selectClueBeans.size();i++){
                if(TextUtils.equals(selectClueBeans.get(i).getId(),clueBean.getId())){
                    index = i;
                }
            }
            if(index==-1)return;
            selectClueBeans.remove(index);
        } else {
            selectClueBeans.add(clueBean);
        }
    }

    /**
     * Collects the adapter rows whose flag is set, casting every row to ClueBean. It then appends
     * a bean built from clueId and clueTitle, unless the user has unchecked that clue or either
     * value is empty.
     */
    private ArrayList<ClueBean> getCheckedClues() {
        ArrayList<ClueBean> list = new ArrayList<>();
        if (adapter == null || adapter.getDataList() == null) return list;
        for(ClueBean clueBean : (List<ClueBean>) adapter.getDataList()){
            if(clueBean.isChecked()){
                list.add(clueBean);
            }
        }
        // The appended bean carries only an id and a title, because this clue may not be on any
        // loaded page.
        if(!initialClueUnchecked&&!TextUtils.isEmpty(clueId)&&!TextUtils.isEmpty(clueTitle)){
            ClueBean clueBean = new ClueBean();
            clueBean.setId(clueId);
            clueBean.setTitle(clueTitle);
            list.add(clueBean);
        }
        return list;
    }

    /**
     * Needs loadData to have found the views first. With three beans selected, the bar shows the
     * confirm_num string formatted with 3.
     */
    private void updateConfirmView() {
        if (selectClueBeans == null || selectClueBeans.size() <= 0) {
            confirmLayout.setVisibility(View.GONE);
        } else {
            confirmLayout.setVisibility(View.VISIBLE);
            confirmNumText.setText(getString(R.string.confirm_num, selectClueBeans.size()));
        }
    }

    /**
     * Shows the tapped item's opinion text in a ReasonPopup.
     */
    @Override
    public void onViewClick(ManusItemBean manusItemBean) {

        ReasonPopup editTouAddReasonDialog = new ReasonPopup(getActivity());
        editTouAddReasonDialog.getReasonView().setText(manusItemBean.getOpinion());
        editTouAddReasonDialog.showPopupWindow();
    }

    /**
     * Order matters here: inject must run first because every later step reads injected fields.
     * Then the argument lists are read, the selection is seeded, the adapter type is set and the
     * presenter created, and only then is page 1 requested. A tap on the empty layout retries page
     * 1.
     */
    @Override
    protected void loadData() {
        ARouter.getInstance().inject(this);
        confirmLayout = rootView.findViewById(R.id.ll_confirm);
        confirmNumText = rootView.findViewById(R.id.tv_confirm_num);
        if (getArguments() != null) {
            selectClues = getArguments().getStringArrayList("selectClues");
            selectClueBeans = getArguments().getParcelableArrayList("selectClueBeans");
        }
        // With no ids passed in but a clueId given, the list is seeded with that id. For example,
        // an empty selection and clueId "x" give ["x"], and the confirm bar is left in its layout
        // state.
        if ((selectClues == null || selectClues.size() == 0) && !TextUtils.isEmpty(clueId)) {
            selectClues = new ArrayList<>();
            selectClues.add(clueId);
        } else {
            updateConfirmView();
        }
        setAdapterType(adapter);
        // A presenter supplied earlier through setPresenter is kept; one is created here only when
        // none exists.
        if (presenter == null) {
            presenter = new ContentFragmentPresenter(context, this, fragmentType);
        }
        if (isSearch) {
            confirmLayout.setVisibility(View.GONE);
            emptyLayout.setErrorType(13);
            emptyLayout.setTvNoDataContent("请输入要搜索的内容");
        } else {
            emptyLayout.setErrorType(2);
        }
        getData(1);
        emptyLayout.setOnLayoutClickListener(view -> getData(1));
        adapter.setOnViewClickListener(this);
        confirmLayout.setOnClickListener(view -> confirmSelection());
    }

    @Override
    public void setPresenter(ContentFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Switches the fragment to a different list type. It clears the rows, stops the old presenter
     * and builds one for the new type, resets paging and the adapter type, then fetches page 1.
     * The presenter is replaced only when one already exists.
     */
    public void loadData(String type, BaseParam param) {
        adapter.clear();
        fragmentType = type;
        listParam = param;
        if (presenter != null) {
            presenter.stop();
            presenter = new ContentFragmentPresenter(context, this, fragmentType);
        }
        pageNum = 1;
        setAdapterType(adapter);
        getData(1);
    }

    /**
     * Sets the keyword before delegating, so the very first request for the new type already
     * carries the search term.
     */
    public void loadData(String type, BaseParam param, String keyword) {
        adapter.setKeyword(keyword);
        this.keyword = keyword;
        loadData(type, param);
    }

    @Override
    protected void onLoadMore() {
        // pageNum already holds the next page, because handleListResult sets it to the returned
        // page plus one.
        getData(pageNum);
    }

    @Override
    public void onRefresh() {
        // The rows stay as they are until the page-1 response replaces them; clearing the no-more
        // flag lets paging resume after the refresh.
        getCheckedClues();
        recyclerView.setNoMore(false);
        pageNum = 1;
        getData(1);
    }

    /**
     * Any request type whose params class does not match its case fails with a ClassCastException.
     * PASSON and CMSPASSON send their params unchanged with no paging. USER_MATERIAL_LIST and
     * MEDIA_NUMBER send no keyword. Every requesting case needs a presenter.
     */
    public void getData(int page) {
        if (listParam == null) {
            return;
        }
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
            case RELATIVE_CLUE:
                ClueListParams clueListParams = (ClueListParams) listParam;
                clueListParams.setPageNum(page);
                clueListParams.setPageSize(pageSize);
                clueListParams.setKeyword(keyword);
                presenter.requestListResult(clueListParams);
                break;
            // No page fields are set here; handleListResult treats this list as complete after a
            // single response.
            case PASSON:
                PassOnParams param = (PassOnParams) listParam;
                presenter.requestListResult(param);
                break;
            case CMSPASSON:
                CmsCirculationParams circulationParams = (CmsCirculationParams) listParam;
                presenter.requestListResult(circulationParams);
                break;
            case CHECK:
                CheckListParams checkListParams = (CheckListParams) listParam;
                checkListParams.setPageNum(page);
                checkListParams.setPageSize(pageSize);
                checkListParams.setKeyword(keyword);
                presenter.requestListResult(checkListParams);
                break;
            case TOPIC:
                TopicListParams topicListParams = (TopicListParams) listParam;
                topicListParams.setPageNum(page);
                topicListParams.setPageSize(pageSize);
                topicListParams.setKeyword(keyword);

                presenter.requestListResult(topicListParams);
                break;
            case MY_MANUS:
                MyMaunsParams myMaunsParams = (MyMaunsParams) listParam;
                myMaunsParams.setPageNum(page);
                myMaunsParams.setPageSize(pageSize);
                myMaunsParams.setKeyword(keyword);
                presenter.requestListResult(myMaunsParams);
                break;
            case DEPT_MANUS:
                DeptMaunsParams deptMaunsParams = (DeptMaunsParams) listParam;
                deptMaunsParams.setPageNum(page);
                deptMaunsParams.setPageSize(pageSize);
                deptMaunsParams.setKeyword(keyword);
                presenter.requestListResult(deptMaunsParams);
                break;
            case PUBLIC_MANUS:
                RelationMaunsParams relationMaunsParams = (RelationMaunsParams) listParam;
                relationMaunsParams.setPageNum(page);
                relationMaunsParams.setPageSize(pageSize);
                relationMaunsParams.setKeyword(keyword);
                presenter.requestListResult(relationMaunsParams);
                break;
            case REMIND_MANUS:
                RemindMeMaunsParams remindMeMaunsParams = (RemindMeMaunsParams) listParam;
                remindMeMaunsParams.setPageNum(page);
                remindMeMaunsParams.setPageSize(pageSize);
                remindMeMaunsParams.setKeyword(keyword);
                presenter.requestListResult(remindMeMaunsParams);
                break;
            // This params class names its page field currentPage and takes no keyword.
            case USER_MATERIAL_LIST:
                UserMaterialParams userMaterialParams = (UserMaterialParams) listParam;
                userMaterialParams.setCurrentPage(page);
                userMaterialParams.setPageSize(pageSize);
                presenter.requestListResult(userMaterialParams);
                break;

            case CIRCULATION:
                TransferListParams transferListParams = (TransferListParams) listParam;
                transferListParams.setPageNum(page);
                transferListParams.setKeyword(keyword);
                transferListParams.setPageSize(pageSize);
                presenter.requestListResult(transferListParams);
                break;
            // EXPRESS and CONTENT_MANUS share ContentListParams and differ only in the setContent
            // flag: false here, true for CONTENT_MANUS.
            case EXPRESS:
                ContentListParams contentListParams = (ContentListParams) listParam;
                contentListParams.setPageNum(page);
                contentListParams.setPageSize(pageSize);
                contentListParams.setContent(false);
                presenter.requestListResult(listParam);
                break;
            case LIVE:
                // No request is made for this type; the rows are built locally and the list is
                // marked as having no further pages.
                emptyLayout.setErrorType(4);
                List<String> stringList = new ArrayList<>();
                stringList.add("sdfhjh");
                stringList.add("sdfhjh");
                stringList.add("sdfhjh");
                stringList.add("sdfhjh");
                stringList.add("sdfhjh");
                adapter.updateData(false, stringList);
                recyclerView.setNoMore(true);
                break;
            case CONTENT_MANUS:
                contentListParams = (ContentListParams) listParam;
                contentListParams.setPageNum(page);
                contentListParams.setPageSize(pageSize);
                contentListParams.setContent(true);
                presenter.requestListResult(listParam);
                break;
            case MEDIA_NUMBER:
                NewMediaListParams newMediaListParams = (NewMediaListParams) listParam;
                newMediaListParams.setPageNum(page);
                newMediaListParams.setPageSize(pageSize);
                presenter.requestListResult(listParam);
                break;
        }
    }

    /**
     * Each paged case follows one pattern: no more pages when pageNum is at least the page count,
     * replace rows on page 1 and append otherwise, then set pageNum to the returned page plus one.
     * For example, with 3 pages, page 1 gives 1>=3 false and pageNum 2; page 3 arrives while
     * pageNum is 3, so 3>=3 ends paging.
     */
    @Override
    public void handleListResult(BaseResponse baseResponse) {
        // The empty-state type is reset before the rows are filled; the check after the switch
        // sets it again if no rows remain.
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize);
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                ClueListResponse clueListResponse = (ClueListResponse) baseResponse;
                recyclerView.setNoMore(pageNum >= clueListResponse.getPages());
                adapter.updateData(clueListResponse.getPageNum() == 1, clueListResponse.getList());
                pageNum = clueListResponse.getPageNum() + 1;
                break;
            case PASSON:
                PassOnResponse passOnResponse = (PassOnResponse) baseResponse;
                // The whole list arrives at once, so it always replaces the rows, ends paging and
                // turns off pull-to-refresh.
                recyclerView.setNoMore(true);
                adapter.updateData(true, passOnResponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                break;
            case CMSPASSON:
                CmsPassOnResponse cmsPassOnResponse = (CmsPassOnResponse) baseResponse;
                recyclerView.setNoMore(true);
                adapter.updateData(true, cmsPassOnResponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                break;
            case CHECK:
                CheckManusResponse checkManusResponse = (CheckManusResponse) baseResponse;
                recyclerView.setNoMore(pageNum >= checkManusResponse.getPages());
                adapter.updateData(checkManusResponse.getPageNum() == 1, checkManusResponse.getList());
                pageNum = checkManusResponse.getPageNum() + 1;
                break;
            case TOPIC:
                TopicListResponse topicListResponse = (TopicListResponse) baseResponse;
                recyclerView.setNoMore(pageNum >= topicListResponse.getPages());
                adapter.updateData(topicListResponse.getPageNum() == 1, topicListResponse.getList());
                pageNum = topicListResponse.getPageNum() + 1;
                break;
            case MY_MANUS:
            case DEPT_MANUS:
            case PUBLIC_MANUS:
            case REMIND_MANUS:
                ManusListReponse manusListReponse = (ManusListReponse) baseResponse;
                recyclerView.setNoMore(pageNum >= manusListReponse.getPages());
                adapter.updateData(manusListReponse.getPageNum() == 1, manusListReponse.getList());
                pageNum = manusListReponse.getPageNum() + 1;
                break;
            case USER_MATERIAL_LIST:
                SourceListResponse sourceListResponse = (SourceListResponse) baseResponse;
                recyclerView.setNoMore(pageNum >= sourceListResponse.getPages());
                adapter.updateData(sourceListResponse.getPageNum() == 1, sourceListResponse.getList());
                pageNum = sourceListResponse.getPageNum() + 1;
                break;
            case CIRCULATION:
                ManusListReponse transListResponse = (ManusListReponse) baseResponse;
                recyclerView.setNoMore(pageNum >= transListResponse.getPages());
                adapter.updateData(transListResponse.getPageNum() == 1, transListResponse.getList());
                pageNum = transListResponse.getPageNum() + 1;
                break;
            case EXPRESS:
                ContentListResponse response = (ContentListResponse) baseResponse;
                recyclerView.setNoMore(pageNum >= response.getPages());
                adapter.updateData(response.getPageNum() == 1, response.getList());
                pageNum = response.getPageNum() + 1;
                break;
            case CONTENT_MANUS:
                response = (ContentListResponse) baseResponse;
                recyclerView.setNoMore(pageNum >= response.getPages());
                adapter.updateData(response.getPageNum() == 1, response.getList());
                pageNum = response.getPageNum() + 1;
                break;
            case MEDIA_NUMBER:
                NewMediaNumListResponse mediaNumResponse = (NewMediaNumListResponse) baseResponse;
                recyclerView.setNoMore(pageNum >= mediaNumResponse.getPages());
                adapter.updateData(mediaNumResponse.getPageNum() == 1, mediaNumResponse.getList());
                pageNum = mediaNumResponse.getPageNum() + 1;
                break;
            case RELATIVE_CLUE:
                // The response is stored for refreshAdapter, and checked flags are set before the
                // rows reach the adapter, so selected clues are drawn ticked on their first bind.
                relativeClueResponse = (ClueListResponse) baseResponse;
                recyclerView.setNoMore(pageNum >= relativeClueResponse.getPages());
                markSelectedClues(relativeClueResponse.getList());
                adapter.updateData(relativeClueResponse.getPageNum()==1,relativeClueResponse.getList());
                pageNum = relativeClueResponse.getPageNum() + 1;
                break;
        }
        // An empty result shows error type 13 in search mode and 9 otherwise.
        if (adapter.getItemCount() == 0) {
            if (isSearch) {
                emptyLayout.setErrorType(13);
            } else {
                emptyLayout.setErrorType(9);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment becomes visible again, so the isRegistered check
        // keeps EventBus from throwing on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread because onRefresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentFragmentRefreshEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listChange(CancelMaunsEvent event) {
        // Asks the list widget to run its own refresh when a CancelMaunsEvent is posted.
        recyclerView.refresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        // Stops the presenter before teardown, and unregisters from EventBus to match the
        // registration made in onStart.
        if (presenter != null) {
            presenter.stop();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns the live list rather than a copy.
     */
    public ArrayList<String> getSelectClues() {
        return selectClues;
    }

    /**
     * Returns the live bean list, the same one confirmSelection sends back.
     */
    public ArrayList<ClueBean> getSelectClueBeans() {
        return selectClueBeans;
    }

    @Override
    public void handleErrorResult(String type, int code, String msg) {
        // Ends the refresh indicator and switches to the error layout only when there are no rows,
        // so rows already loaded stay visible; the message is shown as a toast.
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int code, String errorMsg) {
        // Same handling as handleErrorResult, except that the refresh indicator is not ended here.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        }
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void itemClick(int position, Object data) {
        // In topic-picking mode a tap does nothing except return the row.
        if(selectTopic){
            Intent intent = new Intent();
           intent.putExtra("select_topic",(TopicBean)data);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }else{
            // Outside picking mode, the checks below are separate ifs rather than an else chain;
            // each one fires only for its own row class or fragmentType.
            if (data instanceof ClueBean) {
                if (TextUtils.equals(fromPage,TopicEditNewActivity.class.getSimpleName())) {
                    // The row is read from the adapter's own list at this position, so flipping
                    // its flag changes what the adapter redraws.
                    ClueBean clueBean = (ClueBean) adapter.getDataList().get(position);
                    clueBean.setChecked(!clueBean.isChecked());
                    updateSelectedClue(clueBean);
                    // Unchecking the caller's preselected clue is remembered, so markSelectedClues
                    // and getCheckedClues stop adding clueId back.
                    if(!clueBean.isChecked()&&!TextUtils.isEmpty(clueId)){
                        if(TextUtils.equals(clueBean.getId(),clueId)){
                            initialClueUnchecked = true;
                        }
                    }
                    // Only this row is redrawn, and then the confirm count is refreshed.
                    adapter.notifyItemChanged(position);
                    updateConfirmView();
                } else {
                    ARouter.getInstance()
                            .build("/work/ClueDetailActivity")
                            .withString("clueId", ((ClueBean) data).getId())
                            .navigation();
                }
            }
            if (data instanceof TopicBean) {
                ARouter.getInstance().build("/work/TopicDetailActivity")
                        .withString("topicId", ((TopicBean) data).getId())
                        .navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.EXPRESS ||
                    EnumFragment.valueOf(fragmentType) == EnumFragment.CONTENT_MANUS) {
                //分类最新稿件
                ContentBean contentBean = (ContentBean) data;

                // Content type 2 opens the picture viewer with the manuscript's picture list,
                // starting at index 0 with TYPE 1. Every other content type opens the manuscript
                // detail screen.
                if (contentBean.getContentType() == 2) {
                    ArrayList<ImageModel> imageList = contentBean.getData().getPicList();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("item_data", imageList);
                    bundle.putInt("INDEX", 0);
                    bundle.putInt("TYPE", 1);
                    bundle.putString("MANUS_ID", contentBean.getData().getId());
                    bundle.putInt("STATE", contentBean.getData().getState());
                    ARouter.getInstance()
                            .build("/work/PicturesDetailsActivity")
                            .withBundle("item_data", bundle)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/work/ManusDetailActivity")
                            .withString("manuscript", ((ContentBean) data).getData().getId())
                            .withInt("contentType", ((ContentBean) data).getData().getContentType())
                            .navigation();
                }
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.LIVE) {
                ARouter.getInstance().build("/work/SelectSeatActivity").navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.CHECK) {
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((CheckManusBean) data).getId())
                        .navigation();
            }
            // These three types and CIRCULATION open circulation detail by the row id, while
            // REMIND_MANUS uses getManuscriptId instead.
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.MY_MANUS
                    || EnumFragment.valueOf(fragmentType) == EnumFragment.DEPT_MANUS
                    || EnumFragment.valueOf(fragmentType) == EnumFragment.PUBLIC_MANUS) {
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) data).getId())
                        .navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.REMIND_MANUS) {
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) data).getManuscriptId())
                        .navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.CIRCULATION) {
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) data).getId())
                        .navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.MEDIA_NUMBER) {
                // Rows of this type are cast to NewMediaListResponse to read the content id.
                ARouter.getInstance()
                        .build("/main/MediaNumberActivity")
                        .withString("contentId", ((NewMediaListResponse) data).getId())
                        .navigation();
            }

            // The type codes follow the code's own comments: 0 is a picture, 3 a file, 1 or 4 a
            // video, 2 audio. Any other type opens nothing.
            if(data instanceof SourceInfo){
                SourceInfo indexBase = (SourceInfo)data;

                //图片
                if (indexBase.getType() == 0) {
                    // A single-image list for the picture viewer, with TYPE 2 and the source text
                    // under CONTENT.
                    ArrayList<ImageModel> resultList = new ArrayList<>();
                    ImageModel imageModel = new ImageModel(indexBase.getUrl());
                    resultList.add(imageModel);
                    if (resultList.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("item_data", resultList);
                        bundle.putInt("INDEX", 0);
                        bundle.putInt("TYPE", 2);
                        bundle.putString("CONTENT", indexBase.getTxt());
                        if (!resultList.isEmpty()) {
                            ARouter.getInstance().build("/work/PicturesDetailsActivity")
                                    .withBundle("item_data", bundle)
                                    .navigation();
                        }
                    }
                }
                //文件
                if (3 == indexBase.getType()) {
                    ARouter.getInstance()
                            .build("/work/FileDownloadActivity")
                            .withString("downloadUrl", indexBase.getUrl())
                            .withString("fileCover", indexBase.getThumbnail())
                            .withString("fileName", indexBase.getTitle())
                            .navigation();
                }
                //视频
                if (1 == indexBase.getType() || 4 == indexBase.getType()) {
                    ARouter.getInstance().build("/work/videoSingleDetail")
                            .withString("videoUrl", indexBase.getUrl())
                            .withString("videoImg", indexBase.getThumbnail())
                            .navigation();
                }
                //音频
                if (2 == indexBase.getType()) {
                    ARouter.getInstance().build("/work/AudioPlayActivity")
                            .withString("audioUrl", indexBase.getUrl())
                            .withString("audioName",
                                    indexBase.getTitle())
                            .withString("coverImg", indexBase.getThumbnail())
                            .navigation();
                }
            }
        }

    }


    @Override
    public void itemLongClick(int position, Object data) {
        View v;
        // A long press does something only for USER_MATERIAL_LIST. The row's view at this position
        // anchors the popup.
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
            SourceInfo sourceInfo = (SourceInfo) data;
            v = recyclerView.getLayoutManager().findViewByPosition(position);
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
                // The right button opens dialog type 1 and the left button type 2, both for this
                // source id; the popup is dismissed before each dialog opens.
                materialPopup = new MaterialOperatePopup(ActivityUtils.getTopActivity(), new ConfirmPopup.ConfirmListener() {
                    @Override
                    public void onRightClick() {
                        materialPopup.dismiss();
                        showDialog(1, sourceInfo.getId());
                    }

                    @Override
                    public void onleftClick() {
                        materialPopup.dismiss();
                        showDialog(2, sourceInfo.getId());
                    }
                });
                materialPopup.showPopupWindow(v);
            }
        }
    }

    /**
     * The child fragment manager ties the dialog to this fragment; type is the 1 or 2 passed in by
     * the long-press popup.
     */
    public void showDialog(int type, String contentId) {
        MaterialDialogHelper.show(getChildFragmentManager(), type, contentId);
    }

    /**
     * Returns ids in the order of selectClueBeans, or an empty list when there is no bean list, so
     * callers never get null.
     */
    public ArrayList<String> getSelectedClueIds() {
        ArrayList<String> clueIds = new ArrayList<>();
        if (selectClueBeans != null) {
            for (ClueBean clue : selectClueBeans) {
                clueIds.add(clue.getId());
            }
        }
        return clueIds;
    }

    /**
     * selectClues is rebuilt from the beans first; with no bean list, the clue passed in as clueId is
     * added unless the user has unchecked it. When that is empty, rows keep whatever checked
     * flag they arrived with. Otherwise each row is checked exactly when its id is selected, for
     * example selected {"a"} and rows a, b give a checked and b unchecked.
     */
    private void markSelectedClues(List<ClueBean> clues) {
        // Ids placed in selectClues through setSelectClues or the arguments are replaced here by
        // ids taken from the beans.
        selectClues = getSelectedClueIds();
        if (selectClueBeans == null && !initialClueUnchecked && !TextUtils.isEmpty(clueId) && !selectClues.contains(clueId)) {
            selectClues.add(clueId);
        }
        if (selectClues != null && selectClues.size() != 0) {
            for (int i = 0; i < clues.size(); i++) {
                clues.get(i).setChecked(selectClues.contains(clues.get(i).getId()));
            }
        }
    }

    /**
     * Re-applies the current selection to the last relative-clue page after the caller changes the
     * bean list. The whole data set is redrawn because any row's flag may have flipped.
     */
    public void refreshAdapter(){
        markSelectedClues(relativeClueResponse.getList());
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        updateConfirmView();
    }

    /**
     * Maps the fragment type to the adapter's view type code and must run before data arrives so
     * rows bind with the right layout. PASSON, CMSPASSON and RELATIVE_CLUE also drop the list's
     * item decoration, and USER_MATERIAL_LIST hands the adapter the recycler view.
     */
    public void setAdapterType(ContentListAdapter adapter) {
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                adapter.setType(2);
                break;
            case PASSON://点收组织稿流转
                recyclerView.removeItemDecoration(itemDecoration);
                adapter.setType(32);
                break;
            case CMSPASSON://cms点收
                recyclerView.removeItemDecoration(itemDecoration);
                adapter.setType(321);
                break;
            case CHECK:
                adapter.setType(5);
                break;
            case TOPIC:
                adapter.setType(3);
                break;
            case MY_MANUS:
                adapter.setType(21);
                break;
            case DEPT_MANUS:
                adapter.setType(22);
                break;
            case PUBLIC_MANUS:
                adapter.setType(23);
                break;
            case REMIND_MANUS:
                adapter.setType(24);
                break;
            case USER_MATERIAL_LIST:
                adapter.setType(34);
                adapter.setRecyclerView(recyclerView);
                break;

            case CIRCULATION:
                adapter.setType(6);
                break;
            case EXPRESS:
                adapter.setType(7);
                break;
            case LIVE:
                adapter.setType(25);
                break;
            case CONTENT_MANUS:
                adapter.setType(26);
                break;
            case MEDIA_NUMBER:
                adapter.setType(8);
                break;
            case RELATIVE_CLUE:
                recyclerView.removeItemDecoration(itemDecoration);
                adapter.setType(40);
                break;
        }
    }
}
