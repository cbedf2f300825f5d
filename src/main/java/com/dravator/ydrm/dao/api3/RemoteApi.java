/*
 * Forwards each call to one of four request classes, MainApi, WorkApi, UserApi or TeamApi, and
 * returns that class's result unchanged. Every method builds a new API object for that single
 * call, passing the inherited context and this instance, so no API object outlives its call.
 * Nothing here checks parameters, caches results or catches exceptions, so nulls go straight
 * through and failures reach the caller. The facade's own method name and the target method's name
 * often differ, so the target method is what decides the request a call makes.
 */
package com.dravator.ydrm.dao.api3;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.request.RequestFactory.DownloadBuilder.DownloadProgressListener;
import com.dravator.ydrm.common.request.RequestFactory.MultipartBuilder.UploadProgressListener;
import com.dravator.ydrm.dao.api2.MainApi;
import com.dravator.ydrm.dao.api2.TeamApi;
import com.dravator.ydrm.dao.api2.UserApi;
import com.dravator.ydrm.dao.api2.WorkApi;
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
 * Facade that hands each request to a freshly created main, work, user or team API object.
 */

public class RemoteApi extends BaseCache {

    /**
     * Takes the Android context that every forwarding method below hands on to the API object it
     * creates.
     */
    public RemoteApi(Context context) {
        // The context field read by every method below is neither declared nor assigned in this
        // class, so it comes from BaseCache or one of its ancestors.
        super(context);
    }

    /**
     * Part 1 Main
     */

    public NewsFlashResponse fetchNewsFlash(NewsFlashParams params) {
        // The new MainApi exists only for this call and receives this facade as its second
        // argument; its NewsFlashResponse is returned as is.
        return new MainApi(context, this).getNewsFlash(params);
    }

    /**
     * Methods under the Main heading also reach WorkApi, UserApi and TeamApi, so the class built
     * in the body, not the heading, shows which API a call uses.
     */
    public CommonResponse queryResource(ResourceParams params) {
        // ResourceParams go to WorkApi.deleteMaterial here, while uploadResource sends the same
        // parameter type to updateMaterial.
        return new WorkApi(context, this).deleteMaterial(params);
    }

    public TaskListReponse queryTaskList(TaskListParams params) {
        // TaskListParams feed three targets: getInterviewTaskList here, getReportPlans in
        // queryReporterPlans and getMyPlans in queryReporterPlanList.
        return new WorkApi(context, this).getInterviewTaskList(params);
    }

    public ReporterListBean queryReporterList(CommonParam params) {
        // One of six facade methods returning ReporterListBean; this one reads WorkApi.getAllUsers
        // with a plain CommonParam.
        return new WorkApi(context, this).getAllUsers(params);
    }

    public ClueTypesResponse queryClueTypes(CommonParam params) {
        // The ClueTypesResponse comes straight from WorkApi.getPlanClueTypes; this class adds no
        // caching or conversion of its own.
        return new WorkApi(context, this).getPlanClueTypes(params);
    }

    public BaseResponse queryBaseByParam(CommonParam params) {
        // Returns the BaseResponse of WorkApi.callEmptyPath as is.
        return new WorkApi(context, this).callEmptyPath(params);
    }

    public DeptListResponse queryDeptList(CommonParam params) {
        // Gives a DeptListResponse from getManusDeptList, a different type from the
        // DepartmentResponse of queryDepartments.
        return new WorkApi(context, this).getManusDeptList(params);
    }

    public MainMessageResponse queryMainMessage(CommonParam params) {
        // Only MainApi is involved here; the CommonParam reaches getMainMessages unchanged.
        return new MainApi(context, this).getMainMessages(params);
    }

    public BaseResponse fetchBaseInfo(CommonParam params) {
        // Reaches MainApi.clearAllMessages; fetchBaseData has the same signature but calls
        // markAllRead, so the two cannot be told apart by their parameters.
        return new MainApi(context,this).clearAllMessages(params);
    }

    public BaseResponse fetchBaseData(CommonParam params) {
        // Reaches MainApi.markAllRead with the same CommonParam type that fetchBaseInfo sends to
        // clearAllMessages.
        return new MainApi(context,this).markAllRead(params);
    }

    public ReporterListBean queryReporterSummary(CommonParam params) {
        // Uses getAllReporters, while queryReporterList calls getAllUsers; both return
        // ReporterListBean.
        return new WorkApi(context, this).getAllReporters(params);
    }

    public BaseResponse sendNotice(NoticeParams params) {
        // Reaches MainApi.readNotice with the NoticeParams as given.
        return new MainApi(context, this).readNotice(params);
    }

