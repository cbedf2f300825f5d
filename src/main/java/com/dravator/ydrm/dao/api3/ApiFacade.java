/*
 * Serves as one shared entry point for the app's server calls, passing each request to a RemoteApi
 * held in remoteClient and returning that call's result unchanged. getInstance builds the single
 * ApiFacade lazily with double-checked locking. The Context from the first call is the one handed
 * to BaseCache, UserCache and RemoteApi, and contexts passed later are ignored. Each public
 * instance method is a one-line delegation. A parameter object goes in, plus a progress listener
 * for uploads or a path and URL for the download, and the remote method's typed response comes
 * out. No conversion, null check, caching or error handling is added. Several methods share a
 * parameter type and return type yet reach different remote calls, so choose by the remote call
 * each one makes rather than by its name.
 */
package com.dravator.ydrm.dao.api3;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.request.RequestFactory.DownloadBuilder.DownloadProgressListener;
import com.dravator.ydrm.common.request.RequestFactory.MultipartBuilder.UploadProgressListener;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.im.AddGroupMemberParams;
import com.dravator.ydrm.dao.model.params.im.AddTopicContactParams;
import com.dravator.ydrm.dao.model.params.im.CreatTeamTaskParams;
import com.dravator.ydrm.dao.model.params.im.DelTaskMainParams;
import com.dravator.ydrm.dao.model.params.im.GetTopContactParams;
import com.dravator.ydrm.dao.model.params.im.ModifyGroupNameParams;
import com.dravator.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.dravator.ydrm.dao.model.params.im.TeamMaterialParams;
import com.dravator.ydrm.dao.model.params.im.TeamSetTopParams;
import com.dravator.ydrm.dao.model.params.im.TeamTaskListParams;
import com.dravator.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.dravator.ydrm.dao.model.params.main.AppVersionParams;
import com.dravator.ydrm.dao.model.params.main.MediaDetailsParams;
import com.dravator.ydrm.dao.model.params.main.NewsFlashParams;
import com.dravator.ydrm.dao.model.params.main.NoticeParams;
import com.dravator.ydrm.dao.model.params.main.SiteIdParams;
import com.dravator.ydrm.dao.model.params.user.CheckFirstLoginParams;
import com.dravator.ydrm.dao.model.params.user.CheckVerifyCodeParams;
import com.dravator.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.dravator.ydrm.dao.model.params.user.LogoutParams;
import com.dravator.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.dravator.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.dravator.ydrm.dao.model.params.user.StartModifyUserPassParams;
import com.dravator.ydrm.dao.model.params.user.UpdateHeadImgParams;
import com.dravator.ydrm.dao.model.params.user.UpdateReportLocationParams;
import com.dravator.ydrm.dao.model.params.user.UserLoginByAccountParams;
import com.dravator.ydrm.dao.model.params.user.UserLoginParams;
import com.dravator.ydrm.dao.model.params.user.UserOperateLocationParams;
import com.dravator.ydrm.dao.model.params.user.UserSetLocationTimeParams;
import com.dravator.ydrm.dao.model.params.work.AddTaskParams;
import com.dravator.ydrm.dao.model.params.work.CancelFinalParams;
import com.dravator.ydrm.dao.model.params.work.ChannelListParams;
import com.dravator.ydrm.dao.model.params.work.CheckCanLiveParams;
import com.dravator.ydrm.dao.model.params.work.CheckListParams;
import com.dravator.ydrm.dao.model.params.work.CheckerListParam;
import com.dravator.ydrm.dao.model.params.work.ClueDetailDeleteParams;
import com.dravator.ydrm.dao.model.params.work.ClueDetailParams;
import com.dravator.ydrm.dao.model.params.work.ClueListParams;
import com.dravator.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.dravator.ydrm.dao.model.params.work.CmsCirculationParams;
import com.dravator.ydrm.dao.model.params.work.CmsManusCheckParams;
import com.dravator.ydrm.dao.model.params.work.CmsReviewParams;
import com.dravator.ydrm.dao.model.params.work.CommitShareParams;
import com.dravator.ydrm.dao.model.params.work.ContentListParams;
import com.dravator.ydrm.dao.model.params.work.CutOffLiveParams;
import com.dravator.ydrm.dao.model.params.work.DeleteClueAttackesParams;
import com.dravator.ydrm.dao.model.params.work.DeleteTaskParams;
import com.dravator.ydrm.dao.model.params.work.DeptMaunsParams;
import com.dravator.ydrm.dao.model.params.work.DetailParams;
import com.dravator.ydrm.dao.model.params.work.DiffchannelsParams;
import com.dravator.ydrm.dao.model.params.work.EditParams;
import com.dravator.ydrm.dao.model.params.work.FilesParams;
import com.dravator.ydrm.dao.model.params.work.GiveBackParams;
import com.dravator.ydrm.dao.model.params.work.GiveBackPersonParams;
import com.dravator.ydrm.dao.model.params.work.InterviewDetailParams;
import com.dravator.ydrm.dao.model.params.work.InterviewFinishParams;
import com.dravator.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.dravator.ydrm.dao.model.params.work.InterviewSaveParams;
import com.dravator.ydrm.dao.model.params.work.InterviewStateParams;
import com.dravator.ydrm.dao.model.params.work.IssueChannelCloumnParams;
import com.dravator.ydrm.dao.model.params.work.IssueChannelParams;
import com.dravator.ydrm.dao.model.params.work.IssueManusCmsParams;
import com.dravator.ydrm.dao.model.params.work.IssueManusParams;
import com.dravator.ydrm.dao.model.params.work.IssueRecordParams;
import com.dravator.ydrm.dao.model.params.work.LiveDetailParams;
import com.dravator.ydrm.dao.model.params.work.LiveListParams;
import com.dravator.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.dravator.ydrm.dao.model.params.work.ManusCheckParams;
import com.dravator.ydrm.dao.model.params.work.ManusTransmitParams;
import com.dravator.ydrm.dao.model.params.work.ManuscriptListParams;
import com.dravator.ydrm.dao.model.params.work.MapParams;
import com.dravator.ydrm.dao.model.params.work.MaterialUpdateTopicsParams;
import com.dravator.ydrm.dao.model.params.work.MaunsCheckParams;
import com.dravator.ydrm.dao.model.params.work.MusicListParams;
import com.dravator.ydrm.dao.model.params.work.MusicTagParams;
import com.dravator.ydrm.dao.model.params.work.MyMaunsParams;
import com.dravator.ydrm.dao.model.params.work.NewMediaListParams;
import com.dravator.ydrm.dao.model.params.work.NewMediaNumParams;
import com.dravator.ydrm.dao.model.params.work.NewsParams;
import com.dravator.ydrm.dao.model.params.work.PaperReturnParam;
import com.dravator.ydrm.dao.model.params.work.PassOnParams;
import com.dravator.ydrm.dao.model.params.work.PublicMaunsParams;
import com.dravator.ydrm.dao.model.params.work.RelationMaunsParams;
import com.dravator.ydrm.dao.model.params.work.RelationTaskListParams;
import com.dravator.ydrm.dao.model.params.work.RemindMeMaunsParams;
import com.dravator.ydrm.dao.model.params.work.ResidueParams;
import com.dravator.ydrm.dao.model.params.work.ResourceParams;
import com.dravator.ydrm.dao.model.params.work.RevokeParams;
import com.dravator.ydrm.dao.model.params.work.SaveClueParams;
import com.dravator.ydrm.dao.model.params.work.SaveLiveParams;
import com.dravator.ydrm.dao.model.params.work.ShareParams;
import com.dravator.ydrm.dao.model.params.work.SiteParams;
import com.dravator.ydrm.dao.model.params.work.TaskDetailParams;
import com.dravator.ydrm.dao.model.params.work.TaskListParams;
import com.dravator.ydrm.dao.model.params.work.TopicCheckParams;
import com.dravator.ydrm.dao.model.params.work.TopicDeleteParams;
import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.params.work.TopicInterviewParams;
import com.dravator.ydrm.dao.model.params.work.TopicListParams;
import com.dravator.ydrm.dao.model.params.work.TopicMaterialParams;
import com.dravator.ydrm.dao.model.params.work.TopicSaveParams;
import com.dravator.ydrm.dao.model.params.work.TransferListParams;
import com.dravator.ydrm.dao.model.params.work.UpdateLiveParams;
import com.dravator.ydrm.dao.model.params.work.UploadClueAttackesParams;
import com.dravator.ydrm.dao.model.params.work.UploadFileParams;
import com.dravator.ydrm.dao.model.params.work.UploadManusMaterialParams;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoParams;
import com.dravator.ydrm.dao.model.params.work.UploadQuickPhotoParams;
import com.dravator.ydrm.dao.model.params.work.UserMaterialParams;
import com.dravator.ydrm.dao.model.response.im.ImSourceListResponse;
import com.dravator.ydrm.dao.model.response.im.TeamTaskListData;
import com.dravator.ydrm.dao.model.response.im.UploadMaterialResult;
import com.dravator.ydrm.dao.model.response.main.MainMessageResponse;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;
import com.dravator.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.dravator.ydrm.dao.model.response.user.ContentExtendedInfoResponse;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.user.UpdateHeadBean;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;
import com.dravator.ydrm.dao.model.response.user.VersionUpdateResult;
import com.dravator.ydrm.dao.model.response.work.AddrResponse;
import com.dravator.ydrm.dao.model.response.work.CanLiveResponse;
import com.dravator.ydrm.dao.model.response.work.CheckManusResponse;
import com.dravator.ydrm.dao.model.response.work.ClueAttachResponse;
import com.dravator.ydrm.dao.model.response.work.ClueDetailResponse;
import com.dravator.ydrm.dao.model.response.work.ClueListResponse;
import com.dravator.ydrm.dao.model.response.work.ClueTypesResponse;
import com.dravator.ydrm.dao.model.response.work.CmsCheckListResponse;
import com.dravator.ydrm.dao.model.response.work.CmsCommonCheckListResponse;
import com.dravator.ydrm.dao.model.response.work.CmsPassOnResponse;
import com.dravator.ydrm.dao.model.response.work.ContentItem;
import com.dravator.ydrm.dao.model.response.work.ContentListResponse;
import com.dravator.ydrm.dao.model.response.work.DepartmentResponse;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;
import com.dravator.ydrm.dao.model.response.work.DiffchannelsResponse;
import com.dravator.ydrm.dao.model.response.work.DispenseRecordResponse;
import com.dravator.ydrm.dao.model.response.work.GetOrgContactsResult;
import com.dravator.ydrm.dao.model.response.work.InterviewDetailReponse;
import com.dravator.ydrm.dao.model.response.work.IssueChannelResponse;
import com.dravator.ydrm.dao.model.response.work.IssueCloumnResponse;
import com.dravator.ydrm.dao.model.response.work.LiveDetailResponse;
import com.dravator.ydrm.dao.model.response.work.LiveListResponse;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;
import com.dravator.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.model.response.work.MusicListResponse;
import com.dravator.ydrm.dao.model.response.work.MusicTagListResponse;
import com.dravator.ydrm.dao.model.response.work.NewMediaNumListResponse;
import com.dravator.ydrm.dao.model.response.work.NewMediaNumberResponse;
import com.dravator.ydrm.dao.model.response.work.PaperReturnResponse;
import com.dravator.ydrm.dao.model.response.work.PassOnResponse;
import com.dravator.ydrm.dao.model.response.work.RelationPlansResponse;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.model.response.work.ReporterPlansResponse;
import com.dravator.ydrm.dao.model.response.work.ResidueTimeResponse;
import com.dravator.ydrm.dao.model.response.work.ShareResponse;
import com.dravator.ydrm.dao.model.response.work.SiteInfoResponse;
import com.dravator.ydrm.dao.model.response.work.SiteListBean;
import com.dravator.ydrm.dao.model.response.work.SourceListResponse;
import com.dravator.ydrm.dao.model.response.work.TaskDetailBean;
import com.dravator.ydrm.dao.model.response.work.TaskDetailReponse;
import com.dravator.ydrm.dao.model.response.work.TaskListReponse;
import com.dravator.ydrm.dao.model.response.work.TopicBaseBean;
import com.dravator.ydrm.dao.model.response.work.TopicInfoResponse;
import com.dravator.ydrm.dao.model.response.work.TopicInterviewBean;
import com.dravator.ydrm.dao.model.response.work.TopicListResponse;
import com.dravator.ydrm.dao.model.response.work.TrafficResponse;
import com.dravator.ydrm.dao.model.response.work.UploadFileResponse;
import com.dravator.ydrm.dao.model.response.work.UploadMatarialResponse;
import com.dravator.ydrm.dao.model.response.work.UploadResponse;
import com.dravator.ydrm.dao.model.response.work.UploadResult;
import com.dravator.ydrm.dao.model.response.work.WorkDeptReponse;
import com.dravator.ydrm.dao.model.work.ChannelBean;
import com.dravator.ydrm.dao.model.work.UserChannelBean;

