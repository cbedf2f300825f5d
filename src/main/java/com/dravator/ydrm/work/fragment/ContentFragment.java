/*
 * Shows one of several list kinds (clues, topics, manuscripts, check items, live streams, user
 * materials and others) in one recycler-view fragment, and the string fragmentType picks which
 * kind. loadData injects the routing arguments, sets the adapter's item type through
 * setAdapterType, creates the presenter if needed and asks for page 1 through getData, which casts
 * queryParam to the params class for that kind. Results come back through handleListResult or the
 * error callbacks; these fill adapter4, track currentPage and turn load-more on or off. Item
 * clicks open detail screens or return a result to the calling activity. EventBus events, received
 * from onStart until onDestroy, trigger refreshes or in-place item updates.
 */
package com.dravator.ydrm.work.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseRecyclerViewFragment;
import com.dravator.ydrm.core.dialog.ResourceDialog;
import com.dravator.ydrm.core.utils.AuditFlowUtils;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.core.widget.popup.FileItemMenuPopup;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.events.CancelMaunsEvent;
import com.dravator.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.dravator.ydrm.dao.model.events.MaterialUpdateTopicsEvent;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.model.params.work.CheckListParams;
import com.dravator.ydrm.dao.model.params.work.ClueListParams;
import com.dravator.ydrm.dao.model.params.work.CmsCirculationParams;
import com.dravator.ydrm.dao.model.params.work.ContentListParams;
import com.dravator.ydrm.dao.model.params.work.DeptMaunsParams;
import com.dravator.ydrm.dao.model.params.work.IssueChannelParams;
import com.dravator.ydrm.dao.model.params.work.IssueRecordParams;
import com.dravator.ydrm.dao.model.params.work.LiveListParams;
import com.dravator.ydrm.dao.model.params.work.MyMaunsParams;
import com.dravator.ydrm.dao.model.params.work.NewMediaListParams;
import com.dravator.ydrm.dao.model.params.work.PassOnParams;
import com.dravator.ydrm.dao.model.params.work.PublicMaunsParams;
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
import com.dravator.ydrm.dao.model.response.work.DispenseRecordResponse;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.model.response.work.IssueChannelBean;
import com.dravator.ydrm.dao.model.response.work.IssueChannelResponse;
import com.dravator.ydrm.dao.model.response.work.LiveListResponse;
import com.dravator.ydrm.dao.model.response.work.ManusItemBean;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;
import com.dravator.ydrm.dao.model.response.work.NewLiveDataBean;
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
import com.dravator.ydrm.work.activity.LiveDetailActivity;
import com.dravator.ydrm.work.activity.TopicEditNewActivity;
import com.dravator.ydrm.work.widget.DraftInstructionsPopup;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 内容片段
 */
@Route(path = "/work/contentFragment")
public class ContentFragment extends BaseRecyclerViewFragment implements ContentFragmentWrapper.View, MultiTypeAdapter.ViewClickListener {

    /**
     * 列表类型
     */
    public static final String TYPE = "fragmentType";
    /**
     * Created lazily in loadData unless setPresenter supplied one first. It is stopped in
     * onDestroy.
     */
    private ContentFragmentWrapper.Presenter presenter;
    /**
     * Drives every switch in this class through EnumFragment.valueOf. That call throws
     * IllegalArgumentException for a name that is not an enum constant and NullPointerException
     * for null, so only setAdapterType guards against an empty value.
     */
    @Autowired(name = "fragmentType")
    String fragmentType;
    @Autowired(name = "manusId")
    String manusId;
    @Autowired(name = "SOURCE_TYPE")
    String sourceType;
    @Autowired(name = "isSearch")
    boolean isSearch;
    @Autowired
    boolean selectTopic;
    /**
     * Its concrete class must match fragmentType, because getData casts it per case. When it is
     * null, getData does nothing.
     */
    @Autowired(name = "param")
    BaseParam queryParam;
    @Autowired
    String fromPage;
    /**
     * Set only by the three-argument loadData. It is copied into the params of the list kinds that
     * support a keyword.
     */
    private String keyword;
    /**
     * The one adapter returned by createAdapter. Every result, click and update goes through it.
     */
    MultiTypeAdapter adapter4;
    /**
     * Cleared by parseAuditFlow on each click, and set only when the clicked item has a
     * non-null audit flow list.
     */
    private String auditFlow;