    public TopicInfoResponse queryTopicInfo(TopicDetailParams params) {
        // TopicDetailParams also feed queryTopicBase, which calls getTopicDetail; this one calls
        // getTopicEditInfo and returns TopicInfoResponse.
        return new WorkApi(context, this).getTopicEditInfo(params);
    }

    public TaskDetailBean queryInterviewTask(InterviewDetailParams params) {
        // InterviewDetailParams reach three targets: getTaskDetail here, getPlanDetail in
        // queryInterviewDetail and deletePlan in saveInterviewDetail.
        return new WorkApi(context, this).getTaskDetail(params);
    }

    public TrafficResponse queryTraffic() {
        // Takes no parameters, so only the context and this instance reach WorkApi.getTrafficways.
        return new WorkApi(context, this).getTrafficways();
    }

    public CheckManusResponse queryCheckManus(CheckListParams params) {
        // Returns the CheckManusResponse from getMyAuditManuscripts for the given CheckListParams.
        return new WorkApi(context, this).getMyAuditManuscripts(params);
    }

    public ManuscriptResponse queryManuscript(ManscriptDetailParams params) {
        // ManscriptDetailParams also go to cancelCheck through fetchManuscriptDetail; this call
        // uses getManuscriptDetail.
        return new WorkApi(context, this).getManuscriptDetail(params);
    }

    public WorkDeptReponse queryWorkDept(CommonParam params) {
        // The WorkDeptReponse from getAllDepts is returned without conversion.
        return new WorkApi(context, this).getAllDepts(params);
    }

    public MusicListResponse queryMusicList(MusicListParams params) {
        // MusicListParams reach four WorkApi methods: getPublicMediaList here, getMyMediaList,
        // getAtMeMediaList and searchMedia in the other MusicListParams methods.
        return new WorkApi(context, this).getPublicMediaList(params);
    }

    public ManusListReponse queryTransferList(TransferListParams params) {
        // One of six facade methods returning ManusListReponse; this one calls getFlowManuscripts
        // with TransferListParams.
        return new WorkApi(context, this).getFlowManuscripts(params);
    }

    public ContentListResponse queryContentList(ContentListParams params) {
        // ContentListParams also go to getSubmitContents through queryContents; this one uses
        // getUserContentList.
        return new WorkApi(context, this).getUserContentList(params);
    }

    public CommonResponse submitMaunsCheck(MaunsCheckParams params) {
        // MaunsCheckParams reach three targets: unpublishContent here, submitContent in
        // checkMaterial and publishContent in checkMaterials.
        return new WorkApi(context, this).unpublishContent(params);
    }

    public ClueListResponse queryClueList(ClueListParams params) {
        // Returns the ClueListResponse of WorkApi.getClueList as is.
        return new WorkApi(context, this).getClueList(params);
    }

    public ReporterPlansResponse queryReporterPlans(TaskListParams params) {
        // Same TaskListParams type as queryTaskList and queryReporterPlanList, here routed to
        // getReportPlans.
        return new WorkApi(context, this).getReportPlans(params);
    }

    public DepartmentResponse queryDepartments() {
        // No parameters; queryDepartmentList returns the same DepartmentResponse type but calls
        // getDeptsForMail.
        return new WorkApi(context, this).getManusDepartments();
    }

    public ManuscriptListResponse queryManuscriptList(ManuscriptListParams params) {
        // ManuscriptListResponse also comes from TeamApi.getManuscriptList in
        // queryTeamManuscripts; this one calls WorkApi.getTopicManuscripts.
        return new WorkApi(context, this).getTopicManuscripts(params);
    }

    public InterviewDetailReponse queryInterviewDetail(InterviewDetailParams params) {
        // Returns InterviewDetailReponse from getPlanDetail, unlike queryInterviewTask, which
        // returns TaskDetailBean from getTaskDetail.
        return new WorkApi(context, this).getPlanDetail(params);
    }

    public MusicListResponse queryMusicPage(MusicListParams params) {
        // Calls getMyMediaList with MusicListParams and gets MusicListResponse; queryUserMaterials
        // calls a method of the same name with UserMaterialParams and gets SourceListResponse.
        return new WorkApi(context, this).getMyMediaList(params);
    }

    public SourceListResponse queryTopicSources(TopicMaterialParams params) {
        // SourceListResponse is also the result type of queryUserMaterials.
        return new WorkApi(context, this).getTopicMaterials(params);
    }