/**
 * Final with only a private constructor, so getInstance is the only way to get one. The inherited
 * BaseCache constructor receives the Context before either field below is assigned.
 */
public final class ApiFacade extends BaseCache {

    /**
     * Volatile so that a thread reading a non-null reference outside the lock sees a fully
     * constructed facade. Without it, the unlocked first check in getInstance could observe a
     * partly initialised object.
     */
    private static volatile ApiFacade instance;
    /**
     * Target of every public operation. It is assigned once in the constructor and never
     * reassigned in this class.
     */
    private RemoteApi remoteClient;
    private UserCache localStore;

    /**
     * Runs only from getInstance, inside its lock. Java requires super(context) first, then the
     * user store and the remote client are created in that order.
     */
    private ApiFacade(Context context) {
        super(context);
        localStore = new UserCache(context);
        remoteClient = new RemoteApi(context);
    }

    /**
     * Creates the shared facade on first use. Example: two threads call this while instance is
     * null and both pass the outer check. One takes the lock and constructs. The other then takes
     * the lock, finds instance set at the inner check and skips construction, so only one
     * RemoteApi is built. The context argument counts only on that first construction; once
     * instance is set, any Context passed later is ignored.
     */
    public static ApiFacade getInstance(Context context) {
        // Fast path without locking once the instance exists.
        if (instance == null) {
            synchronized (ApiFacade.class) {
                // Checked again under the lock because another thread may have finished
                // construction while this one waited.
                if (instance == null) {
                    instance = new ApiFacade(context);
                }
            }
        }
        return instance;
    }

