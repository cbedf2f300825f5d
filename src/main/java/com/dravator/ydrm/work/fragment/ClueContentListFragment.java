/*
 * Shows one of several paged lists (clues, topics, check items, manuscripts, user materials,
 * circulation, content, media numbers and more), picked by the `fragmentType` string through
 * `EnumFragment.valueOf`. `loadData` injects the routed fields, sets the adapter item type,
 * creates the presenter and asks for page 1. `getData` turns the shared `baseParam` into its
 * type-specific params and hands them to the presenter, which calls back `handleListResult` or one
 * of the error handlers. Those callbacks fill `adapter3`, set the recycler's no-more flag and
 * advance `currentPage`, and `onLoadMore` then uses that page for the next request. Item clicks
 * either open a detail screen through ARouter or return a result to the calling activity. EventBus
 * events trigger refreshes; the fragment registers in `onStart` and unregisters in `onDestroy`.
 */
package com.dravator.ydrm.work.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.core.widget.popup.FileItemMenuPopup;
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
import com.dravator.ydrm.work.activity.TopicEditNewActivity;
import com.dravator.ydrm.work.widget.DraftInstructionsPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/work/ClueContentListFragment")
public class ClueContentListFragment extends BaseRecyclerViewFragment implements ContentFragmentWrapper.View, MultiTypeAdapter.ViewClickListener {
    //type
    @Autowired(name = "fragmentType")
    String fragmentType;
    /**
     * When true, the empty layout uses error type 13 both before loading and when a result comes
     * back empty; when false it uses 2 before loading and 9 when empty.
     */
    @Autowired(name = "isSearch")
    boolean isSearch;
    /**
     * Built in `loadData()` only if still null, replaced by `setPresenter`, swapped by
     * `loadData(String, BaseParam)` when one already exists, and stopped in `onDestroy`.
     */
    private ContentFragmentWrapper.Presenter presenter;
    /**
     * When true, every item click is treated as a `TopicBean`, returned under "select_topic", and
     * the host activity is finished; the list must therefore hold `TopicBean` items or the cast
     * throws.
     */
    @Autowired
    boolean selectTopic;
    /**
     * Must be the params subclass that `getData` casts to for the current `fragmentType`. The same
     * object is mutated and resent for every page, and while it is null `getData` sends nothing.
     */
    @Autowired(name = "param")
    BaseParam baseParam;
    /**
     * Compared with `TopicEditNewActivity`'s simple class name to decide whether a clue click
     * returns a result or opens the clue detail screen.
     */
    @Autowired
    String fromPage;

    /**
     * Set only by the three-argument `loadData` and null until then. It is copied into the params
     * of each type that supports keyword search on every request, so it persists across load-more
     * and refresh.
     */
    private String keyword;

    /**
     * Assigned in `createAdapter`; every list result, clear and item-type change goes through this
     * one instance.
     */
    MultiTypeAdapter adapter3;

    public static final String TYPE = "fragmentType";
    /**
     * Held in a field so the anonymous confirm listener can dismiss the menu before opening a
     * dialog.
     */
    FileItemMenuPopup popupWindow;