    public ClueDetailResponse queryClueDetail(ClueDetailParams params) {
        // ClueDetailParams also reach getClueEditInfo through queryClueDetailInfo; both return
        // ClueDetailResponse.
        return new WorkApi(context, this).getClueDetail(params);
    }

    public TopicInterviewBean queryTopicInterview(TopicInterviewParams params) {
        // Passes TopicInterviewParams to getTopicInterviewTasks unchanged.
        return new WorkApi(context, this).getTopicInterviewTasks(params);
    }

    public UserAccountListBean requestLoginAccounts(UserLoginParams params) {
        // UserLoginParams also reach UserApi.login through loginUser; this one calls preLogin and
        // returns a UserAccountListBean instead of a LoginBean.
        return new UserApi(context, this).preLogin(params);
    }

    public SourceListResponse queryUserMaterials(UserMaterialParams params) {
        // Reaches getMyMediaList, the same method name queryMusicPage uses, with
        // UserMaterialParams instead.
        return new WorkApi(context, this).getMyMediaList(params);
    }

    public UserAccountListBean requestAccountList(ModifyUserPassParams params) {
        // ModifyUserPassParams go to preChangePassword here and to changePassword in
        // modifyPassword.
        return new UserApi(context, this).preChangePassword(params);
    }

    public CommonResponse uploadResource(ResourceParams params) {
        // Counterpart of queryResource for the same ResourceParams type, here sent to
        // updateMaterial.
        return new WorkApi(context, this).updateMaterial(params);
    }

    /**
     * addTopicContact and addTopicContactAlt both send AddTopicContactParams to TeamApi but reach
     * different methods.
     */
    public BaseResponse addTopicContact(AddTopicContactParams params) {
        // The BaseResponse of addUserContacts is returned as is; the contact data is not checked
        // here.
        return new TeamApi(context, this).addUserContacts(params);
    }

    public TopicListResponse queryTopicList(TopicListParams params) {
        // Returns TopicListResponse from getTopicList unchanged.
        return new WorkApi(context, this).getTopicList(params);
    }

    public UploadResult uploadFileWithCallback(UploadFileParams params, UploadProgressListener listener) {
        // The listener is handed to uploadFastFiles as given; this class neither wraps nor calls
        // it.
        return new WorkApi(context, this).uploadFastFiles(params, listener);
    }

    public RelationPlansResponse queryRelationPlans(RelationTaskListParams params) {
        // Passes RelationTaskListParams to getRelatedPlans.
        return new WorkApi(context, this).getRelatedPlans(params);
    }

    public UserChannelBean queryUserChannels(ChannelListParams params) {
        // ChannelListParams also reach getChannelTree through queryChannels; this one calls
        // getUserChannelList and returns UserChannelBean.
        return new WorkApi(context, this).getUserChannelList(params);
    }

    public CommonResponse updateMaterialTopics(MaterialUpdateTopicsParams params) {
        // Facade and WorkApi method share the name updateMaterialTopics.
        return new WorkApi(context, this).updateMaterialTopics(params);
    }

    public AddrResponse queryAddress(CommonParam param) {
        // Returns the AddrResponse from getReporterMap for a plain CommonParam.
        return new WorkApi(context,this).getReporterMap(param);
    }

    public BaseResponse saveTopic(TopicSaveParams params){
        // Same-named WorkApi method; its BaseResponse comes back unchanged.
        return new WorkApi(context,this).saveTopic(params);
    }

    public ContentItem queryContentItem(MediaDetailsParams params){
        // MediaDetailsParams also go to auditContent through queryMediaDetails; this one calls
        // getContentInfo and returns a ContentItem.
        return new WorkApi(context,this).getContentInfo(params);
    }

    public BaseResponse submitManusCheck(ManusCheckParams params){
        // Takes ManusCheckParams to checkManuscript; submitMaunsCheck, spelled with "Mauns", takes
        // MaunsCheckParams to unpublishContent instead.
        return new WorkApi(context,this).checkManuscript(params);
    }

    public CommonResponse checkMaterial(MaunsCheckParams params){
        // checkMaterial and checkMaterials differ only by a trailing s and share MaunsCheckParams,
        // but call submitContent and publishContent respectively.
        return new WorkApi(context,this).submitContent(params);
    }

    public CommonResponse transmitManus(ManusTransmitParams params){
        // Sends ManusTransmitParams to addTransmit.
        return new WorkApi(context,this).addTransmit(params);
    }

    public BaseResponse uploadQuickPhoto(UploadQuickPhotoParams params, UploadProgressListener listener){
        // UploadQuickPhotoParams go to uploadContentPictures here and to uploadQuickPhotos in
        // uploadQuickPhotoAsync; both pass the listener through.
        return new WorkApi(context,this).uploadContentPictures(params,listener);
    }