    /**
     * Shares ResourceParams with submitResource, but this one calls queryResource instead of
     * uploadResource; both return CommonResponse.
     */
    public CommonResponse fetchResource(ResourceParams params) {
        // Like every method in this class, this has no try/catch, so any runtime exception from
        // the remote call reaches the caller as is.
        return remoteClient.queryResource(params);
    }

    /**
     * Returns the remote TaskListReponse unchanged. fetchReporterPlans and fetchReporterPlansAlt
     * take the same TaskListParams but return ReporterPlansResponse.
     */
    public TaskListReponse fetchTaskList(TaskListParams params) {
        return remoteClient.queryTaskList(params);
    }

    /**
     * One of two reporter lookups taking CommonParam. This one calls queryReporterList, while
     * fetchReporterListAlt calls queryReporterSummary; both yield ReporterListBean.
     */
    public ReporterListBean fetchReporterList(CommonParam param) {
        return remoteClient.queryReporterList(param);
    }

    public ClueTypesResponse fetchClueTypes(CommonParam param) {
        return remoteClient.queryClueTypes(param);
    }

    /**
     * Nothing here inspects the returned BaseResponse, so any status check is left to the caller.
     */
    public BaseResponse fetchStatus(CommonParam param) {
        return remoteClient.queryBaseByParam(param);
    }

    public DeptListResponse fetchDeptList(CommonParam param) {
        return remoteClient.queryDeptList(param);
    }

    public MainMessageResponse fetchMainMessage(CommonParam param) {
        return remoteClient.queryMainMessage(param);
    }

    /**
     * fetchBaseResult and readAllNotify differ only in the remote call: fetchBaseInfo here,
     * fetchBaseData there. fetchStatus has the same signature too but goes to queryBaseByParam.
     */
    public BaseResponse fetchBaseResult(CommonParam param) {
        return remoteClient.fetchBaseInfo(param);
    }

