/*
 * Backs a fragment that shows one of many list kinds, chosen by a type string. requestListResult
 * parses that string as an EnumFragment constant. It then calls the matching request method, which
 * casts the params and sends them with a list-specific key and logic class. Every non-null reply
 * goes to one of two view handlers, whatever logic produced it: handleListResult on success, or
 * handleErrorResult with the current type on failure. setType can change the list kind, and it
 * affects later requests and error reports.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.logic.work.CmsCirculationLogic;
import com.dravator.ydrm.dao.logic.work.GetLiveListLogic;
import com.dravator.ydrm.dao.logic.work.RequestCheckListLogic;
import com.dravator.ydrm.dao.logic.work.RequestCirculationListLogic;
import com.dravator.ydrm.dao.logic.work.RequestClueListLogic;
import com.dravator.ydrm.dao.logic.work.RequestContentMyManusLogic;
import com.dravator.ydrm.dao.logic.work.RequestDeptManusListLogic;
import com.dravator.ydrm.dao.logic.work.RequestIssueChannelLogic;
import com.dravator.ydrm.dao.logic.work.RequestIssueRecordLogic;
import com.dravator.ydrm.dao.logic.work.RequestMyManusListLogic;
import com.dravator.ydrm.dao.logic.work.RequestNewMediaListLogic;
import com.dravator.ydrm.dao.logic.work.RequestPassONLogic;
import com.dravator.ydrm.dao.logic.work.RequestPublicManusListLogic;
import com.dravator.ydrm.dao.logic.work.RequestRemindManusListLogic;
import com.dravator.ydrm.dao.logic.work.RequestSubmitContentListLogic;
import com.dravator.ydrm.dao.logic.work.RequestTopicListLogic;
import com.dravator.ydrm.dao.logic.work.UserMaterialLogic;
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
import com.dravator.ydrm.dao.model.params.work.UserMaterialParams;
import com.dravator.ydrm.dao.wrapper.work.ContentFragmentWrapper;

public class ContentFragmentPresenter extends RequestPresenter implements ContentFragmentWrapper
        .Presenter {

    private ContentFragmentWrapper.View mView;
    /**
     * The type must be an exact EnumFragment constant name, because requestListResult parses it
     * with valueOf; it is also sent back with every error.
     */
    private String type;

    public ContentFragmentPresenter(Context context, ContentFragmentWrapper.View mView, String
            type) {
        super(context);
        this.mView = mView;
        this.type = type;
    }

    /**
     * Changing the type also changes the value reported by later errors, including errors for
     * requests sent before the change.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String l, T response) {
        // A null reply is dropped and the view gets no callback.
        if (response == null) {
            return;
        }
        // The reply tag l is not checked here, so every list logic's reply takes the same path.
        if (response._success) {
            mView.handleListResult(response);
        } else {
            // Errors carry the type held at reply time rather than the logic class, so the view
            // tells failures apart by list kind.
            mView.handleErrorResult(type, response._responseCode, response._response);
        }
    }

    /**
     * 编发列表
     *
     * @param params
     */
    public void requestTopicResult(TopicListParams params) {
        request(params, "topic_list", RequestTopicListLogic.class);
    }

    /**
     * 检查列表
     *
     * @param params
     */
    public void requestCheckResult(CheckListParams params) {
        request(params, "check_list", RequestCheckListLogic.class);
    }

    /**
     * 流转列表
     *
     * @param params
     */
    public void requestCirculationResult(BaseParam params) {
        request(params, "circulation_list", RequestCirculationListLogic.class);
    }

    /**
     * 我的稿件列表
     *
     * @param params
     */
    public void requestMyManusResult(final MyMaunsParams params) {
        request(params, "my_manus_list", RequestMyManusListLogic.class);
    }

    /**
     * 本部门新闻列表
     *
     * @param params
     */
    public void requestDeptManusResult(DeptMaunsParams params) {
        request(params, "dept_manus_list", RequestDeptManusListLogic.class);
    }

    /**
     * 公共稿库列表
     *
     * @param params
     */
    public void requestPublicManusResult(PublicMaunsParams params) {
        request(params, "public_manus_list", RequestPublicManusListLogic.class);
    }

    /**
     * 提醒我的稿件列表
     *
     * @param params
     */
    public void requestRemindManusResult(RemindMeMaunsParams params) {
        request(params, "remind_manus_list", RequestRemindManusListLogic.class);
    }

    /**
     * 直播列表
     *
     * @param params
     */
    public void requestLiveResult(LiveListParams params) {
        request(params, "live_list", GetLiveListLogic.class);
    }

    /**
     * 快速编发列表
     *
     * @param params
     */
    public void requestContentManusResult(ContentListParams params) {
        request(params, "content_my_manus", RequestContentMyManusLogic.class);
    }

    /**
     * PASS流转列表
     *
     * @param params
     */
    private void requestPassOnResult(PassOnParams params) {
        request(params, "pass_on_list", RequestPassONLogic.class);
    }

    /**
     * Cms流转列表
     *
     * @param params
     */
    private void requestCmsPassOnResult(CmsCirculationParams params) {
        request(params, "cms_circulation", CmsCirculationLogic.class);
    }

    /**
     * 稿件
     * @param params
     */
    private void requestSubmitContentList(ContentListParams params) {
        request(params, "submit_content_list", RequestSubmitContentListLogic.class);
    }

    /**
     * 素材列表
     *
     * @param params
     */
    private void requestUserMaterialList(UserMaterialParams params) {
        request(params, "user_material", UserMaterialLogic.class);
    }

    /**
     * 新媒体号码列表
     * @param params
     */
    private void requestMediaList(NewMediaListParams params) {
        // The site id from the current user session overwrites whatever the caller put into the
        // params before the request is sent.
        params.setSiteId(UserSession.getInstance().getSiteId());
        request(params, "news_media_num_list", RequestNewMediaListLogic.class);
    }

    public void requestClueResult(ClueListParams params) {
        request(params, "clue_list", RequestClueListLogic.class);
    }


    /**
     * 发布记录
     * @param params
     */
    public void requestIssueRecordResult(IssueRecordParams params) {
        request(params, "content_issue_record",RequestIssueRecordLogic.class);
    }

    public void requestIssueChannelResult(IssueChannelParams params) {
        request(params, "content_issue_channel", RequestIssueChannelLogic.class);
    }

    @Override
    public void requestListResult(final BaseParam params) {
        // valueOf is case-sensitive: for type "LIVE" it gives LIVE, the params are cast to
        // LiveListParams and sent under live_list with GetLiveListLogic; for "live" or an unknown
        // name it throws IllegalArgumentException, and for null a NullPointerException.
        switch (EnumFragment.valueOf(type)) {
            case TOPIC:
                // Each case casts params to the subclass its request method expects; passing the
                // wrong subclass for the current type throws ClassCastException.
                requestTopicResult((TopicListParams) params);
                break;
            case CHECK:
                requestCheckResult((CheckListParams) params);
                break;
            case CIRCULATION:
                // Circulation lists need no cast because their request method takes the base
                // BaseParam.
                requestCirculationResult(params);
                break;
            case MY_MANUS:
                requestMyManusResult((MyMaunsParams) params);
                break;
            case DEPT_MANUS:
                requestDeptManusResult((DeptMaunsParams) params);
                break;
            case PUBLIC_MANUS:
                requestPublicManusResult((PublicMaunsParams) params);
                break;
            case REMIND_MANUS:
                requestRemindManusResult((RemindMeMaunsParams) params);
                break;
            case LIVE:
                requestLiveResult((LiveListParams) params);
                break;
            case CONTENT_MANUS:
                requestContentManusResult((ContentListParams) params);
                break;
            case PASSON:
                // This case and the next four call private methods, so this switch is the only way
                // to request pass-on, CMS pass-on, express, user material and media number lists.
                requestPassOnResult((PassOnParams) params);
                break;
            case CMSPASSON:
                requestCmsPassOnResult((CmsCirculationParams) params);
                break;
            case EXPRESS:
                requestSubmitContentList((ContentListParams) params);
                break;
            case USER_MATERIAL_LIST:
                requestUserMaterialList((UserMaterialParams) params);
                break;
            case MEDIA_NUMBER:
                requestMediaList((NewMediaListParams) params);
                break;
            // Related clue and clue lists share one request and logic class, so the view cannot
            // tell them apart by reply.
            case RELATIVE_CLUE:
            case CLUE:
                requestClueResult((ClueListParams)params);
                break;
            case ISSUE_RECORD:
                requestIssueRecordResult((IssueRecordParams) params);
                break;
            case ISSUE_CHANNEL:
                requestIssueChannelResult((IssueChannelParams) params);
                break;
            // Constants with no case here send no request and give the view no callback.
            default:
                break;
        }
    }

    @Override
    public void start() {
        // The view gets this presenter before the inherited start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

}