    public BaseResponse fetchManuscriptDetail(ManscriptDetailParams params){
        // Reaches WorkApi.cancelCheck with ManscriptDetailParams and returns its BaseResponse.
        return new WorkApi(context,this).cancelCheck(params);
    }

    public CmsCommonCheckListResponse queryCmsCheckPersons(CmsCheckPersonParams params){
        // CmsCheckPersonParams also reach getUsersByAccessCode through queryCmsCheckList; this one
        // calls getCommonCheckUsers.
        return new WorkApi(context,this).getCommonCheckUsers(params);
    }

    public BaseResponse cancelFinal(CancelFinalParams params){
        // Same-named WorkApi method, given CancelFinalParams as is.
        return new WorkApi(context,this).cancelFinal(params);
    }

    public DepartmentResponse queryDepartmentList(){
        // No parameters; reaches getDeptsForMail, while queryDepartments calls getManusDepartments
        // for the same result type.
        return new WorkApi(context,this).getDeptsForMail();
    }

    public ShareResponse shareContent(ShareParams params){
        // Calls getShareTasks and returns a ShareResponse; commitShare is the one that reaches
        // addShare.
        return new WorkApi(context,this).getShareTasks(params);
    }

    public BaseResponse editContent(EditParams params){
        // EditParams also go to saveEditorContent through editTask; this one calls saveEditor and
        // returns BaseResponse rather than CommonResponse.
        return new WorkApi(context,this).saveEditor(params);
    }

    public DiffchannelsResponse queryDiffChannels(DiffchannelsParams params){
        // Returns DiffchannelsResponse from getDiffChannels as is.
        return new WorkApi(context,this).getDiffChannels(params);
    }

    public MusicListResponse queryMusicSearch(MusicListParams params){
        // Third MusicListParams method, reaching getAtMeMediaList.
        return new WorkApi(context,this).getAtMeMediaList(params);
    }

    public CommonResponse revokeTask(RevokeParams params){
        // RevokeParams go to revokeDispense.
        return new WorkApi(context,this).revokeDispense(params);
    }

    public MusicTagListResponse queryMusicTags(MusicTagParams params){
        // MusicTagParams go to getPublicTags here and to getMyTags in queryMusicTagList.
        return new WorkApi(context,this).getPublicTags(params);
    }

    public IssueCloumnResponse issueChannelColumn(IssueChannelCloumnParams params){
        // Returns the IssueCloumnResponse of getColumnsByUser for the given channel column
        // parameters.
        return new WorkApi(context,this).getColumnsByUser(params);
    }

    public CommonResponse issueManus(IssueManusParams params){
        // IssueManusParams go to signManuscript; issueManusToCms uses a separate parameter type
        // and distributeContent.
        return new WorkApi(context,this).signManuscript(params);
    }

    public CommonResponse issueManusToCms(IssueManusCmsParams params){
        // Reaches distributeContent with IssueManusCmsParams.
        return new WorkApi(context,this).distributeContent(params);
    }

    public BaseResponse commitShare(CommitShareParams params){
        // Sends CommitShareParams to addShare.
        return new WorkApi(context,this).addShare(params);
    }

    public PassOnResponse passOnManus(PassOnParams params){
        // Returns PassOnResponse from getOperationsList; the CMS variant, queryCmsCirculation,
        // returns CmsPassOnResponse instead.
        return new WorkApi(context,this).getOperationsList(params);
    }

    public ManusListReponse queryMyManus(MyMaunsParams params){
        // Each of the five manuscript list methods from here on takes its own parameter type and
        // reaches a different WorkApi list method.
        return new WorkApi(context,this).getUserManuscripts(params);
    }

    public ManusListReponse queryDeptManus(DeptMaunsParams params){
        return new WorkApi(context,this).getDeptManuscripts(params);
    }

    public ManusListReponse queryPublicManus(PublicMaunsParams params){
        return new WorkApi(context,this).getPublicManuscripts(params);
    }

    public ManusListReponse queryRelatedManus(RelationMaunsParams params){
        // Reaches getRelatedManuscripts with RelationMaunsParams.
        return new WorkApi(context,this).getRelatedManuscripts(params);
    }

    public ManusListReponse queryRemindManus(RemindMeMaunsParams params){
        // Reaches getRemindMeManuscripts with RemindMeMaunsParams.
        return new WorkApi(context,this).getRemindMeManuscripts(params);
    }