    public BaseResponse readAllNotify(CommonParam param) {
        return remoteClient.fetchBaseData(param);
    }

    public ReporterListBean fetchReporterListAlt(CommonParam param) {
        return remoteClient.queryReporterSummary(param);
    }

    /**
     * loadTopicInfo and fetchTopicBase both take TopicDetailParams. This one returns
     * TopicInfoResponse from queryTopicInfo; the other returns TopicBaseBean from queryTopicBase.
     */
    public TopicInfoResponse loadTopicInfo(TopicDetailParams params) {
        return remoteClient.queryTopicInfo(params);
    }


    /**
     * InterviewDetailParams serves three calls. This one reads a TaskDetailBean via
     * queryInterviewTask, loadInterviewDetail reads an InterviewDetailReponse, and
     * submitInterviewDetail writes through saveInterviewDetail.
     */
    public TaskDetailBean loadInterviewTask(InterviewDetailParams params) {
        return remoteClient.queryInterviewTask(params);
    }

    /**
     * One of only three parameterless calls here, along with fetchDepartment and
     * fetchDepartmentAlt; the result comes straight from queryTraffic.
     */
    public TrafficResponse fetchTraffic() {
        return remoteClient.queryTraffic();
    }

    /**
     * Takes the same ManscriptDetailParams as fetchManuscriptDetail, but returns the typed
     * ManuscriptResponse from queryManuscript rather than a plain BaseResponse.
     */
    public ManuscriptResponse loadManuscript(ManscriptDetailParams params) {
        return remoteClient.queryManuscript(params);
    }

    public WorkDeptReponse fetchWorkDept(CommonParam param) {
        return remoteClient.queryWorkDept(param);
    }

    /**
     * First of four MusicListParams lookups that all return MusicListResponse and differ only in
     * the remote call. They are queryMusicList here, queryMusicPage in fetchMusicList,
     * queryMusicSearch in fetchMusicListTwo and queryMusicPlaylist in fetchMusicListThree.
     */
    public MusicListResponse fetchMusicListAlt(MusicListParams params) {
        return remoteClient.queryMusicList(params);
    }

    /**
     * Calls queryContentList, whereas fetchContentList takes the same ContentListParams but calls
     * queryContents.
     */
    public ContentListResponse loadContentList(ContentListParams params) {
        return remoteClient.queryContentList(params);
    }

    /**
     * MaunsCheckParams feeds three methods that all return CommonResponse. This one calls
     * submitMaunsCheck, submitMaunsCheckAlt calls checkMaterial and checkManus calls
     * checkMaterials.
     */
    public CommonResponse submitMaunsCheck(MaunsCheckParams params) {
        return remoteClient.submitMaunsCheck(params);
    }

    /**
     * Calls queryReporterPlans; fetchReporterPlansAlt differs only by calling
     * queryReporterPlanList.
     */
    public ReporterPlansResponse fetchReporterPlans(TaskListParams params) {
        return remoteClient.queryReporterPlans(params);
    }

    /**
     * Calls queryDepartments; fetchDepartmentAlt returns the same DepartmentResponse type from
     * queryDepartmentList.
     */
    public DepartmentResponse fetchDepartment() {
        return remoteClient.queryDepartments();
    }

    public InterviewDetailReponse loadInterviewDetail(InterviewDetailParams params) {
        return remoteClient.queryInterviewDetail(params);
    }

    /**
     * Despite the plain name, this goes to queryMusicPage, not to queryMusicList, which
     * fetchMusicListAlt uses.
     */
    public MusicListResponse fetchMusicList(MusicListParams params) {
        return remoteClient.queryMusicPage(params);
    }

    public NewsFlashResponse fetchNewsFlash(NewsFlashParams params) {
        return remoteClient.fetchNewsFlash(params);
    }

    /**
     * Takes the same UserLoginParams as login, but returns a UserAccountListBean from
     * requestLoginAccounts instead of a LoginBean.
     */
    public UserAccountListBean loginUserAccounts(UserLoginParams params) {
        return remoteClient.requestLoginAccounts(params);
    }

    /**
     * Named as a fetch, yet it calls sendNotice and yields only a BaseResponse.
     */
    public BaseResponse fetchNotice(NoticeParams params) {
        return remoteClient.sendNotice(params);
    }


    /**
     * Shares ModifyUserPassParams with modifyPassword. This variant calls requestAccountList and
     * returns UserAccountListBean, whereas modifyPassword returns BaseResponse.
     */
    public UserAccountListBean modifyPasswordAccounts(ModifyUserPassParams params) {
        return remoteClient.requestAccountList(params);
    }

    public CheckManusResponse fetchCheckList(CheckListParams params) {
        return remoteClient.queryCheckManus(params);
    }

    /**
     * Calls queryClueDetail; fetchClueDetail returns the same ClueDetailResponse type from
     * queryClueDetailInfo.
     */
    public ClueDetailResponse loadClueDetail(ClueDetailParams params) {
        return remoteClient.queryClueDetail(params);
    }

    /**
     * Returns ManusListReponse, the same type as the five manuscript lookups fetchMyManus through
     * fetchRelationManus, each of which has its own parameter class.
     */
    public ManusListReponse fetchTransferList(TransferListParams params) {
        return remoteClient.queryTransferList(params);
    }