    /**
     * Writes the page number, page size and keyword into the shared queryParam object, then hands
     * that same object to the presenter. For example, getData(3) on a TOPIC list sets pageNum 3
     * and pageSize itemsPerPage before the request. Because the params object is mutated in place,
     * the last page asked for stays stored in it.
     */
    public void getData(int page) {
        if (queryParam != null) {
            // Kinds with no case here, such as anything not listed, send no request.
            switch (EnumFragment.valueOf(fragmentType)) {
                case CLUE:
                    ClueListParams clueParams = (ClueListParams) queryParam;
                    clueParams.setPageNum(page);
                    clueParams.setPageSize(itemsPerPage);
                    clueParams.setKeyword(keyword);
                    presenter.requestListResult(clueParams);
                    break;
                // PASSON, CMSPASSON and ISSUE_RECORD send their params unchanged, with no page or
                // keyword. handleListResult treats their responses as one complete page.
                case PASSON:
                    PassOnParams passOnParams = (PassOnParams) queryParam;
                    presenter.requestListResult(passOnParams);
                    break;
                case CMSPASSON:
                    CmsCirculationParams mssPassOnParams = (CmsCirculationParams) queryParam;
                    presenter.requestListResult(mssPassOnParams);
                    break;
                case ISSUE_RECORD:
                    IssueRecordParams issueRecordParams = (IssueRecordParams) queryParam;
                    presenter.requestListResult(issueRecordParams);
                    break;
                // Only the keyword is applied here; this list is not paged.
                case ISSUE_CHANNEL:
                    IssueChannelParams issueChannelParams = (IssueChannelParams) queryParam;
                    issueChannelParams.setKeyword(keyword);
                    presenter.requestListResult(issueChannelParams);
                    break;
                case CHECK:
                    CheckListParams checkListParams = (CheckListParams) queryParam;
                    checkListParams.setPageNum(page);
                    checkListParams.setPageSize(itemsPerPage);
                    checkListParams.setKeyword(keyword);
                    presenter.requestListResult(checkListParams);
                    break;
                case TOPIC:
                    TopicListParams topicLsttParams = (TopicListParams) queryParam;
                    topicLsttParams.setPageNum(page);
                    topicLsttParams.setPageSize(itemsPerPage);
                    topicLsttParams.setKeyword(keyword);
                    presenter.requestListResult(topicLsttParams);
                    break;
                case MY_MANUS:
                    MyMaunsParams myMaunsParams = (MyMaunsParams) queryParam;
                    myMaunsParams.setPageNum(page);
                    myMaunsParams.setPageSize(itemsPerPage);
                    myMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(myMaunsParams);
                    break;
                case DEPT_MANUS:
                    DeptMaunsParams deptMaunsParams = (DeptMaunsParams) queryParam;
                    deptMaunsParams.setPageNum(page);
                    deptMaunsParams.setPageSize(itemsPerPage);
                    deptMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(deptMaunsParams);
                    break;
                case PUBLIC_MANUS:
                    PublicMaunsParams publicMaunsParams = (PublicMaunsParams) queryParam;
                    publicMaunsParams.setPageNum(page);
                    publicMaunsParams.setPageSize(itemsPerPage);
                    publicMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(publicMaunsParams);
                    break;
                case REMIND_MANUS:
                    RemindMeMaunsParams remindMeMaunsParams = (RemindMeMaunsParams) queryParam;
                    remindMeMaunsParams.setPageNum(page);
                    remindMeMaunsParams.setPageSize(itemsPerPage);
                    remindMeMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(remindMeMaunsParams);
                    break;
                // This params class names its page field currentPage, unlike the pageNum used by
                // the other kinds.
                case USER_MATERIAL_LIST:
                    UserMaterialParams userMaterialParams = (UserMaterialParams) queryParam;
                    userMaterialParams.setCurrentPage(page);
                    userMaterialParams.setPageSize(itemsPerPage);
                    presenter.requestListResult(userMaterialParams);
                    break;
                case CIRCULATION:
                    TransferListParams transferListParams = (TransferListParams) queryParam;
                    transferListParams.setPageNum(page);
                    transferListParams.setKeyword(keyword);
                    transferListParams.setPageSize(itemsPerPage);
                    presenter.requestListResult(transferListParams);
                    break;
                // EXPRESS and CONTENT_MANUS share ContentListParams and differ only in the
                // setContent flag (false here, true for CONTENT_MANUS).
                case EXPRESS:
                    ContentListParams contentParams = (ContentListParams) queryParam;
                    contentParams.setPageNum(page);
                    contentParams.setPageSize(itemsPerPage);
                    contentParams.setContent(false);
                    presenter.requestListResult(queryParam);
                    break;
                case LIVE:
                    LiveListParams liveListParams = (LiveListParams) queryParam;
                    liveListParams.setPageNum(page);
                    liveListParams.setPageSize(itemsPerPage);
                    presenter.requestListResult(queryParam);
                    break;
                case CONTENT_MANUS:
                    ContentListParams contentnewParams = (ContentListParams) queryParam;
                    contentnewParams.setPageNum(page);
                    contentnewParams.setPageSize(itemsPerPage);
                    contentnewParams.setContent(true);
                    presenter.requestListResult(queryParam);
                    break;
                case MEDIA_NUMBER:
                    NewMediaListParams newMediaListParams = (NewMediaListParams) queryParam;
                    newMediaListParams.setPageNum(page);
                    newMediaListParams.setPageSize(itemsPerPage);
                    presenter.requestListResult(queryParam);
                    break;
            }
        }
    }