    public DispenseRecordResponse queryIssueRecords(IssueRecordParams params){
        // Returns DispenseRecordResponse from getDispenseRecords.
        return new WorkApi(context,this).getDispenseRecords(params);
    }

    public IssueChannelResponse queryIssueChannels(IssueChannelParams params){
        // Returns IssueChannelResponse from getAvailableChannels.
        return new WorkApi(context,this).getAvailableChannels(params);
    }

    public ReporterPlansResponse queryReporterPlanList(TaskListParams params){
        // Third TaskListParams method, here reaching getMyPlans.
        return new WorkApi(context,this).getMyPlans(params);
    }

    public BaseResponse updateInterviewState(InterviewStateParams params){
        // InterviewStateParams go to editPlanState.
        return new WorkApi(context,this).editPlanState(params);
    }

    public BaseResponse receiveInterview(InterviewReceiveParams params){
        // InterviewReceiveParams go to confirmReceive.
        return new WorkApi(context,this).confirmReceive(params);
    }

    public ReporterListBean queryCheckers(CheckerListParam params){
        // Takes CheckerListParam, singular Param, to getAuditUsers and returns ReporterListBean.
        return new WorkApi(context,this).getAuditUsers(params);
    }

    public BaseResponse addTask(AddTaskParams params){
        // AddTaskParams go to addInterviewTask.
        return new WorkApi(context, this).addInterviewTask(params);
    }

    public BaseResponse saveInterviewDetail(InterviewDetailParams params){
        // Calls WorkApi.deletePlan with InterviewDetailParams and returns its BaseResponse.
        return new WorkApi(context,this).deletePlan(params);
    }

    public BaseResponse finishInterview(InterviewFinishParams params){
        // InterviewFinishParams go to finishPlan.
        return new WorkApi(context,this).finishPlan(params);
    }

    public BaseResponse saveInterview(InterviewSaveParams params){
        // InterviewSaveParams go to savePlan.
        return new WorkApi(context,this).savePlan(params);
    }

    public TaskDetailReponse queryTaskDetail(TaskDetailParams params){
        // Returns TaskDetailReponse from getTaskRelatedDetail, a different type from the
        // TaskDetailBean of queryInterviewTask.
        return new WorkApi(context,this).getTaskRelatedDetail(params);
    }

    public TopicBaseBean queryTopicBase(TopicDetailParams params){
        // Second TopicDetailParams method, here returning TopicBaseBean from getTopicDetail.
        return new WorkApi(context,this).getTopicDetail(params);
    }

    public BaseResponse deleteTopic(TopicDeleteParams params){
        // Same-named WorkApi method with TopicDeleteParams.
        return new WorkApi(context,this).deleteTopic(params);
    }

    public BaseResponse checkTopic(TopicCheckParams params){
        // Same-named WorkApi method with TopicCheckParams.
        return new WorkApi(context,this).checkTopic(params);
    }

    public BaseResponse deleteClueDetail(ClueDetailDeleteParams params){
        // ClueDetailDeleteParams go to deleteClue.
        return new WorkApi(context,this).deleteClue(params);
    }

    public ClueDetailResponse queryClueDetailInfo(ClueDetailParams params){
        // Uses getClueEditInfo, while queryClueDetail calls getClueDetail with the same parameter
        // type.
        return new WorkApi(context,this).getClueEditInfo(params);
    }

    public ClueAttachResponse uploadClueAttachment(UploadClueAttackesParams params, UploadProgressListener listener){
        // The listener is passed to uploadClueAttachments unchanged; the result is a
        // ClueAttachResponse.
        return new WorkApi(context,this).uploadClueAttachments(params,listener);
    }

    public BaseResponse deleteClueAttachment(DeleteClueAttackesParams params){
        // Same-named WorkApi method with DeleteClueAttackesParams.
        return new WorkApi(context,this).deleteClueAttachment(params);
    }

    public BaseResponse saveClue(SaveClueParams params){
        // Same-named WorkApi method with SaveClueParams.
        return new WorkApi(context,this).saveClue(params);
    }

    public GetOrgContactsResult queryOrgContacts(CommonParam params){
        // Returns GetOrgContactsResult from getOrgContacts for a plain CommonParam.
        return new WorkApi(context,this).getOrgContacts(params);
    }

    /**
     * Part 3 User
     */

    public LoginBean loginByAccount(UserLoginByAccountParams params) {
        // loginByAccount and loginUser both return LoginBean but take different parameter types
        // and reach different UserApi methods.
        return new UserApi(context, this).loginByAccount(params);
    }