    /**
     * Calls the remote addTopicContactAlt, while addTopicContact uses the same
     * AddTopicContactParams with the remote addTopicContact.
     */
    public BaseResponse addTopicContactAlt(AddTopicContactParams params) {
        return remoteClient.addTopicContactAlt(params);
    }

    public ClueListResponse fetchClueList(ClueListParams params) {
        return remoteClient.queryClueList(params);
    }

    /**
     * Three entry points send UploadFileParams. This one returns UploadResult and passes the
     * listener on. uploadFileWithProgress also passes a listener but returns UploadResponse.
     * submitUploadFile sends no listener and returns BaseResponse.
     */
    public UploadResult uploadFileWithCallback(UploadFileParams params, UploadProgressListener listener) {
        return remoteClient.uploadFileWithCallback(params, listener);
    }

    public ManuscriptListResponse fetchManuscriptList(ManuscriptListParams params) {
        return remoteClient.queryManuscriptList(params);
    }

    /**
     * fetchUserChannel and fetchChannel share ChannelListParams. This one returns UserChannelBean
     * via queryUserChannels; the other returns ChannelBean via queryChannels.
     */
    public UserChannelBean fetchUserChannel(ChannelListParams params) {
        return remoteClient.queryUserChannels(params);
    }

    /**
     * Returns SourceListResponse, the same type as fetchUserMaterial; only the parameter class and
     * the remote call differ.
     */
    public SourceListResponse fetchTopicMaterial(TopicMaterialParams params) {
        return remoteClient.queryTopicSources(params);
    }

    public AddrResponse fetchAddress(CommonParam param) {
        return remoteClient.queryAddress(param);
    }

    public TopicInterviewBean fetchTopicInterview(TopicInterviewParams params) {
        return remoteClient.queryTopicInterview(params);
    }

    /**
     * MediaDetailsParams also feeds submitMediaDetails, which returns CommonResponse from
     * queryMediaDetails; this one returns a ContentItem from queryContentItem.
     */
    public ContentItem loadMediaDetail(MediaDetailsParams params) {
        return remoteClient.queryContentItem(params);
    }

    public SourceListResponse fetchUserMaterial(UserMaterialParams params) {
        return remoteClient.queryUserMaterials(params);
    }


    /**
     * Calls checkMaterial, not submitMaunsCheck; checkManus holds the third variant.
     */
    public CommonResponse submitMaunsCheckAlt(MaunsCheckParams params) {
        return remoteClient.checkMaterial(params);
    }

    public CommonResponse submitResource(ResourceParams params) {
        return remoteClient.uploadResource(params);
    }

    /**
     * uploadQuickPhotoWithCallback calls remote uploadQuickPhoto (CMS pictures); uploadQuickPhoto calls
     * uploadQuickPhotoAsync (editor picture set). Both take the same parameters and return BaseResponse.
     */
    public BaseResponse uploadQuickPhotoWithCallback(UploadQuickPhotoParams params, UploadProgressListener listener) {
        return remoteClient.uploadQuickPhoto(params, listener);
    }

    public TopicListResponse fetchTopicList(TopicListParams params) {
        return remoteClient.queryTopicList(params);
    }


    /**
     * CmsCheckPersonParams is also used by fetchCmsCheckList, which returns CmsCheckListResponse;
     * this one returns CmsCommonCheckListResponse via queryCmsCheckPersons.
     */
    public CmsCommonCheckListResponse fetchCmsCheckPersons(CmsCheckPersonParams params) {
        return remoteClient.queryCmsCheckPersons(params);
    }

    public RelationPlansResponse fetchRelationPlans(RelationTaskListParams params) {
        return remoteClient.queryRelationPlans(params);
    }

    public DepartmentResponse fetchDepartmentAlt() {
        return remoteClient.queryDepartmentList();
    }

    public CommonResponse updateMaterialTopics(MaterialUpdateTopicsParams params) {
        return remoteClient.updateMaterialTopics(params);
    }

    /**
     * Returns BaseResponse from editContent, while editBase, with the same EditParams, returns
     * CommonResponse from editTask.
     */
    public BaseResponse editBaseAlt(EditParams params) {
        return remoteClient.editContent(params);
    }

    public BaseResponse saveTopic(TopicSaveParams params) {
        return remoteClient.saveTopic(params);
    }

    public MusicListResponse fetchMusicListTwo(MusicListParams params) {
        return remoteClient.queryMusicSearch(params);
    }

    public BaseResponse submitManusCheck(ManusCheckParams params) {
        return remoteClient.submitManusCheck(params);
    }

    /**
     * Calls queryMusicTags; fetchMusicTagList, with the same MusicTagParams and return type, calls
     * queryMusicTagList.
     */
    public MusicTagListResponse fetchMusicTags(MusicTagParams params) {
        return remoteClient.queryMusicTags(params);
    }

    public CommonResponse submitManusTransmit(ManusTransmitParams params) {
        return remoteClient.transmitManus(params);
    }

    /**
     * Despite the fetch name, this hands back only a BaseResponse; loadManuscript gives the typed
     * ManuscriptResponse for the same parameters.
     */
    public BaseResponse fetchManuscriptDetail(ManscriptDetailParams params) {
        return remoteClient.fetchManuscriptDetail(params);
    }

    public BaseResponse cancelFinal(CancelFinalParams params) {
        return remoteClient.cancelFinal(params);
    }

    public ShareResponse fetchShare(ShareParams params) {
        return remoteClient.shareContent(params);
    }

    public DiffchannelsResponse fetchDiffChannels(DiffchannelsParams params) {
        return remoteClient.queryDiffChannels(params);
    }