    /**
     * Sends one request per call; the result arrives later through `handleListResult` or an error
     * callback. For paged types it writes `page` and `itemsPerPage` into the shared params first.
     * For example, `onLoadMore` after page 1 has loaded calls `getData(2)`, because
     * `handleListResult` set `currentPage` to 1 + 1.
     */
    public void getData(int page) {
        if (baseParam != null) {
            // `valueOf` runs on every call, so `fragmentType` can be changed between calls by
            // `loadData(String, BaseParam)`.
            switch (EnumFragment.valueOf(fragmentType)) {
                case CLUE:
                    ClueListParams clueListParams = (ClueListParams) baseParam;
                    clueListParams.setPageNum(page);
                    clueListParams.setPageSize(itemsPerPage);
                    clueListParams.setKeyword(keyword);
                    presenter.requestListResult(clueListParams);
                    break;
                case PASSON:
                    // `PASSON` and `CMSPASSON` send their params unchanged, with no page, size or
                    // keyword. Their results are shown whole: `handleListResult` marks no more
                    // pages and turns off pull refresh for them.
                    PassOnParams params = (PassOnParams) baseParam;
                    presenter.requestListResult(params);
                    break;
                case CMSPASSON:
                    CmsCirculationParams cmsCirculationParams = (CmsCirculationParams) baseParam;
                    presenter.requestListResult(cmsCirculationParams);
                    break;
                case CHECK:
                    CheckListParams checkListParams = (CheckListParams) baseParam;
                    checkListParams.setPageNum(page);
                    checkListParams.setPageSize(itemsPerPage);
                    checkListParams.setKeyword(keyword);
                    presenter.requestListResult(checkListParams);
                    break;
                case TOPIC:
                    TopicListParams topicListParams = (TopicListParams) baseParam;
                    topicListParams.setPageNum(page);
                    topicListParams.setPageSize(itemsPerPage);
                    topicListParams.setKeyword(keyword);
                    presenter.requestListResult(topicListParams);
                    break;
                case MY_MANUS:
                    MyMaunsParams myMaunsParams = (MyMaunsParams) baseParam;
                    myMaunsParams.setPageNum(page);
                    myMaunsParams.setPageSize(itemsPerPage);
                    myMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(myMaunsParams);
                    break;
                case DEPT_MANUS:
                    DeptMaunsParams deptMaunsParams = (DeptMaunsParams) baseParam;
                    deptMaunsParams.setPageNum(page);
                    deptMaunsParams.setPageSize(itemsPerPage);
                    deptMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(deptMaunsParams);
                    break;
                case PUBLIC_MANUS:
                    RelationMaunsParams relationMaunsParams = (RelationMaunsParams) baseParam;
                    relationMaunsParams.setPageNum(page);
                    relationMaunsParams.setPageSize(itemsPerPage);
                    relationMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(relationMaunsParams);
                    break;
                case REMIND_MANUS:
                    RemindMeMaunsParams remindMeMaunsParams = (RemindMeMaunsParams) baseParam;
                    remindMeMaunsParams.setPageNum(page);
                    remindMeMaunsParams.setPageSize(itemsPerPage);
                    remindMeMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(remindMeMaunsParams);
                    break;
                case USER_MATERIAL_LIST:
                    // This params type takes `setCurrentPage` instead of `setPageNum` and gets no
                    // keyword, so searching does not filter material lists.
                    UserMaterialParams userMaterialParams = (UserMaterialParams) baseParam;
                    userMaterialParams.setCurrentPage(page);
                    userMaterialParams.setPageSize(itemsPerPage);
                    presenter.requestListResult(userMaterialParams);
                    break;
                case CIRCULATION:
                    TransferListParams transferListParams = (TransferListParams) baseParam;
                    transferListParams.setPageNum(page);
                    transferListParams.setKeyword(keyword);
                    transferListParams.setPageSize(itemsPerPage);
                    presenter.requestListResult(transferListParams);
                    break;
                // No request is made here, and the `LIVE` case in `handleListResult` does nothing,
                // so the list is filled locally and closed to load-more on the spot.
                case LIVE:
                    //直播暂用占位数据
                    emptyLayout.setErrorType(4);

                    List<String> liveList = new ArrayList<>();
                    liveList.add("sdfhjh");
                    liveList.add("sdfhjh");
                    liveList.add("sdfhjh");
                    liveList.add("sdfhjh");
                    liveList.add("sdfhjh");
                    adapter3.setData(false, liveList);
                    recyclerView.setNoMore(true);

                    break;
                // `EXPRESS` and `CONTENT_MANUS` share `ContentListParams` and differ only in the
                // flag passed to `setContent` (false here, true below). Neither sets a keyword.
                case EXPRESS:
                    ContentListParams contentListParams = (ContentListParams) baseParam;
                    contentListParams.setPageNum(page);
                    contentListParams.setPageSize(itemsPerPage);
                    contentListParams.setContent(false);
                    presenter.requestListResult(baseParam);
                    break;
                case CONTENT_MANUS:
                    ContentListParams contentListParams2 = (ContentListParams) baseParam;
                    contentListParams2.setPageNum(page);
                    contentListParams2.setPageSize(itemsPerPage);
                    contentListParams2.setContent(true);
                    presenter.requestListResult(baseParam);
                    break;
                // Media number lists are paged but take no keyword.
                case MEDIA_NUMBER:
                    NewMediaListParams newMediaListParams = (NewMediaListParams) baseParam;
                    newMediaListParams.setPageNum(page);
                    newMediaListParams.setPageSize(itemsPerPage);
                    presenter.requestListResult(baseParam);

                    break;
            }
        }
    }