    public LoginBean loginUser(UserLoginParams params) {
        // Reaches UserApi.login with the same UserLoginParams type that requestLoginAccounts sends
        // to preLogin.
        return new UserApi(context, this).login(params);
    }

    public BaseResponse operateUserLocation(UserOperateLocationParams params) {
        // Reaches UserApi.closeLocation with UserOperateLocationParams.
        return new UserApi(context, this).closeLocation(params);
    }

    public BaseResponse updateReportLocation(UpdateReportLocationParams params) {
        // Reaches UserApi.addLocation with UpdateReportLocationParams.
        return new UserApi(context, this).addLocation(params);
    }

    public BaseResponse setLocationTime(UserSetLocationTimeParams params) {
        // Reaches UserApi.updateTimePeriod.
        return new UserApi(context, this).updateTimePeriod(params);
    }

    public UserInfoBean queryPersonalInfo(GetPersonalInformationParams params) {
        // Returns UserInfoBean from getPersonalInformation.
        return new UserApi(context, this).getPersonalInformation(params);
    }

    public CommonResponse logout(LogoutParams params) {
        // Returns the CommonResponse of UserApi.logout; this class clears nothing itself.
        return new UserApi(context, this).logout(params);
    }

    public UpdateHeadBean uploadHeadImage(UpdateHeadImgParams params, UploadProgressListener listener) {
        // The listener goes to UserApi.uploadHeadImage unchanged.
        return new UserApi(context, this).uploadHeadImage(params, listener);
    }

    public BaseResponse startModifyPassword(StartModifyUserPassParams params) {
        // Password change uses three UserApi calls in this class: preChangePassword,
        // startChangePassword here and changePassword; this class enforces no order among them.
        return new UserApi(context, this).startChangePassword(params);
    }

    public BaseResponse modifyPassword(ModifyUserPassParams params) {
        // Takes the ModifyUserPassParams type also used by requestAccountList.
        return new UserApi(context, this).changePassword(params);
    }

    public CheckFirstLoginReponse checkFirstLogin(CheckFirstLoginParams params) {
        // Returns CheckFirstLoginReponse from checkFirstLogin.
        return new UserApi(context, this).checkFirstLogin(params);
    }

    public BaseResponse sendVerifyCode(SendVerifyCodeParams params) {
        // Reaches UserApi.sendVerifyCode; checkVerifyCode uses its own parameter type.
        return new UserApi(context, this).sendVerifyCode(params);
    }

    public BaseResponse checkVerifyCode(CheckVerifyCodeParams params) {
        // Reaches UserApi.checkVerifyCode with CheckVerifyCodeParams.
        return new UserApi(context, this).checkVerifyCode(params);
    }

    /**
     * This is the only method with a boolean result and the only one taking a
     * DownloadProgressListener rather than an upload listener. The file path, URL and listener go to
     * UserApi as given; nothing is checked here.
     */
    public boolean downloadFile(String filePath,String url,DownloadProgressListener listener){
        return new UserApi(context,this).downloadFile(filePath,url,listener);
    }

    public SiteListBean querySiteList(BaseParam param) {
        // Takes a plain BaseParam to getPermissionSites and returns SiteListBean.
        return new WorkApi(context,this).getPermissionSites(param);
    }

    public ChannelBean queryChannels(ChannelListParams param) {
        // Second ChannelListParams method, here returning ChannelBean from getChannelTree.
        return new WorkApi(context,this).getChannelTree(param);
    }

    public ResidueTimeResponse queryResidueTime(ResidueParams params) {
        // Uses TeamApi even though ResidueParams comes from the work parameter package.
        return new TeamApi(context,this).getResidueTime(params);
    }

    public BaseResponse addGroupMember(AddGroupMemberParams params) {
        // AddGroupMemberParams go to TeamApi.addTaskExecutor.
        return new TeamApi(context,this).addTaskExecutor(params);
    }

    public BaseResponse deleteTaskMain(DelTaskMainParams params){
        // DelTaskMainParams go to TeamApi.delTaskExecutor; deleteTask is a separate WorkApi call.
        return new TeamApi(context,this).delTaskExecutor(params);
    }

    public CommonResponse modifyGroupName(ModifyGroupNameParams params){
        // Returns the CommonResponse of TeamApi.updateTeam.
        return new TeamApi(context,this).updateTeam(params);
    }

    public BaseResponse addTopicContactAlt(AddTopicContactParams params){
        // Reaches TeamApi.delUserContacts with the same AddTopicContactParams type that
        // addTopicContact sends to addUserContacts.
        return new TeamApi(context,this).delUserContacts(params);
    }