    /**
     * The facade name says manuscript but the remote call made is revokeTask.
     */
    public CommonResponse revokeManus(RevokeParams params) {
        return remoteClient.revokeTask(params);
    }

    /**
     * Calls issueChannelColumn and returns IssueCloumnResponse; fetchIssueChannels is the separate
     * lookup taking IssueChannelParams.
     */
    public IssueCloumnResponse fetchIssueColumns(IssueChannelCloumnParams params) {
        return remoteClient.issueChannelColumn(params);
    }

    /**
     * issueManus and issueManusCms take different parameter classes and reach issueManus and
     * issueManusToCms respectively; both return CommonResponse.
     */
    public CommonResponse issueManus(IssueManusParams params) {
        return remoteClient.issueManus(params);
    }

    public CommonResponse issueManusCms(IssueManusCmsParams params) {
        return remoteClient.issueManusToCms(params);
    }

    public BaseResponse commitShare(CommitShareParams params) {
        return remoteClient.commitShare(params);
    }

    public PassOnResponse passOnManus(PassOnParams params) {
        return remoteClient.passOnManus(params);
    }

    public ManusListReponse fetchMyManus(MyMaunsParams params) {
        return remoteClient.queryMyManus(params);
    }

    public ManusListReponse fetchDeptManus(DeptMaunsParams params) {
        return remoteClient.queryDeptManus(params);
    }

    public ManusListReponse fetchPublicManus(PublicMaunsParams params) {
        return remoteClient.queryPublicManus(params);
    }

    public ManusListReponse fetchRemindManus(RemindMeMaunsParams params) {
        return remoteClient.queryRemindManus(params);
    }

    public ManusListReponse fetchRelationManus(RelationMaunsParams params) {
        return remoteClient.queryRelatedManus(params);
    }

    public DispenseRecordResponse fetchIssueRecords(IssueRecordParams params) {
        return remoteClient.queryIssueRecords(params);
    }

    public IssueChannelResponse fetchIssueChannels(IssueChannelParams params) {
        return remoteClient.queryIssueChannels(params);
    }

    public ReporterPlansResponse fetchReporterPlansAlt(TaskListParams params) {
        return remoteClient.queryReporterPlanList(params);
    }

    public BaseResponse updateInterviewState(InterviewStateParams params) {
        return remoteClient.updateInterviewState(params);
    }

    public BaseResponse receiveInterview(InterviewReceiveParams params) {
        return remoteClient.receiveInterview(params);
    }

    /**
     * Takes CheckerListParam and returns the same ReporterListBean type as the reporter lookups
     * above, via queryCheckers.
     */
    public ReporterListBean fetchCheckers(CheckerListParam param) {
        return remoteClient.queryCheckers(param);
    }

    public BaseResponse addTask(AddTaskParams params) {
        return remoteClient.addTask(params);
    }

    /**
     * Writes rather than reads. It shares InterviewDetailParams with loadInterviewDetail but calls
     * saveInterviewDetail.
     */
    public BaseResponse submitInterviewDetail(InterviewDetailParams params) {
        return remoteClient.saveInterviewDetail(params);
    }

    public BaseResponse finishInterview(InterviewFinishParams params) {
        return remoteClient.finishInterview(params);
    }

    public BaseResponse saveInterview(InterviewSaveParams params) {
        return remoteClient.saveInterview(params);
    }


    public TaskDetailReponse fetchTaskDetail(TaskDetailParams params) {
        return remoteClient.queryTaskDetail(params);
    }

    /**
     * loginByAccount and login both return LoginBean. They take different parameter classes and
     * call loginByAccount and loginUser respectively.
     */
    public LoginBean loginByAccount(UserLoginByAccountParams params) {
        return remoteClient.loginByAccount(params);
    }

    public LoginBean login(UserLoginParams params) {
        return remoteClient.loginUser(params);
    }

    /**
     * operateLocation, updateReportLocation and setLocationTime each take their own parameter
     * class and return BaseResponse from operateUserLocation, updateReportLocation and
     * setLocationTime respectively.
     */
    public BaseResponse operateLocation(UserOperateLocationParams params) {
        return remoteClient.operateUserLocation(params);
    }

    public BaseResponse updateReportLocation(UpdateReportLocationParams params) {
        return remoteClient.updateReportLocation(params);
    }

    public BaseResponse setLocationTime(UserSetLocationTimeParams params) {
        return remoteClient.setLocationTime(params);
    }

    public UserInfoBean fetchPersonalInformation(GetPersonalInformationParams params) {
        return remoteClient.queryPersonalInfo(params);
    }

    /**
     * Returns CommonResponse, whereas the neighbouring location and password calls return
     * BaseResponse.
     */
    public CommonResponse logout(LogoutParams params) {
        return remoteClient.logout(params);
    }

    /**
     * Passes the listener on to uploadHeadImage; this facade neither invokes it nor checks it for
     * null.
     */
    public UpdateHeadBean updateHeadImage(UpdateHeadImgParams params, UploadProgressListener listener) {
        return remoteClient.uploadHeadImage(params, listener);
    }

    /**
     * startModifyPassword, sendVerifyCode, checkVerifyCode and modifyPassword are separate calls.
     * The facade neither chains them nor keeps state between them, so the caller controls their
     * order.
     */
    public BaseResponse startModifyPassword(StartModifyUserPassParams params) {
        return remoteClient.startModifyPassword(params);
    }