    /**
     * Shows the error type 1 layout only when nothing is listed yet, so an error on a later page
     * keeps the rows already shown. The message is always toasted.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int code, String msg) {
        if (adapter4.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        }
        ToastUtils2.showShort(msg);
    }

    @Override
    public void handleErrorResult(String reqType, int code, String msg) {
        // Ends the refresh or load-more indicator so the list can be pulled again after a failed
        // request.
        recyclerView.refreshComplete(itemsPerPage);
        if (adapter4.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        }
        ToastUtils2.showShort(msg);
    }

    /**
     * Casts the response to the class that getData's request for this fragmentType returns. A
     * mismatched response throws ClassCastException.
     */
    @Override
    public void handleListResult(BaseResponse response) {
        // Resets the empty layout to type 4 before the data is applied. The check at the end may
        // switch it again.
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(itemsPerPage);
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                ClueListResponse clueListResponse = (ClueListResponse) response;
                // setData gets true only when the response is page 1, and false for later pages.
                // currentPage is taken from the response, not from the request. For example,
                // pageNum 3 with pages 3 gives 3 >= 3, so load-more is turned off.
                adapter4.setData(clueListResponse.getPageNum() == 1, clueListResponse.getList());
                currentPage = clueListResponse.getPageNum();
                recyclerView.setNoMore(currentPage >= clueListResponse.getPages());
                break;
            case PASSON:
                PassOnResponse passOnResponse = (PassOnResponse) response;
                // A pass-on list arrives whole, so load-more and pull-to-refresh are both turned
                // off.
                recyclerView.setNoMore(true);
                adapter4.setData(true, passOnResponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                break;
            case CMSPASSON:
                CmsPassOnResponse cmsPassOnReponse = (CmsPassOnResponse) response;
                recyclerView.setNoMore(true);
                adapter4.setData(true, cmsPassOnReponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                break;
            // Always passes true and leaves currentPage unchanged, because this list is not paged.
            case ISSUE_RECORD:
                DispenseRecordResponse dispenseRecordResponse = (DispenseRecordResponse) response;
                adapter4.setData(true, dispenseRecordResponse.getList());
                break;
            case ISSUE_CHANNEL:
                IssueChannelResponse channelResponse = (IssueChannelResponse) response;
                adapter4.setData(true, channelResponse.getList());
                break;
            case CHECK:
                CheckManusResponse checkManusResponse = (CheckManusResponse) response;
                adapter4.setData(checkManusResponse.getPageNum() == 1, checkManusResponse.getList());
                currentPage = checkManusResponse.getPageNum();
                recyclerView.setNoMore(currentPage >= checkManusResponse.getPages());
                break;
            case TOPIC:
                TopicListResponse topicListResponse = (TopicListResponse) response;
                adapter4.setData(topicListResponse.getPageNum() == 1, topicListResponse.getList());
                currentPage = topicListResponse.getPageNum();
                recyclerView.setNoMore(currentPage >= topicListResponse.getPages());
                break;
            // The four manuscript list kinds share ManusListReponse, so their paging handling is
            // identical.
            case MY_MANUS:
            case DEPT_MANUS:
            case PUBLIC_MANUS:
            case REMIND_MANUS:
                ManusListReponse manusListReponse = (ManusListReponse) response;
                adapter4.setData(manusListReponse.getPageNum() == 1, manusListReponse.getList());
                currentPage = manusListReponse.getPageNum();
                recyclerView.setNoMore(currentPage >= manusListReponse.getPages());
                break;
            case USER_MATERIAL_LIST:
                SourceListResponse sourceListResponse = (SourceListResponse) response;
                // Page number 0 clears the adapter and returns without touching currentPage or the
                // load-more state.
                if (sourceListResponse.getPageNum() == 0) {
                    adapter4.clear();
                } else {
                    adapter4.setData(sourceListResponse.getPageNum() == 1, sourceListResponse.getList());
                    currentPage = sourceListResponse.getPageNum();
                    recyclerView.setNoMore(currentPage >= sourceListResponse.getPages());
                }
                break;
            // The circulation list also arrives as ManusListReponse, even though its request used
            // TransferListParams.
            case CIRCULATION:
                ManusListReponse transferListResponse = (ManusListReponse) response;
                adapter4.setData(transferListResponse.getPageNum() == 1, transferListResponse.getList());
                currentPage = transferListResponse.getPageNum();
                recyclerView.setNoMore(currentPage >= transferListResponse.getPages());
                break;
            case EXPRESS:
                ContentListResponse contentListResponse = (ContentListResponse) response;
                adapter4.setData(contentListResponse.getPageNum() == 1, contentListResponse.getList());
                currentPage = contentListResponse.getPageNum();
                recyclerView.setNoMore(currentPage >= contentListResponse.getPages());
                break;
            case LIVE:
                LiveListResponse listResponse = (LiveListResponse) response;
                adapter4.setData(listResponse.getPageNum() == 1, listResponse.getList());
                currentPage = listResponse.getPageNum();
                recyclerView.setNoMore(currentPage >= listResponse.getPages());
                break;
            case CONTENT_MANUS:
                ContentListResponse contentListNewResponse = (ContentListResponse) response;
                adapter4.setData(contentListNewResponse.getPageNum() == 1, contentListNewResponse.getList());
                currentPage = contentListNewResponse.getPageNum();
                recyclerView.setNoMore(currentPage >= contentListNewResponse.getPages());
                break;
            case MEDIA_NUMBER:
                NewMediaNumListResponse newMediaNumListResponse = (NewMediaNumListResponse) response;
                adapter4.setData(newMediaNumListResponse.getPageNum() == 1, newMediaNumListResponse.getList());
                currentPage = newMediaNumListResponse.getPageNum();
                recyclerView.setNoMore(currentPage >= newMediaNumListResponse.getPages());
                break;
            default:
                break;
        }
        //判断是否显示emptyView
        if (adapter4.getItemCount() == 0) {
            // Search mode uses empty type 13. Otherwise type 9 is used, with a custom message only
            // for the two issue list kinds.
            if (isSearch) {
                emptyLayout.setErrorType(13);
            } else {
                emptyLayout.setErrorType(9);
                if (EnumFragment.valueOf(fragmentType) == EnumFragment.ISSUE_RECORD) {
                    emptyLayout.setErrorMessage("暂无签发记录");
                } else if (EnumFragment.valueOf(fragmentType) == EnumFragment.ISSUE_CHANNEL) {
                    emptyLayout.setErrorMessage("暂无签发渠道");
                }
            }
        }
    }

    /**
     * Each check below is a separate if rather than else-if, so every matching branch runs for one
     * click. In selecting-topic mode the item must be a TopicBean; the host activity gets it under
     * select_topic and is finished.
     */
    @Override
    public void itemClick(int position, Object item) {

        if (selectTopic) {
            Intent intent = new Intent();
            intent.putExtra("select_topic", (TopicBean) item);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            if (item instanceof ClueBean) {
                // When opened from TopicEditNewActivity (matched by its simple class name in
                // fromPage), the clue's id and title go back as the activity result instead of
                // opening the clue detail screen.
                if (TextUtils.equals(fromPage, TopicEditNewActivity.class.getSimpleName())) {
                    Intent intent = new Intent();
                    ClueBean clueBean = (ClueBean) item;
                    intent.putExtra("clueId", clueBean.getId());
                    intent.putExtra("title", clueBean.getTitle());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    ARouter.getInstance().build("/work/ClueDetailActivity").withString("clueId", ((ClueBean) item).getId()).navigation();
                }
            }
            if (item instanceof TopicBean) {
                ARouter.getInstance().build("/work/TopicDetailActivity").withString("topicId", ((TopicBean) item).getId()).navigation();
            }
            //文稿数据稿件
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.EXPRESS || EnumFragment.valueOf(fragmentType) == EnumFragment.CONTENT_MANUS) {
                ContentBean item1 = (ContentBean) item;
                if (item1.getContentType() == 2) {
                    ArrayList<ImageModel> picListData = item1.getData().getPicList();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("item_data", picListData);
                    bundle.putInt("INDEX", 0);
                    bundle.putInt("TYPE", 1);
                    bundle.putString("MANUS_ID", item1.getData().getId());
                    bundle.putInt("STATE", item1.getData().getState());
                    ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle).navigation();
                } else {
                    ARouter.getInstance().build("/work/ManusDetailActivity").withString("manuscript", item1.getData().getId()).withInt("contentType", item1.getData().getContentType()).navigation();
                }
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.LIVE) {
                NewLiveDataBean itemData = (NewLiveDataBean) item;
                LiveDetailActivity.startAction(context, itemData.getId());
            }
            // parseAuditFlow must run before the route is built, because it sets auditFlow, which
            // is then passed as auditFlowList (null when the item has no audit flow list).
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.CHECK) {
                parseAuditFlow(fragmentType, item);
                ARouter.getInstance().build("/work/circulationDetail").withString("manuscript", ((CheckManusBean) item).getId()).withString("auditFlowList", auditFlow).navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.MY_MANUS
                    || EnumFragment.valueOf(fragmentType) == EnumFragment.DEPT_MANUS
                    || EnumFragment.valueOf(fragmentType) == EnumFragment.PUBLIC_MANUS) {
                parseAuditFlow(fragmentType, item);
                ARouter.getInstance().build("/work/circulationDetail").withString("manuscript", ((ManusItemBean) item).getId()).withString("auditFlowList", auditFlow).navigation();

            }
            // Reminder items are opened by getManuscriptId instead of getId. They also pass the
            // fragment type as manuscript_from.
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.REMIND_MANUS) {
                parseAuditFlow(fragmentType, item);
                ARouter.getInstance().build("/work/circulationDetail").withString("manuscript", ((ManusItemBean) item).getManuscriptId()).withString("manuscript_from", fragmentType).withString("auditFlowList", auditFlow).navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.CIRCULATION) {
                parseAuditFlow(fragmentType, item);
                ARouter.getInstance().build("/work/circulationDetail").withString("manuscript", ((ManusItemBean) item).getId()).withString("auditFlowList", auditFlow).navigation();
            }
            // Items in this list are NewMediaListResponse objects rather than bean classes.
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.MEDIA_NUMBER) {
                String contentId = ((NewMediaListResponse) item).getId();
                ARouter.getInstance().build("/main/MediaNumberActivity").withString("contentId", contentId).navigation();
            }
            // Forwards the manusId and SOURCE_TYPE arguments this fragment was opened with,
            // together with the chosen channel.
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.ISSUE_CHANNEL) {
                ARouter.getInstance().build("/work/IssueActivity").withParcelable("content", (IssueChannelBean) item).withString("manusId", manusId).withString("SOURCE_TYPE", sourceType).navigation();
            }
            // Material type 0 opens the picture viewer (viewer type 2, with the text as CONTENT).
            // Type 3 opens the file download screen, types 1 and 4 the video screen, and type 2
            // the audio player. Any other type does nothing.
            if (item instanceof SourceInfo) {
                SourceInfo source = (SourceInfo) item;
                if (source.getType() == 0) {
                    ArrayList<ImageModel> list = new ArrayList<>();
                    list.add(new ImageModel(source.getUrl()));
                    if (list.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("item_data", list);
                        bundle.putInt("INDEX", 0);
                        bundle.putInt("TYPE", 2);
                        bundle.putString("CONTENT", source.getTxt());
                        if (!list.isEmpty()) {
                            ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle).navigation();
                        }
                    }
                }
                if (3 == source.getType()) {

                    ARouter.getInstance().build("/work/FileDownloadActivity").withString("downloadUrl", source.getUrl())
                            .withString("fileCover", source.getThumbnail()).withString("fileName", source.getTitle()).navigation();
                }
                if ((1 == source.getType() || 4 == source.getType())) {

                    ARouter.getInstance().build("/work/videoSingleDetail").withString("videoUrl", source.getUrl()).withString("videoImg", source.getThumbnail()).navigation();
                }
                if (2 == source.getType()) {
                    ARouter.getInstance().build("/work/AudioPlayActivity").withString("audioUrl", source.getUrl()).withString("audioName", source.getTitle()).withString("coverImg", source.getThumbnail()).navigation();
                }
            }
        }
    }

    /**
     * Kept in a field so the anonymous listener below can dismiss the popup it belongs to.
     */
    FileItemMenuPopup actionPopup;

    /**
     * Only material lists react. The popup is anchored to the row's view, found from the layout
     * manager by adapter position.
     */
    @Override
    public void itemLongClick(int position, Object item) {
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
            SourceInfo sourceInfo = (SourceInfo) item;
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            int location[] = new int[2];
            view.getLocationOnScreen(location);

            if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
                actionPopup = new FileItemMenuPopup(AppUtils.getContext(), new ConfirmPopup.ConfirmListener() {
                    @Override
                    public void onRightClick() {
                        actionPopup.dismiss();
                        showDialog(1, sourceInfo.getId());
                    }

                    @Override
                    public void onleftClick() {
                        actionPopup.dismiss();
                        showDialog(2, sourceInfo.getId());
                    }
                });
                actionPopup.showPopupWindow(view);
            }
        }

    }


    /**
     * Keeps the adapter in adapter4 so the other methods can reach the same instance the base
     * class displays.
     */
    @Override
    protected BaseMultiAdapter createAdapter() {
        adapter4 = new MultiTypeAdapter<>(getContext());
        return adapter4;
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    /**
     * A cancelled manuscript forces the list to reload, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listChange(CancelMaunsEvent event) {
        recyclerView.forceToRefresh();
    }

    @Override
    protected void loadData() {
        ARouter.getInstance().inject(this);
        setAdapterType(adapter4);
        if (null == presenter) {
            presenter = new ContentFragmentPresenter(context, this, fragmentType);
        }
        // The search version of the empty layout shows a search prompt until the first query.
        // Tapping the empty layout always retries page 1.
        if (isSearch) {
            emptyLayout.setErrorType(13);
            emptyLayout.setErrorImag(R.drawable.search_default_icon);
            emptyLayout.setTvNoDataContent("输入关键词，搜索您感兴趣的内容");
        } else {
            emptyLayout.setErrorType(2);
        }
        getData(1);
        emptyLayout.setOnLayoutClickListener(v -> getData(1));
        adapter4.setViewClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Stops the presenter before unregistering from EventBus, so neither pending results nor
     * events reach the fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * An external refresh request follows the same path as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentFragmentRefreshEvent event) {
        onRefresh();
    }

    /**
     * Asks for the page after the last one received. For example, currentPage 2 requests page 3,
     * and currentPage only moves to 3 when handleListResult sees that response.
     */
    @Override
    protected void onLoadMore() {
        getData(currentPage + 1);
    }

    @Override
    public void onRefresh() {
        recyclerView.setNoMore(false);
        currentPage = 1;
        getData(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment becomes visible, and EventBus throws if a
        // subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册订阅者
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Shows the manuscript's opinion text in a popup that scrolls when the text is longer than its
     * view.
     */
    @Override
    public void onViewClick(ManusItemBean item) {
        DraftInstructionsPopup popup = new DraftInstructionsPopup(getActivity());
        popup.getInstructionsView().setText(item.getOpinion());
        popup.getInstructionsView().setMovementMethod(ScrollingMovementMethod.getInstance());
        popup.showPopupWindow();
    }

    /**
     * 根据列表类型设置适配器的条目类型
     */
    public void setAdapterType(MultiTypeAdapter adapter) {
        if (TextUtils.isEmpty(fragmentType)) {
            return;
        }
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                adapter.setItemType(2);
                break;
            case PASSON:
                recyclerView.removeItemDecoration(itemDecoration);
                adapter.setItemType(32);
                break;
            case CMSPASSON:
                recyclerView.removeItemDecoration(itemDecoration);
                adapter.setItemType(321);
                break;
            case ISSUE_RECORD:
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                recyclerView.removeItemDecoration(itemDecoration);
                adapter.setItemType(43);
                break;
            case ISSUE_CHANNEL:
                recyclerView.removeItemDecoration(itemDecoration);
                adapter.setItemType(44);
                break;
            case CHECK:
                adapter.setItemType(5);
                break;
            case TOPIC:
                adapter.setItemType(3);
                break;
            case MY_MANUS:
                adapter.setItemType(21);
                break;
            case DEPT_MANUS:
                adapter.setItemType(22);
                break;
            case PUBLIC_MANUS:
                adapter.setItemType(23);
                break;
            case REMIND_MANUS:
                adapter.setItemType(24);
                break;
            case USER_MATERIAL_LIST:
                // The material list's adapter also gets a reference to the recycler view.
                adapter.setItemType(34);
                adapter.setRecyclerView(recyclerView);
                break;
            case CIRCULATION:
                adapter.setItemType(6);
                break;
            case EXPRESS:
                adapter.setItemType(7);
                break;
            case LIVE:
                adapter.setItemType(25);
                break;
            case CONTENT_MANUS:
                adapter.setItemType(26);
                break;
            case MEDIA_NUMBER:
                adapter.setItemType(8);
                break;
            default:
                break;
        }
    }

    /**
     * The position argument here carries the popup action code (1 or 2) from itemLongClick, not a
     * list position.
     */
    public void showDialog(int position, String itemId) {
        ResourceDialog.showDialog(getChildFragmentManager(), position, itemId);
    }

    /**
     * Always clears auditFlow first, so a click on an item without an audit flow never passes on
     * the previous item's value. CHECK items are read as CheckManusBean and every other caller's
     * items as ManusItemBean.
     */
    private void parseAuditFlow(String fragmentType, Object item) {
        auditFlow = null;
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.CHECK) {
            CheckManusBean checkManusBean = (CheckManusBean) item;
            if (checkManusBean.getAuditflowList() != null) {
                auditFlow = AuditFlowUtils.formatAuditFlow(checkManusBean.getAuditflowList());
            }
        } else {
            ManusItemBean manusItemBean = (ManusItemBean) item;
            if (manusItemBean.getAuditflowList() != null) {
                auditFlow = AuditFlowUtils.formatAuditFlow(manusItemBean.getAuditflowList());
            }
        }

    }

    /**
     * 素材标签更新后刷新对应条目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MaterialUpdateTopicsEvent event) {
        if (event != null && event.getSourceInfo() != null) {
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
                for (int i = 0; i < adapter4.getItemCount(); i++) {
                    if (((SourceInfo) adapter4.getDataList().get(i)).getId().equals(event.getSourceInfo().getId())) {
                        ((SourceInfo) adapter4.getDataList().get(i)).setTopicList(event.getSourceInfo().getTopicList());
                        adapter4.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Lets the presenter attach itself. A presenter set here stops loadData from creating another
     * one.
     */
    @Override
    public void setPresenter(ContentFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Switches this fragment to another list kind at runtime. It clears the old rows, stores the
     * new type and params, and tells an existing presenter the new type before getData runs. It
     * then resets currentPage, applies the matching item type and requests page 1, so these steps
     * must stay in this order.
     */
    public void loadData(String fragmentType, BaseParam param) {
        adapter4.clear();
        this.fragmentType = fragmentType;
        this.queryParam = param;
        if (null == presenter) {
            presenter = new ContentFragmentPresenter(context, this, fragmentType);
        }
        ((ContentFragmentPresenter) presenter).setType(this.fragmentType);
        currentPage = 1;
        setAdapterType(adapter4);
        getData(1);
    }

    /**
     * Stores the keyword before delegating, so the getData call inside loadData already copies it
     * into the params. The adapter also receives the keyword.
     */
    public void loadData(String fragmentType, BaseParam param, String keyword) {
        adapter4.setKeyword(keyword);
        this.keyword = keyword;
        loadData(fragmentType, param);

    }

}