    public ReporterListBean queryTopContacts(GetTopContactParams params){
        // Returns ReporterListBean from TeamApi.getUserContacts.
        return new TeamApi(context,this).getUserContacts(params);
    }

    public BaseResponse createTeamTask(CreatTeamTaskParams params){
        // CreatTeamTaskParams go to TeamApi.saveTask.
        return new TeamApi(context,this).saveTask(params);
    }

    public ManuscriptListResponse queryTeamManuscripts(TeamManuscriptListParams params){
        // Returns ManuscriptListResponse from TeamApi, the same type queryManuscriptList gets from
        // WorkApi.
        return new TeamApi(context,this).getManuscriptList(params);
    }

    public ImSourceListResponse queryTeamMaterials(TeamMaterialParams params){
        // Returns ImSourceListResponse from TeamApi.getAttachList.
        return new TeamApi(context,this).getAttachList(params);
    }

    public UploadMaterialResult uploadTeamMaterial(UploadTeamMaterialParams params, UploadProgressListener listener){
        // The listener goes to TeamApi.uploadTeamMaterial unchanged.
        return new TeamApi(context,this).uploadTeamMaterial(params,listener);
    }

    public BaseResponse uploadFile(UploadFileParams params){
        // Takes no listener and reaches deleteUploadedPic, unlike the two other UploadFileParams
        // methods, which upload with a listener.
        return new WorkApi(context,this).deleteUploadedPic(params);
    }

    public BaseResponse submitNews(NewsParams params){
        // Same-named WorkApi method with NewsParams.
        return new WorkApi(context,this).submitNews(params);
    }

    public UploadFileResponse uploadFiles(FilesParams params, UploadProgressListener listener){
        // FilesParams and the listener go to uploadNewMedia; the result is an UploadFileResponse.
        return new WorkApi(context,this).uploadNewMedia(params,listener);
    }

    public CommonResponse uploadManusMaterial(UploadManusMaterialParams params){
        // Takes no listener; UploadManusMaterialParams go to uploadManuscriptMaterial.
        return new WorkApi(context,this).uploadManuscriptMaterial(params);
    }

    public ContentListResponse queryContents(ContentListParams params){
        // Second ContentListParams method, here reaching getSubmitContents.
        return new WorkApi(context,this).getSubmitContents(params);
    }

    public SiteInfoResponse querySiteInfo(SiteParams params){
        // Returns SiteInfoResponse from getSiteInfo.
        return new WorkApi(context,this).getSiteInfo(params);
    }

    public ContentItem queryDetail(DetailParams params){
        // Returns a ContentItem from getContentDetail, the same type queryContentItem gets from
        // getContentInfo.
        return new WorkApi(context,this).getContentDetail(params);
    }

    public CommonResponse checkMaterials(MaunsCheckParams params){
        // Third MaunsCheckParams method, here reaching publishContent.
        return new WorkApi(context,this).publishContent(params);
    }

    public ReporterListBean queryMapReporters(MapParams params){
        // Returns ReporterListBean from getReporterPositions for the given MapParams.
        return new WorkApi(context,this).getReporterPositions(params);
    }

    public CommonResponse editTask(EditParams params){
        // Returns the CommonResponse of saveEditorContent for EditParams.
        return new WorkApi(context,this).saveEditorContent(params);
    }

    public UploadResponse uploadFileWithProgress(UploadFileParams params, UploadProgressListener listener){
        // Calls uploadPhotos with UploadFileParams and gets UploadResponse; uploadPhoto calls a
        // method of the same name with UploadPhotoParams and gets UploadMatarialResponse.
        return new WorkApi(context,this).uploadPhotos(params,listener);
    }

    public ContentExtendedInfoResponse queryContentExtended(SiteIdParams params){
        // Reaches MainApi.getContentExtendedInfo with SiteIdParams.
        return new MainApi(context,this).getContentExtendedInfo(params);
    }

    public VersionUpdateResult checkAppVersion(AppVersionParams params){
        // Returns VersionUpdateResult from MainApi.getVersionUpdate.
        return new MainApi(context, this).getVersionUpdate(params);
    }

    public NewMediaNumberResponse queryNewMediaNumber(NewMediaNumParams params){
        // Returns NewMediaNumberResponse from getMediaNumbers.
        return new WorkApi(context, this).getMediaNumbers(params);
    }

    public NewMediaNumListResponse queryNewMediaList(NewMediaListParams params){
        // Returns NewMediaNumListResponse from getNewMediaList.
        return new WorkApi(context,this).getNewMediaList(params);
    }

