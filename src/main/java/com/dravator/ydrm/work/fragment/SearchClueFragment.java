/*
 * Shows one paged, searchable list whose kind is chosen by the fragmentType string, which every
 * switch parses with EnumFragment.valueOf. loadData injects the route arguments, picks the adapter
 * item type, builds a presenter and requests page 1. getData casts the shared param to the
 * matching request class, fills in paging and keyword, and hands it to the presenter, which
 * answers through handleListResult or one of the error callbacks. handleListResult casts the
 * response the same way, fills the adapter and advances currentPage, which onLoadMore then
 * requests. In clue-picking mode, taps toggle a checked flag that is mirrored in selectClueBeans,
 * restored on each loaded page and sent back to the calling activity by the confirm bar.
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
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.activity.SearchClueActivity;
import com.dravator.ydrm.work.widget.DraftInstructionsPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/work/SearchClueFragment")
public class SearchClueFragment extends BaseRecyclerViewFragment implements ContentFragmentWrapper.View,
        MultiTypeAdapter.ViewClickListener {

    /**
     * Argument key for the list kind. Its value must be the name of an EnumFragment constant,
     * because valueOf throws on null or on an unknown name, and every switch here depends on it.
     */
    public static final String TYPE = "fragmentType";

    @Autowired(name = TYPE)
    String fragmentType; // 哪个Fragment

    /**
     * When true, the confirm bar starts hidden and an empty list shows empty-state type 13 instead
     * of 9.
     */
    @Autowired(name = "isSearch")
    boolean search;// 是否是搜索

    /**
     * When true, any item tap returns that item to the host activity as a TopicBean result and
     * finishes it, skipping all other click handling.
     */
    @Autowired
    boolean selectTopic; // 是否选择专题

    /**
     * Shared request object. getData casts it to the class for the current fragmentType and
     * changes its paging and keyword fields in place before each request, so a param of the wrong
     * class makes that cast throw.
     */
    @Autowired(name = "param")
    BaseParam param; // 参数

    /**
     * Only compared with the simple name of SearchClueActivity. A match turns clue taps into check
     * toggles instead of opening the clue detail page.
     */
    @Autowired
    String fromPage; // 从哪里进入的

    @Autowired
    String clueId;

    @Autowired
    String clueTitle;

    /**
     * Set only in createAdapter and kept across reloads. setAdapterType switches its item type
     * when the list kind changes.
     */
    MultiTypeAdapter adapter6;

    private ContentFragmentWrapper.Presenter presenter;

    /**
     * Bar that shows the checked count and, when clicked, ends the page with the selection.
     * updateConfirmView shows it only while at least one loaded row is checked.
     */
    private View confirmLayout;
    private TextView confirmNumText;

    // 搜索的关键字
    private String keyword;
    // 上一次接口返回时的响应数据
    private ClueListResponse lastClueResponse;

    /**
     * Puts selectClueBeans under "selectClueBeans" and selectClueTexts under "selectClues" as a
     * RESULT_OK result. If the fragment is no longer attached, no result is set and nothing is
     * finished.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectClueBeans", selectClueBeans);
        intent.putStringArrayListExtra("selectClues", selectClueTexts);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

    }


    /**
     * Counts only the rows currently held by the adapter, so a clue checked earlier but not on a
     * loaded page is not included. Returns an empty list, never null, when there is no adapter or
     * no data.
     */
    private ArrayList<ClueBean> getCheckedClues() {
        ArrayList<ClueBean> checkedBeans = new ArrayList<>();
        if (adapter6 != null && adapter6.getDataList() != null) {
            List<ClueBean> dataList = adapter6.getDataList();
            for (ClueBean itemData : dataList) {
                if (itemData.isChecked()) {
                    checkedBeans.add(itemData);
                }
            }
        }
        return checkedBeans;
    }

    /**
     * Example: with three loaded rows checked, the bar is shown and confirm_num is formatted with
     * 3. With none checked, the bar is set to GONE. It relies on loadData having looked up both
     * views.
     */
    private void updateConfirmView() {
        ArrayList<ClueBean> checkedClues = getCheckedClues();
        if (checkedClues != null && checkedClues.size() > 0) {
            confirmLayout.setVisibility(View.VISIBLE);
            confirmNumText.setText(getString(R.string.confirm_num, checkedClues.size()));
        } else {
            confirmLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Sends one request for the given 1-based page and does nothing when param is null. Most kinds
     * set the page number, itemsPerPage and keyword on the cast param. PASSON and CMSPASSON send
     * param unchanged. USER_MATERIAL_LIST, CONTENT_MANUS, EXPRESS and MEDIA_NUMBER set paging but
     * no keyword.
     */
    public void getData(int page) {
        if (param != null) {
            switch (EnumFragment.valueOf(fragmentType)) {
                // Unpaged kinds. The whole list comes back in one response, and handleListResult
                // then turns off load-more and pull-to-refresh for them.
                case PASSON://被传阅的稿件
                    PassOnParams params = (PassOnParams) param;
                    presenter.requestListResult(params);
                    break;
                case CMSPASSON:
                    CmsCirculationParams cmsParams = (CmsCirculationParams) param;
                    presenter.requestListResult(cmsParams);
                    break;
                case CHECK: //待审核的稿件
                    CheckListParams checkListParams = (CheckListParams) param;
                    checkListParams.setPageNum(page);
                    checkListParams.setPageSize(itemsPerPage);
                    checkListParams.setKeyword(keyword);
                    presenter.requestListResult(checkListParams);
                    break;
                case USER_MATERIAL_LIST:// 素材搜索
                    UserMaterialParams userMaterialParams = (UserMaterialParams) param;
                    // Material parameters take the page through setCurrentPage rather than
                    // setPageNum.
                    userMaterialParams.setCurrentPage(page);
                    userMaterialParams.setPageSize(itemsPerPage);
                    presenter.requestListResult(userMaterialParams);
                    break;
                case CIRCULATION:// 传阅的稿件
                    TransferListParams transferListParams = (TransferListParams) param;
                    transferListParams.setPageNum(page);
                    transferListParams.setKeyword(keyword);
                    transferListParams.setPageSize(itemsPerPage);
                    presenter.requestListResult(transferListParams);
                    break;
                case MY_MANUS: //我的稿件
                    MyMaunsParams myMaunsParams = (MyMaunsParams) param;
                    myMaunsParams.setPageNum(page);
                    myMaunsParams.setPageSize(itemsPerPage);
                    myMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(myMaunsParams);
                    break;
                case DEPT_MANUS: //本部稿件
                    DeptMaunsParams deptMaunsParams = (DeptMaunsParams) param;
                    deptMaunsParams.setPageNum(page);
                    deptMaunsParams.setPageSize(itemsPerPage);
                    deptMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(deptMaunsParams);
                    break;
                case PUBLIC_MANUS: //全媒编采的稿件
                    RelationMaunsParams relationMaunsParams = (RelationMaunsParams) param;
                    relationMaunsParams.setPageNum(page);
                    relationMaunsParams.setPageSize(itemsPerPage);
                    relationMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(relationMaunsParams);
                    break;
                case REMIND_MANUS://提醒我的稿件
                    RemindMeMaunsParams remindMeMaunsParams = (RemindMeMaunsParams) param;
                    remindMeMaunsParams.setPageNum(page);
                    remindMeMaunsParams.setPageSize(itemsPerPage);
                    remindMeMaunsParams.setKeyword(keyword);
                    presenter.requestListResult(remindMeMaunsParams);
                    break;
                case CONTENT_MANUS:
                    ContentListParams contentListParams = (ContentListParams) param;
                    contentListParams.setPageNum(page);
                    contentListParams.setPageSize(itemsPerPage);
                    // CONTENT_MANUS and EXPRESS share ContentListParams and differ only in this
                    // flag: true here, false for EXPRESS.
                    contentListParams.setContent(true);
                    presenter.requestListResult(param);
                    break;
                case EXPRESS://快讯
                    ContentListParams expressListParams = (ContentListParams) param;
                    expressListParams.setPageNum(page);
                    expressListParams.setPageSize(itemsPerPage);
                    expressListParams.setContent(false);
                    presenter.requestListResult(param);
                    break;
                case LIVE:
                    // LIVE sends no request. It fills the adapter locally and marks the list as
                    // having no more pages.
                    emptyLayout.setErrorType(4);
                    List<String> list = new ArrayList<>();
                    list.add("sdfhjh");
                    list.add("sdfhjh");
                    list.add("sdfhjh");
                    list.add("sdfhjh");
                    list.add("sdfhjh");
                    adapter6.setData(false, list);
                    recyclerView.setNoMore(true);
                    break;
                case MEDIA_NUMBER: // 媒体号
                    NewMediaListParams mediaParam = (NewMediaListParams) param;
                    mediaParam.setPageNum(page);
                    mediaParam.setPageSize(itemsPerPage);
                    presenter.requestListResult(param);
                    break;
                case TOPIC: // 专题
                    TopicListParams topicListParams = (TopicListParams) param;
                    topicListParams.setPageNum(page);
                    topicListParams.setPageSize(itemsPerPage);
                    topicListParams.setKeyword(keyword);
                    presenter.requestListResult(topicListParams);
                    break;
                case CLUE:
                // CLUE and RELATIVE_CLUE build the same request. They differ only in how
                // handleListResult treats the response.
                case RELATIVE_CLUE:
                    ClueListParams clueListParams = (ClueListParams) param;
                    clueListParams.setPageNum(page);
                    clueListParams.setPageSize(itemsPerPage);
                    clueListParams.setKeyword(keyword);
                    presenter.requestListResult(clueListParams);
                    break;
                default:
                    break;
            }
        }

    }

    public ArrayList<String> getSelectClues() {
        // Returns the live field, not a copy. After a RELATIVE_CLUE page loads, it holds ids
        // rebuilt from selectClueBeans rather than the list given by setSelectClues or the
        // arguments.
        return selectClueIds;
    }

    public ArrayList<String> getSelectedClueIds() {
        // Maps selectClueBeans to their ids in the same order. selectClueBeans must not be null;
        // restoreCheckedState checks that before calling.
        ArrayList<String> ids = new ArrayList<>();
        for (ClueBean selectClueBean : selectClueBeans) {
            ids.add(selectClueBean.getId());
        }
        return ids;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> c, int code, String msg) {
        // Shows error type 1 only when no rows are loaded, so a failed load-more keeps the rows
        // already shown. The message is toasted in every case.
        if (adapter6.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        }
        ToastUtils2.showShort(msg);

    }


    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected int getCustomLayoutId() {
        // This layout must contain ll_confirm and tv_confirm_num, because loadData looks both up
        // by id.
        return R.layout.fragment_topic_relative_clue;
    }

    @Override
    public void handleErrorResult(String s, int code, String msg) {
        // Unlike handleError, this first ends the pending refresh or load-more on the list before
        // the empty check and the toast.
        recyclerView.refreshComplete(itemsPerPage);
        if (adapter6.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        }
        ToastUtils2.showShort(msg);
    }


    @Override
    public void handleListResult(BaseResponse response) {
        // Sets type 4 first. The empty check at the end replaces it if the adapter still holds no
        // rows. Each paged case works out no-more from currentPage before advancing it. Example:
        // after page 1 of 3 arrives, currentPage becomes 2. Loading page 2 then tests 2 >= 3,
        // which is false, so more stays enabled, and currentPage becomes 3. On page 3, 3 >= 3 ends
        // paging. The setData flag is true only when the response's page number is 1.
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(itemsPerPage);
        switch (EnumFragment.valueOf(fragmentType)) {
            case PASSON://被传阅的稿件
                PassOnResponse passOnResponse = (PassOnResponse) response;
                // Everything arrives at once, so load-more is marked finished and pull-to-refresh
                // is turned off.
                recyclerView.setNoMore(true);
                adapter6.setData(true, passOnResponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                break;
            case CMSPASSON:
                CmsPassOnResponse cmsPassOnResponse = (CmsPassOnResponse) response;
                recyclerView.setNoMore(true);
                adapter6.setData(true, cmsPassOnResponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                break;
            case CHECK: //待审核的稿件
                CheckManusResponse checkManusResponse = (CheckManusResponse) response;
                recyclerView.setNoMore(currentPage >= checkManusResponse.getPages());
                adapter6.setData(checkManusResponse.getPageNum() == 1, checkManusResponse.getList());
                currentPage = checkManusResponse.getPageNum() + 1;
                break;
            case USER_MATERIAL_LIST: // 我的素材库
                SourceListResponse sourceListResponse = (SourceListResponse) response;
                recyclerView.setNoMore(currentPage >= sourceListResponse.getPages());
                adapter6.setData(sourceListResponse.getPageNum() == 1, sourceListResponse.getList());
                currentPage = sourceListResponse.getPageNum() + 1;
                break;
            case CIRCULATION:// 传阅的稿件
                ManusListReponse manusListReponse = (ManusListReponse) response;
                recyclerView.setNoMore(currentPage >= manusListReponse.getPages());
                adapter6.setData(manusListReponse.getPageNum() == 1, manusListReponse.getList());
                currentPage = manusListReponse.getPageNum() + 1;
                break;
            case MY_MANUS: //我的稿件
            case DEPT_MANUS: //本部稿件
            case PUBLIC_MANUS: //全媒编采的稿件
            case REMIND_MANUS://提醒我的稿件
                ManusListReponse manusListPublicReponse = (ManusListReponse) response;
                recyclerView.setNoMore(currentPage >= manusListPublicReponse.getPages());
                adapter6.setData(manusListPublicReponse.getPageNum() == 1, manusListPublicReponse.getList());
                currentPage = manusListPublicReponse.getPageNum() + 1;
                break;
            case EXPRESS:
            case CONTENT_MANUS:
                ContentListResponse contentListResponse = (ContentListResponse) response;
                recyclerView.setNoMore(currentPage >= contentListResponse.getPages());
                adapter6.setData(contentListResponse.getPageNum() == 1, contentListResponse.getList());
                currentPage = contentListResponse.getPageNum() + 1;
                break;
            case MEDIA_NUMBER:
                NewMediaNumListResponse newMediaNumListResponse = (NewMediaNumListResponse) (response);
                recyclerView.setNoMore(currentPage >= newMediaNumListResponse.getPages());
                adapter6.setData(newMediaNumListResponse.getPageNum() == 1, newMediaNumListResponse.getList());
                currentPage = newMediaNumListResponse.getPageNum() + 1;
                break;
            case TOPIC:
                TopicListResponse topicListResponse = (TopicListResponse) response;
                recyclerView.setNoMore(currentPage >= topicListResponse.getPages());
                adapter6.setData(topicListResponse.getPageNum() == 1, topicListResponse.getList());
                currentPage = topicListResponse.getPageNum() + 1;
                break;
            case CLUE:
                ClueListResponse clueListResponse = (ClueListResponse) response;
                recyclerView.setNoMore(currentPage >= clueListResponse.getPages());
                adapter6.setData(clueListResponse.getPageNum() == 1, clueListResponse.getList());
                currentPage = clueListResponse.getPageNum() + 1;
                break;
            case RELATIVE_CLUE:
                // The response is kept so refreshAdapter can reapply check marks later. Check
                // flags are restored on the beans before they reach the adapter, and then the
                // confirm bar count is recomputed.
                lastClueResponse = (ClueListResponse) response;
                recyclerView.setNoMore(currentPage >= lastClueResponse.getPages());
                restoreCheckedState(lastClueResponse.getList());
                adapter6.setData(lastClueResponse.getPageNum() == 1, lastClueResponse.getList());
                currentPage = lastClueResponse.getPageNum() + 1;
                updateConfirmView();
                break;
            default:
                break;
        }
        // Empty result: type 13 in search mode and 9 otherwise. This runs after every case,
        // including the unpaged ones.
        if (adapter6.getItemCount() == 0) {
            if (search) {
                emptyLayout.setErrorType(13);
            } else {
                emptyLayout.setErrorType(9);
            }
        }
    }

    @Override
    public void setPresenter(ContentFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(int position, Object data) {
        // The branches below are separate if blocks, not else-if. Each one fires on its own
        // condition, so the action depends on both the class of data and the current fragmentType.
        if (selectTopic) {
            Intent intent = new Intent();
            intent.putExtra("select_topic", (TopicBean) data);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
            return;
        }
        if (data instanceof ClueBean) {
            // When opened from the clue search activity, a tap flips the clue's check mark, syncs
            // selectClueBeans, redraws only that row and recounts the confirm bar. For example,
            // tapping an unchecked clue checks it and appends it to selectClueBeans.
            if (TextUtils.equals(fromPage, SearchClueActivity.class.getSimpleName())) {
                ClueBean clueBean = (ClueBean) adapter6.getDataList().get(position);
                clueBean.setChecked(!clueBean.isChecked());
                updateSelection(clueBean);
                adapter6.notifyItemChanged(position);
                updateConfirmView();
            } else {
                ARouter.getInstance().build("/work/ClueDetailActivity")
                        .withString("clueId", ((ClueBean) data).getId())
                        .navigation();
            }

        }
        if (data instanceof TopicBean) {
            ARouter.getInstance().build("/work/TopicDetailActivity")
                    .withString("topicId", ((TopicBean) data).getId())
                    .navigation();
        }
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.EXPRESS || EnumFragment.valueOf(fragmentType) == EnumFragment.CONTENT_MANUS) {
            ContentBean contentBean = (ContentBean) data;
            // Content type 2 opens PicturesDetailsActivity at index 0 with TYPE 1, the manuscript
            // id and its state. Any other type opens ManusDetailActivity with the id and content
            // type.
            if (contentBean.getContentType() == 2) {
                ArrayList<ImageModel> imageModel = contentBean.getData().getPicList();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelableArrayList("item_data", imageModel);
                bundle1.putInt("INDEX", 0);
                bundle1.putInt("TYPE", 1);
                bundle1.putString("MANUS_ID", contentBean.getData().getId());
                bundle1.putInt("STATE", contentBean.getData().getState());
                ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle1).navigation();
            } else {
                ARouter.getInstance().build("/work/ManusDetailActivity")
                        .withString("manuscript", contentBean.getData().getId())
                        .withInt("contentType", contentBean.getData().getContentType())
                        .navigation();
            }
        }
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.LIVE) {
            ARouter.getInstance().build("/work/SelectSeatActivity")
                    .navigation();
        }

        if (EnumFragment.valueOf(fragmentType) == EnumFragment.CHECK) {
            ARouter.getInstance().build("/work/circulationDetail")
                    .withString("manuscript", ((CheckManusBean) data).getId())
                    .navigation();
        }
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.MY_MANUS
                || EnumFragment.valueOf(fragmentType) == EnumFragment.DEPT_MANUS
                || EnumFragment.valueOf(fragmentType) == EnumFragment.PUBLIC_MANUS) {
            ARouter.getInstance().build("/work/circulationDetail")
                    .withString("manuscript", ((ManusItemBean) data).getId())
                    .navigation();
        }
        // Reminder items pass getManuscriptId rather than getId as the manuscript.
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.REMIND_MANUS) {
            ARouter.getInstance().build("/work/circulationDetail")
                    .withString("manuscript", ((ManusItemBean) data).getManuscriptId())
                    .navigation();
        }
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.CIRCULATION) {
            ARouter.getInstance().build("/work/circulationDetail")
                    .withString("manuscript", ((ManusItemBean) data).getId())
                    .navigation();
        }
        // In media-number lists, each tapped row is cast to NewMediaListResponse to read its id.
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.MEDIA_NUMBER) {
            ARouter.getInstance().build("/main/MediaNumberActivity")
                    .withString("contentId", ((NewMediaListResponse) data).getId())
                    .navigation();
        }
        // Material rows route by their numeric type. 0 opens the picture viewer with TYPE 2 and
        // the text, 3 opens the file download page, 1 or 4 opens the video page, and 2 opens the
        // audio player. Any other value does nothing.
        if (data instanceof SourceInfo) {
            SourceInfo sourceInfo = (SourceInfo) data;
            if (sourceInfo.getType() == 0) {
                ArrayList<ImageModel> imageModel = new ArrayList<>();
                imageModel.add(new ImageModel(sourceInfo.getUrl()));
                if (imageModel.size() > 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelableArrayList("item_data", imageModel);
                    bundle1.putInt("INDEX", 0);
                    bundle1.putInt("TYPE", 2);
                    bundle1.putString("CONTENT", sourceInfo.getTxt());
                    if (!imageModel.isEmpty()) {
                        ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle1).navigation();
                    }
                }
            }
            if (3 == sourceInfo.getType()) {
                ARouter.getInstance().build("/work/FileDownloadActivity")
                        .withString("downloadUrl", sourceInfo.getUrl())
                        .withString("fileCover", sourceInfo.getThumbnail())
                        .withString("fileName", sourceInfo.getTitle())
                        .navigation();
            }

            if (1 == sourceInfo.getType() || 4 == sourceInfo.getType()) {
                ARouter.getInstance().build("/work/videoSingleDetail")
                        .withString("videoUrl", sourceInfo.getUrl())
                        .withString("videoImg", sourceInfo.getThumbnail())
                        .navigation();
            }
            if (2 == sourceInfo.getType()) {
                ARouter.getInstance().build("/work/AudioPlayActivity")
                        .withString("audioUrl", sourceInfo.getUrl())
                        .withString("audioName", sourceInfo.getTitle())
                        .withString("coverImg", sourceInfo.getThumbnail())
                        .navigation();
            }
        }
    }

    @Override
    public void itemLongClick(int position, Object data) {
        // Only material lists have a long-press menu. It finds the row's view at position and
        // anchors a FileItemMenuPopup to it.
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
            SourceInfo sourceInfo = (SourceInfo) data;
            // 获取view，以及view的坐标
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            int location[] = new int[2];
            view.getLocationOnScreen(location);
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
                popupWindow = new FileItemMenuPopup(AppUtils.getContext(), new ConfirmPopup.ConfirmListener() {
                    @Override
                    public void onRightClick() {
                        popupWindow.dismiss();
                        showDialog(1, sourceInfo.getId());
                    }

                    @Override
                    public void onleftClick() {
                        popupWindow.dismiss();
                        showDialog(2, sourceInfo.getId());
                    }
                });
                popupWindow.showPopupWindow(view);
            }
        }
    }

    @Override
    protected void loadData() {
        // Injection must come first, because setAdapterType, the presenter and getData all read
        // fragmentType and param.
        ARouter.getInstance().inject(this);
        confirmLayout = rootView.findViewById(R.id.ll_confirm);
        confirmNumText = rootView.findViewById(R.id.tv_confirm_num);
        // The selection lists are read before the first getData so that restoreCheckedState can
        // mark the first page. Without arguments they stay null, and updateSelection then tracks
        // nothing.
        if (getArguments() != null) {
            selectClueTexts = getArguments().getStringArrayList("selectClues");
            selectClueBeans = getArguments().getParcelableArrayList("selectClueBeans");
            // selectClueIds starts as the same list object as selectClueTexts.
            selectClueIds = selectClueTexts;
        }
        setAdapterType(adapter6);
        // A presenter already supplied through setPresenter is kept. Otherwise one is built for
        // the current fragmentType.
        if (presenter == null) {
            presenter = new ContentFragmentPresenter(context, this, fragmentType);
        }
        // A search page starts with the confirm bar hidden and an input prompt as its empty state.
        // The first getData still runs, with keyword still null.
        if (search) {
            confirmLayout.setVisibility(View.GONE);
            emptyLayout.setErrorType(13);
            emptyLayout.setTvNoDataContent("请输入要搜索的内容");
        } else {
            emptyLayout.setErrorType(2);
        }
        getData(1);
        // Tapping the empty state retries page 1.
        emptyLayout.setOnLayoutClickListener(v -> {
            getData(1);
        });

        adapter6.setViewClickListener(this);

        confirmLayout.setOnClickListener(v -> finishWithResult());
    }


    /**
     * Reloads the list on the main thread whenever a CancelMaunsEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listChange(CancelMaunsEvent event) {
        recyclerView.refresh();
    }

    /**
     * Replaces only the id list. The next RELATIVE_CLUE page rebuilds it from selectClueBeans when
     * restoreCheckedState runs.
     */
    public void setSelectClues(ArrayList<String> selectClues) {
        this.selectClueIds = selectClues;
    }

    FileItemMenuPopup popupWindow;

    /**
     * Opens ResourceDialog in the child fragment manager with the menu choice (1 or 2) and the
     * material id.
     */
    public void showDialog(int type, String id) {
        ResourceDialog.showDialog(getChildFragmentManager(), type, id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Stops the presenter's work before teardown. Unregistering here pairs with the
        // registration made in onStart.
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
     * A ContentFragmentRefreshEvent reloads from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentFragmentRefreshEvent evnt) {
        onRefresh();
    }

    @Override
    protected void onLoadMore() {
        // currentPage has already been set to one past the last page received, so this asks for
        // the next page.
        getData(currentPage);
    }

    @Override
    public void onRefresh() {
        // Clears the no-more flag and resets currentPage before requesting, so a list that had
        // reached its end can page again after a refresh.
        getCheckedClues();
        recyclerView.setNoMore(false);
        currentPage = 1;
        getData(1);
    }

    @Override
    protected BaseMultiAdapter createAdapter() {
        // The assignment inside the return is the only place adapter6 is set.
        return adapter6 = new MultiTypeAdapter<>(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second start from registering twice, since unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewClick(ManusItemBean bean) {
        // Shows the bean's opinion text in a DraftInstructionsPopup over the activity.
        DraftInstructionsPopup popup = new DraftInstructionsPopup(getActivity());
        popup.getInstructionsView().setText(bean.getOpinion());
        popup.showPopupWindow();
    }

    // 当adaper的数据修改完成后，重去刷新页面，为了更新页面选中状态
    public void refreshAdapter() {
        // Needs a RELATIVE_CLUE response already stored in lastClueResponse. It re-marks those
        // beans from selectClueBeans and then redraws every row.
        restoreCheckedState(lastClueResponse.getList());
        if (adapter6 != null) {
            adapter6.notifyDataSetChanged();
        }
    }

    // 按页面类型设置列表的条目类型
    public void setAdapterType(MultiTypeAdapter adapter) {
        // Each list kind maps to an adapter item-type code. PASSON, CMSPASSON and RELATIVE_CLUE
        // also remove the list's item decoration, and USER_MATERIAL_LIST also gives the adapter
        // the RecyclerView. Unknown kinds leave the adapter unchanged.
        switch (EnumFragment.valueOf(fragmentType)) {
            case USER_MATERIAL_LIST: // 素材库 列表
                adapter.setItemType(34);
                adapter.setRecyclerView(recyclerView);
                break;
            case CHECK: //待审核的稿件
                adapter.setItemType(5);
                break;
            case PASSON://被传阅的稿件
                recyclerView.removeItemDecoration(itemDecoration);
                adapter.setItemType(32);
                break;
            case CMSPASSON:
                recyclerView.removeItemDecoration(itemDecoration);
                adapter.setItemType(321);
                break;
            case CIRCULATION:// 传阅的稿件
                adapter.setItemType(6);
                break;
            case TOPIC: // 专题
                adapter.setItemType(3);
                break;
            case MY_MANUS: //我的稿件
                adapter.setItemType(21);
                break;
            case DEPT_MANUS: //本部稿件
                adapter.setItemType(22);
                break;
            case PUBLIC_MANUS: //全媒编采的稿件
                adapter.setItemType(23);
                break;
            case REMIND_MANUS://提醒我的稿件
                adapter.setItemType(24);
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
            case CLUE:
                adapter.setItemType(2);
                break;
            case RELATIVE_CLUE:
                recyclerView.removeItemDecoration(itemDecoration);
                adapter.setItemType(40);
                break;
            case EXPRESS:
                adapter.setItemType(7);
                break;
            default:
                break;
        }
    }

    /**
     * Ids used to restore check marks. restoreCheckedState rebuilds this list from selectClueBeans
     * on each RELATIVE_CLUE load.
     */
    private ArrayList<String> selectClueIds;
    private ArrayList<String> selectClueTexts;
    private ArrayList<ClueBean> selectClueBeans; // 已选中的线索，选择结束后回传


    /**
     * Call this after flipping the bean's checked flag. Unchecking removes the last entry with the
     * same id, because the loop keeps the highest matching index: from [a, b], unchecking b
     * removes index 1 and leaves [a]. Checking appends the bean. Nothing happens when no selection
     * list was passed in.
     */
    private void updateSelection(ClueBean bean) {
        if (selectClueBeans == null) {
            return;
        }
        if (!bean.isChecked()) { //删除非选中的item
            int index = -1;
            for (int i = 0; i < selectClueBeans.size(); i++) {
                if (TextUtils.equals(selectClueBeans.get(i).getId(), bean.getId())) {
                    index = i;
                }
            }
            if (index != -1) {
                selectClueBeans.remove(index);
            }
        } else {
            selectClueBeans.add(bean);
        }
    }


    private void restoreCheckedState(List<ClueBean> beans) {
        // 恢复选中状态的集合
        ArrayList<String> ids = selectClueBeans == null ? new ArrayList<>() : getSelectedClueIds();
        selectClueIds = ids;
        // With no selection, this returns early and leaves each bean's flag as it arrived from the
        // server.
        if (selectClueIds == null || selectClueIds.size() == 0) {
            return;
        }
        // Each bean's flag becomes whether its id is selected. For example, ids ["x"] check the
        // bean with id "x" and uncheck all the others on the page.
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setChecked(selectClueIds.contains(beans.get(i).getId()));
        }
    }

    /**
     * 参数不同重新加载
     */

    public void loadData(String fragmentType, BaseParam param) {
        // Old rows are cleared before the item type changes. The presenter is rebuilt only if one
        // exists, because its constructor takes fragmentType. Paging is reset to 1 before the
        // request.
        adapter6.clear();
        this.fragmentType = fragmentType;
        this.param = param;
        if (presenter != null) {
            presenter.stop();
            presenter = new ContentFragmentPresenter(context, this, this.fragmentType);
        }
        currentPage = 1;
        setAdapterType(adapter6);
        getData(1);
    }

    /**
     * Sets the keyword on the adapter and on the field that getData copies into request
     * parameters, then reloads from page 1. It must do this before calling the two-argument
     * overload, because that overload sends the request immediately.
     */
    public void loadData(String fragmentType, BaseParam param, String keyword) {
        adapter6.setKeyword(keyword);
        this.keyword = keyword;
        loadData(fragmentType, param);
    }
}