    /**
     * Ends the refresh or load-more animation so the list does not stay spinning. The error layout
     * (type 1) is shown only when nothing is listed, so a failure on a later page keeps the rows
     * already loaded and only shows the toast.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> classZ, int errorCode, String errorMessage) {
        recyclerView.refreshComplete(itemsPerPage);
        if (adapter3.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        }
        ToastUtils2.showShort(errorMessage);
    }

    /**
     * Same handling as `handleError`, for failures reported with a message code instead of a logic
     * class.
     */
    @Override
    public void handleErrorResult(String msgCode, int errorCode, String errorMessage) {
        recyclerView.refreshComplete(itemsPerPage);
        if (adapter3.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        }
        ToastUtils2.showShort(errorMessage);
    }

    /**
     * For each paged type, `currentPage` still holds the page just requested, since `onRefresh`
     * and `onLoadMore` pass it to `getData`. It is compared with the total page count before being
     * advanced to `pageNum + 1`. For example, with 3 pages: after loading page 2, 2 < 3 keeps
     * load-more on and `currentPage` becomes 3; loading page 3 gives 3 >= 3 and turns load-more
     * off. The first `setData` argument is true only when the response is page 1.
     */
    @Override
    public void handleListResult(BaseResponse response) {
        // Clears any earlier loading or empty state before the new data is applied; the check at
        // the end puts an empty state back if the list ends up with no rows.
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(itemsPerPage);

        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                ClueListResponse clueListResponse = ((ClueListResponse) response);
                if (currentPage >= clueListResponse.getPages()) {
                    recyclerView.setNoMore(true);
                } else {
                    recyclerView.setNoMore(false);
                }
                adapter3.setData(clueListResponse.getPageNum() == 1 ? true : false, clueListResponse.getList());
                currentPage = clueListResponse.getPageNum() + 1;
                break;
            // Pass-on lists replace the adapter contents on every response, then turn off both
            // load-more and pull refresh.
            case PASSON:
                PassOnResponse passOnResponse = ((PassOnResponse) response);
                recyclerView.setNoMore(true);
                adapter3.setData(true, passOnResponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                break;
            case CMSPASSON:
                CmsPassOnResponse CmspassOnResponse = ((CmsPassOnResponse) response);
                recyclerView.setNoMore(true);
                adapter3.setData(true, CmspassOnResponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                break;
            case CHECK:
                CheckManusResponse checkManusResponse = ((CheckManusResponse) response);
                if (currentPage >= checkManusResponse.getPages()) {
                    recyclerView.setNoMore(true);
                } else {
                    recyclerView.setNoMore(false);
                }
                adapter3.setData(checkManusResponse.getPageNum() == 1 ? true : false, checkManusResponse.getList());
                currentPage = checkManusResponse.getPageNum() + 1;
                break;
            case TOPIC:
                TopicListResponse topicListResponse = ((TopicListResponse) response);
                if (currentPage >= topicListResponse.getPages()) {
                    recyclerView.setNoMore(true);
                } else {
                    recyclerView.setNoMore(false);
                }
                adapter3.setData(topicListResponse.getPageNum() == 1 ? true : false, topicListResponse.getList());
                currentPage = topicListResponse.getPageNum() + 1;
                break;
            // All four manuscript list types come back as `ManusListReponse` and are paged the
            // same way.
            case MY_MANUS:
            case DEPT_MANUS:
            case PUBLIC_MANUS:
            case REMIND_MANUS:
                ManusListReponse manusListReponse = ((ManusListReponse) response);
                if (currentPage >= manusListReponse.getPages()) {
                    recyclerView.setNoMore(true);
                } else {
                    recyclerView.setNoMore(false);
                }
                adapter3.setData(manusListReponse.getPageNum() == 1 ? true : false, manusListReponse.getList());
                currentPage = manusListReponse.getPageNum() + 1;
                break;
            case USER_MATERIAL_LIST:
                SourceListResponse sourceListResponse = ((SourceListResponse) response);
                if (currentPage >= sourceListResponse.getPages()) {
                    recyclerView.setNoMore(true);
                } else {
                    recyclerView.setNoMore(false);
                }
                adapter3.setData(sourceListResponse.getPageNum() == 1 ? true : false, sourceListResponse.getList());
                currentPage = sourceListResponse.getPageNum() + 1;
                break;
            case LIVE:
                break;
            // Circulation results also arrive as `ManusListReponse`, though they are requested
            // with `TransferListParams`.
            case CIRCULATION:
                ManusListReponse lastListReponse = ((ManusListReponse) response);
                if (currentPage >= lastListReponse.getPages()) {
                    recyclerView.setNoMore(true);
                } else {
                    recyclerView.setNoMore(false);
                }
                adapter3.setData(lastListReponse.getPageNum() == 1 ? true : false, lastListReponse.getList());
                currentPage = lastListReponse.getPageNum() + 1;
                break;
            case EXPRESS:
                ContentListResponse contentListResponse = ((ContentListResponse) response);
                if (currentPage >= contentListResponse.getPages()) {
                    recyclerView.setNoMore(true);
                } else {
                    recyclerView.setNoMore(false);
                }
                adapter3.setData(contentListResponse.getPageNum() == 1 ? true : false, contentListResponse.getList());
                currentPage = contentListResponse.getPageNum() + 1;
                break;
            case CONTENT_MANUS:
                ContentListResponse contentManusResponse = ((ContentListResponse) response);
                if (currentPage >= contentManusResponse.getPages()) {
                    recyclerView.setNoMore(true);
                } else {
                    recyclerView.setNoMore(false);
                }
                adapter3.setData(contentManusResponse.getPageNum() == 1 ? true : false, contentManusResponse.getList());
                currentPage = contentManusResponse.getPageNum() + 1;
                break;
            case MEDIA_NUMBER:
                NewMediaNumListResponse newMediaNumListResponse = ((NewMediaNumListResponse) response);
                if (currentPage >= newMediaNumListResponse.getPages()) {
                    recyclerView.setNoMore(true);
                } else {
                    recyclerView.setNoMore(false);
                }
                adapter3.setData(newMediaNumListResponse.getPageNum() == 1 ? true : false, newMediaNumListResponse.getList());
                currentPage = newMediaNumListResponse.getPageNum() + 1;
                break;

        }

        // Runs after every type's branch, including `LIVE`, so an empty result shows type 13 in
        // search mode and type 9 otherwise.
        if (adapter3.getItemCount() == 0) {
            if (isSearch) {
                emptyLayout.setErrorType(13);
            } else {
                emptyLayout.setErrorType(9);
            }
        }
    }

    /**
     * The checks below are separate `if` blocks, not an else chain. A click can match both an
     * `instanceof` test and a `fragmentType` test, and each item cast assumes the list holds the
     * bean type that its `fragmentType` loads.
     */
    @Override
    public void itemClick(int position, Object object) {
        if (selectTopic) {
            Intent intent = new Intent();
            intent.putExtra("select_topic", (TopicBean) object);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else {
            if (object instanceof ClueBean) {
                // When opened from the topic editor, the clue's id and title are returned under
                // "clueId" and "title" and the activity closes; otherwise the clue detail screen
                // opens.
                if (TextUtils.equals(fromPage, TopicEditNewActivity.class.getSimpleName())) {
                    Intent intent = new Intent();
                    ClueBean clueBean = (ClueBean) object;
                    intent.putExtra("clueId", clueBean.getId());
                    intent.putExtra("title", clueBean.getTitle());
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else {
                    ARouter.getInstance().build("/work/ClueDetailActivity")
                            .withString("clueId", ((ClueBean) object).getId())
                            .navigation();
                }

            }
            if (object instanceof TopicBean) {
                ARouter.getInstance().build("/work/TopicDetailActivity")
                        .withString("topicId", ((TopicBean) object).getId())
                        .navigation();
            }
            // A content type of 2 opens the picture viewer with all pictures, starting at index 0
            // with `TYPE` 1 and the manuscript id and state. Any other type opens the manuscript
            // detail screen with the id and the inner data's own content type.
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.EXPRESS
                    || EnumFragment.valueOf(fragmentType) == EnumFragment.CONTENT_MANUS) {
                ContentBean contentBean = (ContentBean) object;
                if (contentBean.getContentType() == 2) {
                    ArrayList<ImageModel> imagModels = contentBean.getData().getPicList();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("item_data", imagModels);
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
                            .withString("manuscript", contentBean.getData().getId())
                            .withInt("contentType", contentBean.getData().getContentType())
                            .navigation();
                }
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.LIVE) {
                ARouter.getInstance()
                        .build("/work/SelectSeatActivity")
                        .navigation();
            }
            // `CHECK`, `MY_MANUS`, `DEPT_MANUS`, `PUBLIC_MANUS`, `REMIND_MANUS` and `CIRCULATION`
            // all open the same circulation detail route under "manuscript".
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.CHECK) {
                ARouter.getInstance().build("/work/circulationDetail")
                        .withString("manuscript", ((CheckManusBean) object).getId())
                        .navigation();
            }
            //点击我的稿件
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.MY_MANUS
                    || EnumFragment.valueOf(fragmentType) == EnumFragment.DEPT_MANUS
                    || EnumFragment.valueOf(fragmentType) == EnumFragment.PUBLIC_MANUS) {
                ARouter.getInstance().build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) object).getId())
                        .navigation();
            }
            //点击提醒我的稿件
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.REMIND_MANUS) {
                // Reminder items pass `getManuscriptId`, not `getId` as the other manuscript lists
                // do, so the item id here is not the manuscript id.
                ARouter.getInstance().build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) object).getManuscriptId())
                        .navigation();
            }
            //点击我的传阅稿件
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.CIRCULATION) {
                ARouter.getInstance().build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) object).getId())
                        .navigation();
            }

            //点击新媒体号
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.MEDIA_NUMBER) {
                // Media number rows are cast to `NewMediaListResponse`, and its id is sent as
                // "contentId".
                ARouter.getInstance().build("/main/MediaNumberActivity")
                        .withString("contentId", ((NewMediaListResponse) object).getId())
                        .navigation();
            }

            // Material items branch on their type. 0 opens the picture viewer with one image,
            // `TYPE` 2 and the item's text. 3 opens the file download screen. 1 or 4 opens the
            // video player, and 2 opens the audio player. Any other type does nothing.
            if (object instanceof SourceInfo) {
                SourceInfo sourceInfo = (SourceInfo) object;
                if (sourceInfo.getType() == 0) {
                    ArrayList<ImageModel> imagModels = new ArrayList<>();
                    imagModels.add(new ImageModel(sourceInfo.getUrl()));
                    if (imagModels.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("item_data", imagModels);
                        bundle.putInt("INDEX", 0);
                        bundle.putInt("TYPE", 2);
                        bundle.putString("CONTENT", sourceInfo.getTxt());
                        if (!imagModels.isEmpty()) {
                            ARouter.getInstance()
                                    .build("/work/PicturesDetailsActivity")
                                    .withBundle("item_data", bundle)
                                    .navigation();
                        }
                    }
                }
                if (3 == sourceInfo.getType()) {
                    ARouter.getInstance()
                            .build("/work/FileDownloadActivity")
                            .withString("downloadUrl", sourceInfo.getUrl())
                            .withString("fileCover", sourceInfo.getThumbnail())
                            .withString("fileName", sourceInfo.getTitle())
                            .navigation();
                }
                if ((1 == sourceInfo.getType()) || (4 == sourceInfo.getType()) ) {
                    ARouter.getInstance()
                            .build("/work/videoSingleDetail")
                            .withString("videoUrl", sourceInfo.getUrl())
                            .withString("videoImg", sourceInfo.getThumbnail())
                            .navigation();
                }
                if (2 == sourceInfo.getType()) {
                    ARouter.getInstance()
                            .build("/work/AudioPlayActivity")
                            .withString("audioUrl", sourceInfo.getUrl())
                            .withString("audioName", sourceInfo.getTitle())
                            .withString("coverImg", sourceInfo.getThumbnail())
                            .navigation();
                }
            }
        }
    }

    /**
     * Only `USER_MATERIAL_LIST` rows get a long-click menu, anchored at the pressed row's view
     * found through the layout manager.
     */
    @Override
    public void itemLongClick(int position, Object object) {
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
            SourceInfo info = (SourceInfo) object;
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
                // The popup's right button calls `showDialog(1, id)` and the left calls
                // `showDialog(2, id)`, each after closing the menu. The item id is captured from
                // the long-clicked row.
                popupWindow = new FileItemMenuPopup(AppUtils.getContext(), new ConfirmPopup.ConfirmListener() {
                    @Override
                    public void onRightClick() {
                        popupWindow.dismiss();
                        showDialog(1, info.getId());
                    }

                    @Override
                    public void onleftClick() {
                        popupWindow.dismiss();
                        showDialog(2, info.getId());
                    }
                });
                popupWindow.showPopupWindow(view);
            }

        }
    }

    /**
     * Returns the adapter to the base class and keeps the same instance in `adapter3`, so this
     * class can call `MultiTypeAdapter`-specific methods on it.
     */
    @Override
    protected BaseMultiAdapter createAdapter() {
        return this.adapter3 = new MultiTypeAdapter<>(getContext());
    }

    /**
     * A `CancelMaunsEvent` reloads the list through the recycler's own refresh on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listChange(CancelMaunsEvent event) {
        recyclerView.refresh();

    }

    /**
     * Injection must run first, because `setAdapterType`, the presenter and `getData` all read
     * `fragmentType`, `baseParam` and `isSearch`.
     */
    @Override
    protected void loadData() {
        ARouter.getInstance().inject(this);
        setAdapterType(adapter3);
        if (presenter == null) {
            presenter = new ContentFragmentPresenter(context, this, fragmentType);
        }

        if (isSearch) {
            emptyLayout.setErrorType(13);
            emptyLayout.setTvNoDataContent("请输入要搜索的内容");
        } else {
            emptyLayout.setErrorType(2);
        }

        // The first request is sent before the empty-layout click handler and the item click
        // listener are set.
        getData(1);

        // Tapping the empty or error layout retries from page 1.
        emptyLayout.setOnLayoutClickListener((v) -> {
            getData(1);
        });

        adapter3.setViewClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Stops the presenter and unregisters from EventBus, pairing with the registration done in
     * `onStart`.
     */
    @Override
    public void onDestroy() {
        if (null != presenter) {
            this.presenter.stop();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * A `ContentFragmentRefreshEvent` reloads from page 1 through `onRefresh`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentFragmentRefreshEvent event) {
        onRefresh();
    }

    /**
     * Requests whatever page `handleListResult` last stored in `currentPage`.
     */
    @Override
    protected void onLoadMore() {
        getData(currentPage);
    }

    /**
     * Clears the no-more flag and resets to page 1, so load-more works again after a list that had
     * reached its end.
     */
    @Override
    public void onRefresh() {
        recyclerView.setNoMore(false);
        currentPage = 1;
        getData(currentPage);
    }

    /**
     * The `isRegistered` check is needed because `onStart` can run many times while unregistering
     * happens only in `onDestroy`, and EventBus throws if the same subscriber registers twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Shows the manuscript's opinion text in a popup when the adapter reports a view click on a
     * manuscript item.
     */
    @Override
    public void onViewClick(ManusItemBean item) {
        DraftInstructionsPopup draftInstructionsPopup = new DraftInstructionsPopup(getActivity());
        draftInstructionsPopup.getInstructionsView().setText(item.getOpinion());
        draftInstructionsPopup.showPopupWindow();
    }

    /**
     * Chooses the adapter's row layout number for the current list type; it must run before data
     * arrives so rows bind with the right layout. `PASSON` and `CMSPASSON` also remove the
     * recycler's item decoration, and material lists hand the adapter the recycler view. Enum
     * constants not listed leave the item type unchanged.
     */
    public void setAdapterType(MultiTypeAdapter adapter) {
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
                adapter.setItemType(34);
                adapter.setRecyclerView(recyclerView);
                break;
            case CIRCULATION:
                adapter.setItemType(6);
                break;
            case EXPRESS:
                adapter.setItemType(7);
                break;
            case CONTENT_MANUS:
                adapter.setItemType(26);
                break;
            case LIVE:
                adapter.setItemType(25);
                break;
            case MEDIA_NUMBER:
                adapter.setItemType(8);
                break;
        }
    }

    /**
     * Opens `ResourceDialog` in the child fragment manager with the action type chosen in the
     * long-click menu (1 or 2) and the file id.
     */
    public void showDialog(int type, String fileId) {
        ResourceDialog.showDialog(getChildFragmentManager(), type, fileId);
    }

    /**
     * Lets an external presenter replace the one `loadData()` would create; `loadData()` keeps any
     * presenter that is already set.
     */
    @Override
    public void setPresenter(ContentFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Switches this fragment to another list type and params. It clears the rows, stops the old
     * presenter and builds one for the new type (only when a presenter already exists), resets to
     * page 1, reapplies the item type, and then requests page 1.
     */
    public void loadData(String contentType, BaseParam param) {
        adapter3.clear();
        this.fragmentType = contentType;
        this.baseParam = param;
        if (presenter != null) {
            presenter.stop();
            presenter = new ContentFragmentPresenter(context, this, fragmentType);
        }
        currentPage = 1;
        setAdapterType(adapter3);
        getData(1);
    }

    /**
     * The keyword goes to the adapter as well as to the field that `getData` copies into the
     * params, and it stays set for later pages and refreshes until the next call.
     */
    public void loadData(String contentType, BaseParam param, String keyword) {
        adapter3.setKeyword(keyword);
        this.keyword = keyword;
        loadData(contentType, param);
    }
}