    public CommonResponse queryMediaDetails(MediaDetailsParams params){
        // Reaches WorkApi.auditContent with MediaDetailsParams and returns a CommonResponse.
        return new WorkApi(context,this).auditContent(params);
    }

    public UploadMatarialResponse uploadPhoto(UploadPhotoParams params,UploadProgressListener listener){
        // Second uploadPhotos call in this class, with UploadPhotoParams and the listener passed
        // through.
        return new WorkApi(context,this).uploadPhotos(params,listener);
    }

    public BaseResponse uploadQuickPhotoAsync(UploadQuickPhotoParams params, UploadProgressListener listener){
        // Returns whatever uploadQuickPhotos returns, as a BaseResponse, directly to the caller.
        return new WorkApi(context,this).uploadQuickPhotos(params,listener);
    }

    public BaseResponse reviewCms(CmsReviewParams params){
        // CmsReviewParams go to reviewContent and return BaseResponse.
        return new WorkApi(context,this).reviewContent(params);
    }

    public CommonResponse checkCmsManus(CmsManusCheckParams params){
        // CmsManusCheckParams go to refuseContent and return CommonResponse.
        return new WorkApi(context,this).refuseContent(params);
    }

    public CmsPassOnResponse queryCmsCirculation(CmsCirculationParams params){
        // Returns CmsPassOnResponse from getCirculationRecords.
        return new WorkApi(context, this).getCirculationRecords(params);
    }

    public CmsCheckListResponse queryCmsCheckList(CmsCheckPersonParams params){
        // Second CmsCheckPersonParams method, here reaching getUsersByAccessCode.
        return new WorkApi(context,this).getUsersByAccessCode(params);
    }

    public BaseResponse giveBackTask(GiveBackParams params){
        // GiveBackParams go to giveBackManuscript.
        return new WorkApi(context,this).giveBackManuscript(params);
    }

    public ReporterListBean giveBackToPerson(GiveBackPersonParams params){
        // Returns ReporterListBean from getBasicUsers for GiveBackPersonParams.
        return new WorkApi(context,this).getBasicUsers(params);
    }

    public BaseResponse deleteTask(DeleteTaskParams params){
        // DeleteTaskParams go to WorkApi.deletePlanTask.
        return new WorkApi(context,this).deletePlanTask(params);
    }

    public LiveListResponse queryLiveList(LiveListParams params){
        // Returns LiveListResponse from getMyLiveList.
        return new WorkApi(context,this).getMyLiveList(params);
    }

    public LiveDetailResponse saveLive(SaveLiveParams params){
        // Returns LiveDetailResponse, the same type queryLiveDetail returns.
        return new WorkApi(context,this).saveLive(params);
    }

    public LiveDetailResponse queryLiveDetail(LiveDetailParams params){
        // Reaches getLiveDetail with LiveDetailParams.
        return new WorkApi(context,this).getLiveDetail(params);
    }

    public CommonResponse updateLive(UpdateLiveParams params){
        // Returns the CommonResponse of updateLive.
        return new WorkApi(context,this).updateLive(params);
    }

    public CanLiveResponse checkCanLive(CheckCanLiveParams params){
        // Returns CanLiveResponse from checkCanLive.
        return new WorkApi(context,this).checkCanLive(params);
    }

    public CommonResponse cutOffLive(CutOffLiveParams params){
        // Returns the CommonResponse of cutOffLive.
        return new WorkApi(context,this).cutOffLive(params);
    }

    public MusicTagListResponse queryMusicTagList(MusicTagParams params){
        // Second MusicTagParams method, here reaching getMyTags.
        return new WorkApi(context,this).getMyTags(params);
    }

    public MusicListResponse queryMusicPlaylist(MusicListParams params){
        // Fourth MusicListParams method, here reaching searchMedia.
        return new WorkApi(context,this).searchMedia(params);
    }

    public TeamTaskListData queryTeamTasks(TeamTaskListParams params){
        // Uses WorkApi, not TeamApi, even though TeamTaskListParams come from the im parameter
        // package.
        return new WorkApi(context,this).getTeamTaskList(params);
    }

    public CommonResponse setTeamTop(TeamSetTopParams params){
        // TeamSetTopParams go to WorkApi.setTeamTaskTop.
        return new WorkApi(context,this).setTeamTaskTop(params);
    }

    public PaperReturnResponse returnPaper(PaperReturnParam params){
        // Returns PaperReturnResponse from getPaperReturnPics.
        return new WorkApi(context,this).getPaperReturnPics(params);
    }
}