    public BaseResponse modifyPassword(ModifyUserPassParams params) {
        return remoteClient.modifyPassword(params);
    }

    public CheckFirstLoginReponse checkFirstLogin(CheckFirstLoginParams params) {
        return remoteClient.checkFirstLogin(params);
    }


    public BaseResponse sendVerifyCode(SendVerifyCodeParams params) {
        return remoteClient.sendVerifyCode(params);
    }

    public BaseResponse checkVerifyCode(CheckVerifyCodeParams params) {
        return remoteClient.checkVerifyCode(params);
    }

    public TopicBaseBean fetchTopicBase(TopicDetailParams params) {
        return remoteClient.queryTopicBase(params);
    }

    public BaseResponse deleteTopic(TopicDeleteParams params) {
        return remoteClient.deleteTopic(params);
    }

    public BaseResponse checkTopic(TopicCheckParams params) {
        return remoteClient.checkTopic(params);
    }

    public BaseResponse deleteClueDetail(ClueDetailDeleteParams params) {
        return remoteClient.deleteClueDetail(params);
    }

    /**
     * Calls queryClueDetailInfo, while loadClueDetail calls queryClueDetail with the same
     * parameter and return types.
     */
    public ClueDetailResponse fetchClueDetail(ClueDetailParams params) {
        return remoteClient.queryClueDetailInfo(params);
    }

    /**
     * Upload with a progress listener. The matching delete, deleteClueAttachments, takes
     * DeleteClueAttackesParams and has no listener.
     */
    public ClueAttachResponse uploadClueAttachments(UploadClueAttackesParams params, UploadProgressListener listener) {
        return remoteClient.uploadClueAttachment(params, listener);
    }

    public BaseResponse deleteClueAttachments(DeleteClueAttackesParams params) {
        return remoteClient.deleteClueAttachment(params);
    }

    public BaseResponse saveClue(SaveClueParams params) {
        return remoteClient.saveClue(params);
    }

    public GetOrgContactsResult fetchOrgContacts(CommonParam param) {
        return remoteClient.queryOrgContacts(param);
    }

    /**
     * Passes the file path, the URL and the download listener straight to downloadFile
     * and returns its boolean result unchanged.
     */
    public boolean downloadFile(String filePath, String url, DownloadProgressListener listener) {
        return remoteClient.downloadFile(filePath, url, listener);
    }

    /**
     * Declared with the base BaseParam type, so any BaseParam subclass is accepted here and passed
     * on without narrowing.
     */
    public SiteListBean fetchSiteList(BaseParam param) {
        return remoteClient.querySiteList(param);
    }

    public ChannelBean fetchChannel(ChannelListParams params) {
        return remoteClient.queryChannels(params);
    }

    public ResidueTimeResponse fetchResidueTime(ResidueParams params) {
        return remoteClient.queryResidueTime(params);
    }

    public BaseResponse addGroupMember(AddGroupMemberParams params) {
        return remoteClient.addGroupMember(params);
    }

    public BaseResponse deleteMainTask(DelTaskMainParams params) {
        return remoteClient.deleteTaskMain(params);
    }

    /**
     * Returns CommonResponse, while addGroupMember just above returns BaseResponse.
     */
    public CommonResponse modifyGroupName(ModifyGroupNameParams params) {
        return remoteClient.modifyGroupName(params);
    }

    public BaseResponse addTopicContact(AddTopicContactParams params) {
        return remoteClient.addTopicContact(params);
    }

    public ReporterListBean fetchTopContacts(GetTopContactParams params) {
        return remoteClient.queryTopContacts(params);
    }

    public BaseResponse createTeamTask(CreatTeamTaskParams params) {
        return remoteClient.createTeamTask(params);
    }


    /**
     * Returns ManuscriptListResponse, the same type as fetchManuscriptList, but takes
     * TeamManuscriptListParams and calls queryTeamManuscripts.
     */
    public ManuscriptListResponse fetchTeamManuscripts(TeamManuscriptListParams params) {
        return remoteClient.queryTeamManuscripts(params);
    }

    public ImSourceListResponse fetchTeamMaterials(TeamMaterialParams params) {
        return remoteClient.queryTeamMaterials(params);
    }

    /**
     * Returns UploadMaterialResult, a different type from the UploadMatarialResponse that
     * uploadPhoto returns.
     */
    public UploadMaterialResult uploadTeamMaterial(UploadTeamMaterialParams params, UploadProgressListener listener) {
        return remoteClient.uploadTeamMaterial(params, listener);
    }

    public TeamTaskListData fetchTeamTasks(TeamTaskListParams params) {
        return remoteClient.queryTeamTasks(params);
    }

    /**
     * No listener is passed, so this path has no way to report upload progress.
     */
    public BaseResponse submitUploadFile(UploadFileParams params) {
        return remoteClient.uploadFile(params);
    }

    public BaseResponse submitNews(NewsParams params) {
        return remoteClient.submitNews(params);
    }

    /**
     * Takes FilesParams rather than UploadFileParams and returns UploadFileResponse; the listener
     * is passed on as is.
     */
    public UploadFileResponse uploadFiles(FilesParams params, UploadProgressListener listener) {
        return remoteClient.uploadFiles(params, listener);
    }

    public CommonResponse uploadManusMaterial(UploadManusMaterialParams params) {
        return remoteClient.uploadManusMaterial(params);
    }

    public ContentListResponse fetchContentList(ContentListParams params) {
        return remoteClient.queryContents(params);
    }

    public SiteInfoResponse fetchSiteInfo(SiteParams params) {
        return remoteClient.querySiteInfo(params);
    }

    /**
     * Returns a ContentItem like loadMediaDetail, but takes DetailParams and calls queryDetail.
     */
    public ContentItem fetchContentItem(DetailParams params) {
        return remoteClient.queryDetail(params);
    }

    /**
     * Third MaunsCheckParams variant. It calls checkMaterials, which is separate from the
     * checkMaterial used by submitMaunsCheckAlt.
     */
    public CommonResponse checkManus(MaunsCheckParams params) {
        return remoteClient.checkMaterials(params);
    }

    public ReporterListBean fetchMapReporters(MapParams params) {
        return remoteClient.queryMapReporters(params);
    }

    public CommonResponse editBase(EditParams params) {
        return remoteClient.editTask(params);
    }

    public UploadResponse uploadFileWithProgress(UploadFileParams params, UploadProgressListener listener) {
        return remoteClient.uploadFileWithProgress(params, listener);
    }

    /**
     * The result comes straight from checkAppVersion; no comparison with the installed version
     * happens here.
     */
    public VersionUpdateResult fetchVersionUpdate(AppVersionParams params) {
        return remoteClient.checkAppVersion(params);
    }


    /**
     * Despite the site-info name, this calls queryContentExtended with SiteIdParams and returns
     * ContentExtendedInfoResponse.
     */
    public ContentExtendedInfoResponse fetchSiteExtendedInfo(SiteIdParams params) {
        return remoteClient.queryContentExtended(params);
    }

    public NewMediaNumberResponse fetchNewMediaNumber(NewMediaNumParams params) {
        return remoteClient.queryNewMediaNumber(params);
    }

    public NewMediaNumListResponse fetchNewMediaList(NewMediaListParams params) {
        return remoteClient.queryNewMediaList(params);
    }

    /**
     * Named as a submit, yet it calls queryMediaDetails; it returns CommonResponse.
     */
    public CommonResponse submitMediaDetails(MediaDetailsParams params) {
        return remoteClient.queryMediaDetails(params);
    }

    public UploadMatarialResponse uploadPhoto(UploadPhotoParams params, UploadProgressListener listener) {
        return remoteClient.uploadPhoto(params, listener);
    }

    public BaseResponse uploadQuickPhoto(UploadQuickPhotoParams params, UploadProgressListener listener) {
        return remoteClient.uploadQuickPhotoAsync(params, listener);
    }

    /**
     * Returns BaseResponse from reviewCms, whereas checkCmsManus just below returns
     * CommonResponse.
     */
    public BaseResponse submitCmsReview(CmsReviewParams params) {
        return remoteClient.reviewCms(params);
    }

    public CommonResponse checkCmsManus(CmsManusCheckParams params) {
        return remoteClient.checkCmsManus(params);
    }

    /**
     * Calls queryCmsCirculation and returns CmsPassOnResponse, a different type from the
     * PassOnResponse that passOnManus returns.
     */
    public CmsPassOnResponse circulateCms(CmsCirculationParams params) {
        return remoteClient.queryCmsCirculation(params);
    }

    public CmsCheckListResponse fetchCmsCheckList(CmsCheckPersonParams params) {
        return remoteClient.queryCmsCheckList(params);
    }

    /**
     * Calls giveBackTask and returns BaseResponse.
     */
    public BaseResponse giveBack(GiveBackParams params) {
        return remoteClient.giveBackTask(params);
    }

    /**
     * Despite its list-like name, this calls giveBackToPerson and returns ReporterListBean.
     */
    public ReporterListBean fetchGiveBackPersons(GiveBackPersonParams params) {
        return remoteClient.giveBackToPerson(params);
    }

    public BaseResponse deleteTask(DeleteTaskParams params) {
        return remoteClient.deleteTask(params);
    }

    public LiveListResponse fetchLiveList(LiveListParams params) {
        return remoteClient.queryLiveList(params);
    }

    /**
     * Returns LiveDetailResponse, the same type fetchLiveDetail returns, while updateLive and
     * cutOffLive return only CommonResponse.
     */
    public LiveDetailResponse saveLive(SaveLiveParams params) {
        return remoteClient.saveLive(params);
    }

    public CommonResponse updateLive(UpdateLiveParams params) {
        return remoteClient.updateLive(params);
    }

    public LiveDetailResponse fetchLiveDetail(LiveDetailParams params) {
        return remoteClient.queryLiveDetail(params);
    }

    /**
     * Nothing in this class ties saveLive to this check, so the caller decides whether to call it
     * first.
     */
    public CanLiveResponse checkCanLive(CheckCanLiveParams params) {
        return remoteClient.checkCanLive(params);
    }

    public CommonResponse cutOffLive(CutOffLiveParams params) {
        return remoteClient.cutOffLive(params);
    }

    public MusicTagListResponse fetchMusicTagList(MusicTagParams params) {
        return remoteClient.queryMusicTagList(params);
    }

    /**
     * The fourth MusicListParams lookup, reaching queryMusicPlaylist.
     */
    public MusicListResponse fetchMusicListThree(MusicListParams params) {
        return remoteClient.queryMusicPlaylist(params);
    }

    public CommonResponse setTeamTop(TeamSetTopParams params) {
        return remoteClient.setTeamTop(params);
    }

    /**
     * PaperReturnParam goes to returnPaper, and its PaperReturnResponse comes back unchanged.
     */
    public PaperReturnResponse returnPaper(PaperReturnParam param) {
        return remoteClient.returnPaper(param);
    }
}
