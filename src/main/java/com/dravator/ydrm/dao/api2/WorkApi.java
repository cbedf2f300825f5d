/*
 * Wraps each work-module server endpoint in one method. Each method builds a fresh
 * TokenAwareClient from a fixed relative path and the clientFactory handed up to BaseApi. It then
 * calls request with the expected response class, an HttpMethod and the parameter object's map,
 * and returns whatever the client maps the reply to. The class keeps no state between calls; every
 * client is built from the same inherited clientFactory. Plain calls send only the map by POST or
 * GET, while uploads use POSTFILE and add values from client.param for files, an optional cover,
 * extra JSON and an UploadProgressListener. Several endpoints are reached by more than one method
 * with different parameter or response types.
 */
package com.dravator.ydrm.dao.api2;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.net.api.BaseApi;
import com.dravator.ydrm.common.http.ClientFactory;
import com.dravator.ydrm.common.http.RequestTypes;
import com.dravator.ydrm.common.http.RequestTypes.HttpMethod;
import com.dravator.ydrm.common.request.RequestFactory.MultipartBuilder.UploadProgressListener;
import com.dravator.ydrm.dao.client.TokenAwareClient;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.im.TeamSetTopParams;
import com.dravator.ydrm.dao.model.params.im.TeamTaskListParams;
import com.dravator.ydrm.dao.model.params.main.MediaDetailsParams;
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
import com.dravator.ydrm.dao.model.response.im.TeamTaskListData;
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

import java.io.File;
import java.util.List;

/**
 * Declares no fields, and each method builds and drops its own client, so the methods do not
 * depend on one another or on the order in which they are called.
 */
public class WorkApi extends BaseApi {
    /**
     * Context and clientFactory go straight to BaseApi, and every method below passes the
     * inherited clientFactory into a new client. The factory given here is therefore the one all
     * requests of this instance are built from.
     */
    public WorkApi(Context context, ClientFactory clientFactory) {
        super(context, clientFactory);
    }


    /**
     * POSTs param.getMap() to the group API's reporter-position path and reads the reply as
     * ReporterListBean. getAllReporters, getAllUsers, getAuditUsers and getBasicUsers also return
     * ReporterListBean, each from its own path.
     */
    public ReporterListBean getReporterPositions(MapParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbGroupApi/center/map/reporterPosition", clientFactory)
                .request(ReporterListBean.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Same POST pattern as getReporterPositions, but against the config API's map path, taking a
     * CommonParam and reading the reply as AddrResponse instead.
     */
    public AddrResponse getReporterMap(CommonParam param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbConfigApi/center/map/getReporterMap", clientFactory)
                .request(AddrResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Reaches the same manusDeptList path as getManusDepartments, but by POST with the caller's
     * map and parsed as DeptListResponse. getManusDepartments uses GET, a freshly constructed
     * CommonParam and DepartmentResponse.
     */
    public DeptListResponse getManusDeptList(CommonParam param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbEditorApi/manuscript/manusDeptList", clientFactory)
                .request(DeptListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Overload taken when the argument's declared type is UserMaterialParams: it hits
     * queryMyMediaListWithoutType and returns SourceListResponse. The MusicListParams overload
     * hits queryMyMediaList and returns MusicListResponse. Java fixes the choice at compile time
     * from the static argument type.
     */
    public SourceListResponse getMyMediaList(UserMaterialParams param) {
        return new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/queryMyMediaListWithoutType", clientFactory)
                .request(SourceListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs the map to the plan API's clue-type path. The ClueTypesResponse class passed to
     * request decides how the reply is read.
     */
    public ClueTypesResponse getPlanClueTypes(CommonParam param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/clue/planClueTypes", clientFactory)
                .request(ClueTypesResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Uses the dis server/ prefix, as revokeDispense does. getDispenseRecords,
     * getAvailableChannels, getColumnsByUser and getPaperReturnPics all sit under dis/api/
     * instead.
     */
    public DiffchannelsResponse getDiffChannels(DiffchannelsParams param) {
        return new TokenAwareClient("mtwgateway/dis/server/diffchannels", clientFactory)
                .request(DiffchannelsResponse.class, HttpMethod.POST, param.getMap());
    }


    public BaseResponse callEmptyPath(CommonParam param) {
        return new TokenAwareClient("", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Builds a POSTFILE request to the content API with param.getMap() as the base. The file path
     * list goes under files, an optional cover file under coverImgFile and the listener under
     * call. The path list is handed to client.param as it is; only the cover is conditional.
     */
    public BaseResponse uploadContentPictures(UploadQuickPhotoParams param, UploadProgressListener call) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/contentapi/server/content/saveContentPicList",
                clientFactory);
        // The whole list from getFilePaths is wrapped in a single RequestParam under one key,
        // files, rather than one param per picture.
        RequestTypes.RequestParam paramsFile = client.param("files", param.getFilePaths());
        RequestTypes.RequestParam coverImgFile = null;
        // TextUtils.isEmpty is true for both null and a zero-length string, so a cover is attached
        // only when a non-empty path was set. For example, getCoverImgFile() returning null leaves
        // coverImgFile null, and the shorter request below is sent.
        if (!TextUtils.isEmpty(param.getCoverImgFile())) {
            // Constructing a File does not touch the disk, so a path that names no existing file
            // is not detected at this point.
            coverImgFile = client.param("coverImgFile", new File(param.getCoverImgFile()));
        }
        // The progress listener travels as an ordinary request parameter under the key call, in
        // the same varargs list as the file parameters.
        RequestTypes.RequestParam callParam = client.param("call", call);
        // The two request calls keep a null cover out of the varargs list. With a cover the extras
        // are files, coverImgFile, call; without one they are files, call.
        if (coverImgFile != null) {
            return client.request(BaseResponse.class, HttpMethod.POSTFILE, param.getMap(), paramsFile, coverImgFile, callParam);
        } else {
            return client.request(BaseResponse.class, HttpMethod.POSTFILE, param.getMap(), paramsFile, callParam);
        }
    }

    /**
     * Takes no argument, so the GET carries only what a default-constructed CommonParam puts in
     * its map.
     */
    public DepartmentResponse getManusDepartments() {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/manusDeptList", clientFactory)
                .request(DepartmentResponse.class, HttpMethod.GET, new CommonParam().getMap());
    }

    /**
     * Same no-argument GET pattern as getManusDepartments, parsed into the same
     * DepartmentResponse, but sent to the config API's mail department path.
     */
    public DepartmentResponse getDeptsForMail() {
        return new TokenAwareClient("mtwgateway/rmcbConfigApi/center/mail/showDepts", clientFactory)
                .request(DepartmentResponse.class, HttpMethod.GET, new CommonParam().getMap());
    }

    /**
     * POSTs the DeleteTaskParams map to delPlanTask. deletePlan further down posts to delPlan with
     * InterviewDetailParams instead.
     */
    public BaseResponse deletePlanTask(DeleteTaskParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/delPlanTask", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs a CommonParam map to the mail list path and reads the reply as GetOrgContactsResult.
     * The maliList segment is sent exactly as written, so editing it changes which endpoint is
     * called.
     */
    public GetOrgContactsResult getOrgContacts(CommonParam param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbConfigApi/center/mail/maliList", clientFactory)
                .request(GetOrgContactsResult.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs ManscriptDetailParams to the manuscript detail path. cancelCheck takes the same
     * parameter type but posts it to cancleCheck.
     */
    public ManuscriptResponse getManuscriptDetail(ManscriptDetailParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/detail", clientFactory)
                .request(ManuscriptResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * One of six methods returning ManusListReponse, with getPublicManuscripts,
     * getUserManuscripts, getFlowManuscripts, getRelatedManuscripts and getRemindMeManuscripts.
     * Each pairs a different path with its own parameter class.
     */
    public ManusListReponse getDeptManuscripts(DeptMaunsParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/deptManuscriptList", clientFactory)
                .request(ManusListReponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs CheckListParams to myAudit and reads the reply as CheckManusResponse, not the
     * ManusListReponse that the other manuscript lists use.
     */
    public CheckManusResponse getMyAuditManuscripts(CheckListParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/myAudit", clientFactory)
                .request(CheckManusResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs the IssueRecordParams map to dis/api/dispenseRecord and reads the reply as
     * DispenseRecordResponse.
     */
    public DispenseRecordResponse getDispenseRecords(IssueRecordParams param) {
        return new TokenAwareClient("mtwgateway/dis/api/dispenseRecord", clientFactory)
                .request(DispenseRecordResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Uploads to the editor API's manuscript upload path and returns UploadResponse; the
     * UploadPhotoParams overload goes to the avm batch path instead. Returns null without ever
     * calling request when getFilePaths() is null or empty, so callers see null for that case.
     */
    public UploadResponse uploadPhotos(UploadFileParams param, UploadProgressListener call) {
        TokenAwareClient client = new TokenAwareClient(
                "mtwgateway/rmcbEditorApi/manuscript/upload", clientFactory);
        // The list is read once and checked before any param is built. For example, a list of zero
        // paths returns null here and client.param is never reached.
        List<String> filePaths = param.getFilePaths();
        if (filePaths == null || filePaths.isEmpty())
            return null;
        RequestTypes.RequestParam paramsFile = client.param("files", filePaths);
        // The listener is wrapped under the key call, the same way as in every other upload here,
        // and passed after the files.
        RequestTypes.RequestParam callParam = client.param("call", call);

        return client
                .request(UploadResponse.class, HttpMethod.POSTFILE, param.getMap(), paramsFile, callParam);
    }

    /**
     * POSTs PassOnParams to OperationsList and reads PassOnResponse. The capital O in the path
     * segment is sent as written.
     */
    public PassOnResponse getOperationsList(PassOnParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbEditorApi/manuscript/OperationsList", clientFactory)
                .request(PassOnResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs IssueChannelParams to dis/api/getAvailableChannelList and reads the reply as
     * IssueChannelResponse.
     */
    public IssueChannelResponse getAvailableChannels(IssueChannelParams param) {
        return new TokenAwareClient("mtwgateway/dis/api/getAvailableChannelList", clientFactory)
                .request(IssueChannelResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Posts the same EditParams to the same editorSave path as saveEditorContent. The two differ
     * only in reading the reply as BaseResponse here and as CommonResponse there.
     */
    public BaseResponse saveEditor(EditParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/editorSave", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    //图集
    public BaseResponse uploadQuickPhotos(UploadQuickPhotoParams param, UploadProgressListener call) {
        // Unlike the other uploads, the base map is taken from a new CommonParam, not from param.
        // Data in param reaches the server only through getFilePaths, getPicParams and
        // getCoverImgFile.
        String url = "mtwgateway/rmcbEditorApi/manuscript/uploadImags";
        TokenAwareClient client = new TokenAwareClient(url, clientFactory);
        RequestTypes.RequestParam paramsFile = client.param("files", param.getFilePaths());
        // getPicParams is sent as its own parameter under paramJson and is placed first in the
        // varargs, ahead of the files. The order built here is the order handed to the client.
        RequestTypes.RequestParam paramsJson = client.param("paramJson", param.getPicParams());
        RequestTypes.RequestParam coverImgFile = null;
        // Same cover rule as uploadContentPictures: a cover is attached only when
        // getCoverImgFile() is neither null nor empty.
        if (!TextUtils.isEmpty(param.getCoverImgFile())) {
            coverImgFile = client.param("coverImgFile", new File(param.getCoverImgFile()));
        }
        RequestTypes.RequestParam callParam = client.param("call", call);

        // With a cover the extras are paramJson, files, coverImgFile, call; without one they are
        // paramJson, files, call.
        if (coverImgFile != null) {
            return client.request(BaseResponse.class, HttpMethod.POSTFILE, new CommonParam().getMap(),
                    paramsJson, paramsFile, coverImgFile, callParam);
        } else {
            return client.request(BaseResponse.class, HttpMethod.POSTFILE, new CommonParam().getMap(),
                    paramsJson, paramsFile, callParam);
        }
    }

    /**
     * POSTs to task/saveOnePlan, the same path savePlan uses. This method sends the
     * UploadManusMaterialParams map and reads CommonResponse, while savePlan sends
     * InterviewSaveParams and reads BaseResponse.
     */
    public CommonResponse uploadManuscriptMaterial(UploadManusMaterialParams param) {
        return new TokenAwareClient("mtwgateway/rmcbPlanApi/center/task/saveOnePlan", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs ShareParams to shareTaskList and reads ShareResponse. addShare posts CommitShareParams
     * to a separate addShare path.
     */
    public ShareResponse getShareTasks(ShareParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbEditorApi/manuscript/shareTaskList", clientFactory)
                .request(ShareResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs PublicMaunsParams to pubManuscriptList; the reply uses the shared ManusListReponse
     * type.
     */
    public ManusListReponse getPublicManuscripts(PublicMaunsParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbEditorApi/manuscript/pubManuscriptList", clientFactory)
                .request(ManusListReponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs MyMaunsParams to userManuscriptList and reads the shared ManusListReponse type.
     */
    public ManusListReponse getUserManuscripts(MyMaunsParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbEditorApi/manuscript/userManuscriptList", clientFactory)
                .request(ManusListReponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs TransferListParams to flowManuscriptList, reading the shared ManusListReponse type.
     */
    public ManusListReponse getFlowManuscripts(TransferListParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbEditorApi/manuscript/flowManuscriptList", clientFactory)
                .request(ManusListReponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Picks the path from param.isInterview() and sends the same map either way. Both replies are
     * read as ManusListReponse, so the flag changes only the endpoint.
     */
    public ManusListReponse getRelatedManuscripts(RelationMaunsParams param) {
        boolean isInterview = param.isInterview();
        // For example, isInterview() true sends to getInterviewManuList and false sends to
        // getTopicManuList. The flag is read once, before the client is built.
        String url = isInterview ? "mtwgateway/rmcbEditorApi/manuscript/getInterviewManuList" : "mtwgateway/rmcbEditorApi/manuscript/getTopicManuList";
        return new TokenAwareClient(url, clientFactory)
                .request(ManusListReponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Sends one file under the singular key file, plus an optional cover under covers, to the fast
     * newMedia path with param.getMap() as the base, and reads UploadFileResponse.
     */
    public UploadFileResponse uploadNewMedia(FilesParams param, UploadProgressListener call) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/fast/newMedia", clientFactory);
        RequestTypes.RequestParam paramsFile = client.param("file", param.getFile());
        RequestTypes.RequestParam paramsCover = null;
        // The cover is included whenever getCover() is non-null. Unlike the picture uploads, no
        // empty-string check is made here.
        if (param.getCover() != null) {
            paramsCover = client.param("covers", param.getCover());
        }

        RequestTypes.RequestParam callParam = client.param("call", call);
        // With a cover the extras are file, covers, call; otherwise they are file, call.
        if (paramsCover != null) {
            return client.request(UploadFileResponse.class, HttpMethod.POSTFILE, param.getMap(), paramsFile, paramsCover, callParam);
        } else {
            return client.request(UploadFileResponse.class, HttpMethod.POSTFILE, param.getMap(), paramsFile, callParam);
        }

    }

    /**
     * POSTs NewsParams to fast/entry. uploadNewMedia, deleteUploadedPic and uploadFastFiles also
     * sit under the same mtwApi fast prefix.
     */
    public BaseResponse submitNews(NewsParams param) {
        return new TokenAwareClient("mtwgateway/mtwApi/fast/entry", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Takes the same UploadFileParams type as uploadPhotos and uploadFastFiles, but sends only its
     * map by plain POST, so no files travel with this call.
     */
    public BaseResponse deleteUploadedPic(UploadFileParams param) {
        return new TokenAwareClient("mtwgateway/mtwApi/fast/deletePic", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs RemindMeMaunsParams to aitMyManuscriptList and reads the shared ManusListReponse type.
     */
    public ManusListReponse getRemindMeManuscripts(RemindMeMaunsParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/aitMyManuscriptList", clientFactory)
                .request(ManusListReponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs IssueManusParams to manuscriptSign and reads the reply as CommonResponse.
     */
    public CommonResponse signManuscript(IssueManusParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/manuscriptSign", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs ManusTransmitParams to addTransmit and reads CommonResponse.
     */
    public CommonResponse addTransmit(ManusTransmitParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/addTransmit", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs CmsCirculationParams to the content API's getCirculationRecordByContentId path and
     * reads CmsPassOnResponse.
     */
    public CmsPassOnResponse getCirculationRecords(CmsCirculationParams param) {
        return new TokenAwareClient("mtwgateway/contentapi/mtw/content/getCirculationRecordByContentId", clientFactory)
                .request(CmsPassOnResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs IssueManusCmsParams to contentDistribution on the content API server prefix and reads
     * CommonResponse.
     */
    public CommonResponse distributeContent(IssueManusCmsParams param) {
        return new TokenAwareClient("mtwgateway/contentapi/server/content/contentDistribution", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs IssueChannelCloumnParams to dis/api and reads IssueCloumnResponse. The
     * queryCloumnsByUser segment is sent as written.
     */
    public IssueCloumnResponse getColumnsByUser(IssueChannelCloumnParams param) {
        return new TokenAwareClient("mtwgateway/dis/api/queryCloumnsByUser", clientFactory)
                .request(IssueCloumnResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Shares CmsCheckPersonParams with getUsersByAccessCode. The two differ in path (content API
     * here, config API there) and in response class.
     */
    public CmsCommonCheckListResponse getCommonCheckUsers(CmsCheckPersonParams param) {
        return new TokenAwareClient("mtwgateway/contentapi/mtw/content/getCommonCheckUserList", clientFactory)
                .request(CmsCommonCheckListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs CmsManusCheckParams to the mtwApi refuseCheckContent path and reads CommonResponse.
     */
    public CommonResponse refuseContent(CmsManusCheckParams param) {
        return new TokenAwareClient("mtwgateway/mtwApi/mtw/content/refuseCheckContent", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs CmsReviewParams to contentReview and reads only a BaseResponse.
     */
    public BaseResponse reviewContent(CmsReviewParams param) {
        return new TokenAwareClient("mtwgateway/mtwApi/mtw/content/contentReview", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * submitContent, unpublishContent and publishContent all take MaunsCheckParams and return
     * CommonResponse. This one sits on the contentapi prefix; the other two sit on mtwApi.
     */
    public CommonResponse submitContent(MaunsCheckParams param) {
        return new TokenAwareClient("mtwgateway/contentapi/mtw/content/submitContent", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs CommitShareParams to addShare and reads a BaseResponse.
     */
    public BaseResponse addShare(CommitShareParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/addShare", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs CmsCheckPersonParams to the config API's getUserListByAccessCode path and reads
     * CmsCheckListResponse.
     */
    public CmsCheckListResponse getUsersByAccessCode(CmsCheckPersonParams param) {
        return new TokenAwareClient("mtwgateway/configapi/mtw/config/getUserListByAccessCode", clientFactory)
                .request(CmsCheckListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Reuses ManscriptDetailParams from getManuscriptDetail, POSTed to the cancleCheck path, which
     * is sent as written.
     */
    public BaseResponse cancelCheck(ManscriptDetailParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/cancleCheck", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs MaunsCheckParams to mtwApi unPublish and reads CommonResponse, the same shape as
     * publishContent.
     */
    public CommonResponse unpublishContent(MaunsCheckParams param) {
        return new TokenAwareClient("mtwgateway/mtwApi/mtw/content/unPublish", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs ManusCheckParams to the editor API's doCheck. checkTopic posts to a different doCheck
     * under the plan API's topics path.
     */
    public BaseResponse checkManuscript(ManusCheckParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/doCheck", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs CancelFinalParams to cancelFinal and reads a BaseResponse.
     */
    public BaseResponse cancelFinal(CancelFinalParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/cancelFinal", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Same editorSave path and EditParams as saveEditor, but the reply is read as CommonResponse.
     */
    public CommonResponse saveEditorContent(EditParams param) {
        return new TokenAwareClient("mtwgateway/rmcbEditorApi/manuscript/editorSave", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * One of four calls on the rmcontentapi prefix instead of mtwgateway, with getMediaNumbers,
     * getNewMediaList and auditContent. This one and auditContent both take MediaDetailsParams.
     */
    public ContentItem getContentInfo(MediaDetailsParams param) {
        return new TokenAwareClient("rmcontentapi/mp/content/getContentInfo", clientFactory)
                .request(ContentItem.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Uses GET with the DetailParams map and returns the same ContentItem type as getContentInfo,
     * but from the mtwgateway content API.
     */
    public ContentItem getContentDetail(DetailParams param) {
        return new TokenAwareClient("mtwgateway/contentapi/mtw/content/getContentDetail", clientFactory)
                .request(ContentItem.class, HttpMethod.GET, param.getMap());
    }

    /**
     * POSTs MaunsCheckParams to mtwApi doPublish and reads CommonResponse.
     */
    public CommonResponse publishContent(MaunsCheckParams param) {
        return new TokenAwareClient("mtwgateway/mtwApi/mtw/content/doPublish", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs NewMediaNumParams to the rmcontentapi getMediaList path and reads
     * NewMediaNumberResponse.
     */
    public NewMediaNumberResponse getMediaNumbers(NewMediaNumParams param) {
        return new TokenAwareClient("rmcontentapi/mp/content/getMediaList", clientFactory)
                .request(NewMediaNumberResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs NewMediaListParams to rmcontentapi getContentList and reads NewMediaNumListResponse.
     */
    public NewMediaNumListResponse getNewMediaList(NewMediaListParams param) {
        return new TokenAwareClient("rmcontentapi/mp/content/getContentList", clientFactory)
                .request(NewMediaNumListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * getSubmitContents and getUserContentList share ContentListParams and ContentListResponse;
     * they differ only in path.
     */
    public ContentListResponse getSubmitContents(ContentListParams param) {
        return new TokenAwareClient("mtwgateway/contentapi/mtw/content/getSubmitContentList", clientFactory)
                .request(ContentListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs to getUserContentList with the same parameter and response types as getSubmitContents.
     */
    public ContentListResponse getUserContentList(ContentListParams param) {
        return new TokenAwareClient("mtwgateway/contentapi/mtw/content/getUserContentList", clientFactory)
                .request(ContentListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs MediaDetailsParams to rmcontentapi auditContent and reads CommonResponse.
     */
    public CommonResponse auditContent(MediaDetailsParams param) {
        return new TokenAwareClient("rmcontentapi/mp/content/auditContent", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    //选题相关
    public TopicListResponse getTopicList(TopicListParams param) {
        // POSTs TopicListParams to the plan API's topicsList and reads TopicListResponse.
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/topics/topicsList", clientFactory)
                .request(TopicListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * TopicDetailParams also feeds getTopicEditInfo, which posts to jumpAddAndEdit and reads
     * TopicInfoResponse instead of TopicBaseBean.
     */
    public TopicBaseBean getTopicDetail(TopicDetailParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/topics/detail", clientFactory)
                .request(TopicBaseBean.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs TopicDeleteParams to delTopics and reads a BaseResponse.
     */
    public BaseResponse deleteTopic(TopicDeleteParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/topics/delTopics", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs TopicCheckParams to the topics doCheck path and reads BaseResponse.
     */
    public BaseResponse checkTopic(TopicCheckParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/topics/doCheck", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs the same TopicDetailParams type as getTopicDetail, but to jumpAddAndEdit, and reads
     * TopicInfoResponse.
     */
    public TopicInfoResponse getTopicEditInfo(TopicDetailParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/topics/jumpAddAndEdit", clientFactory)
                .request(TopicInfoResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs TopicInterviewParams to topicsTaskList and reads TopicInterviewBean.
     */
    public TopicInterviewBean getTopicInterviewTasks(TopicInterviewParams param) {
        return new TokenAwareClient("mtwgateway/rmcbPlanApi/topics/topicsTaskList", clientFactory)
                .request(TopicInterviewBean.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Topic manuscripts come from the plan API's topics path as ManuscriptListResponse.
     * getRelatedManuscripts uses editor paths and reads ManusListReponse instead.
     */
    public ManuscriptListResponse getTopicManuscripts(ManuscriptListParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/topics/manuscripts", clientFactory)
                .request(ManuscriptListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs TopicMaterialParams to the avm topicMaterials path and reads the SourceListResponse
     * type that the UserMaterialParams getMyMediaList also returns.
     */
    public SourceListResponse getTopicMaterials(TopicMaterialParams param) {
        return new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/topicMaterials", clientFactory)
                .request(SourceListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs TopicSaveParams to saveTopics and reads BaseResponse.
     */
    public BaseResponse saveTopic(TopicSaveParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/topics/saveTopics", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs MaterialUpdateTopicsParams to the avm updateTopics path and reads CommonResponse.
     */
    public CommonResponse updateMaterialTopics(MaterialUpdateTopicsParams param) {
        return new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/updateTopics", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs RelationTaskListParams to task/plans and reads RelationPlansResponse.
     */
    public RelationPlansResponse getRelatedPlans(RelationTaskListParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/plans", clientFactory)
                .request(RelationPlansResponse.class, HttpMethod.POST, param.getMap());
    }

    //内容管理
    public MusicTagListResponse getPublicTags(MusicTagParams param) {
        // getPublicTags and getMyTags share MusicTagParams and MusicTagListResponse; one hits
        // queryPubTags and the other queryMyTags.
        return new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/queryPubTags", clientFactory)
                .request(MusicTagListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * getPublicMediaList, getAtMeMediaList, the MusicListParams getMyMediaList and searchMedia all
     * take MusicListParams and return MusicListResponse. Only the avm path differs among them.
     */
    public MusicListResponse getPublicMediaList(MusicListParams param) {
        return new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/queryPublicMediaList", clientFactory)
                .request(MusicListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs to queryAtMeMediaList with the same parameter and response types as
     * getPublicMediaList.
     */
    public MusicListResponse getAtMeMediaList(MusicListParams param) {
        return new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/queryAtMeMediaList", clientFactory)
                .request(MusicListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Overload taken for a MusicListParams argument. It hits queryMyMediaList, not the
     * queryMyMediaListWithoutType path of the UserMaterialParams overload.
     */
    public MusicListResponse getMyMediaList(MusicListParams param) {
        return new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/queryMyMediaList", clientFactory)
                .request(MusicListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * deleteMaterial and updateMaterial both take ResourceParams and return CommonResponse,
     * differing only in the avm path.
     */
    public CommonResponse deleteMaterial(ResourceParams param) {
        return new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/delete", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs ResourceParams to updateMaterial with the same types as deleteMaterial.
     */
    public CommonResponse updateMaterial(ResourceParams param) {
        return new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/updateMaterial", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * getUserChannelList and getChannelTree share ChannelListParams but read different classes,
     * UserChannelBean and ChannelBean, from two config paths.
     */
    public UserChannelBean getUserChannelList(ChannelListParams param) {
        return new TokenAwareClient(
                "mtwgateway/configapi/mtw/config/getChannelListByUserId", clientFactory)
                .request(UserChannelBean.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs ChannelListParams to getChannelTreeByUserId and reads ChannelBean.
     */
    public ChannelBean getChannelTree(ChannelListParams param) {
        return new TokenAwareClient("mtwgateway/configapi/mtw/config/getChannelTreeByUserId", clientFactory)
                .request(ChannelBean.class, HttpMethod.POST, param.getMap());
    }

    /**
     * The only method here whose argument is declared as a plain BaseParam; its map is POSTed to
     * getPermissionSiteByUserId and read as SiteListBean.
     */
    public SiteListBean getPermissionSites(BaseParam param) {
        return new TokenAwareClient("mtwgateway/configapi/mtw/config/getPermissionSiteByUserId", clientFactory)
                .request(SiteListBean.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs SiteParams to getNewSiteInfo and reads SiteInfoResponse.
     */
    public SiteInfoResponse getSiteInfo(SiteParams param) {
        return new TokenAwareClient("mtwgateway/configapi/mtw/config/getNewSiteInfo", clientFactory)
                .request(SiteInfoResponse.class, HttpMethod.POST, param.getMap());
    }


    //新增采访
    public ReporterListBean getAllReporters(CommonParam param) {
        // getAllReporters and getAllUsers both take a CommonParam and return ReporterListBean,
        // from task/allReporter and pub/allUser respectively.
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/task/allReporter", clientFactory)
                .request(ReporterListBean.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs a CommonParam map to pub/allUser and reads ReporterListBean.
     */
    public ReporterListBean getAllUsers(CommonParam param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/pub/allUser", clientFactory)
                .request(ReporterListBean.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs AddTaskParams to addInterviewTask and reads a BaseResponse.
     */
    public BaseResponse addInterviewTask(AddTaskParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/addInterviewTask", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs a CommonParam map to pub/allDept and reads WorkDeptReponse, distinct from the
     * DepartmentResponse and DeptListResponse used elsewhere.
     */
    public WorkDeptReponse getAllDepts(CommonParam param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/pub/allDept", clientFactory)
                .request(WorkDeptReponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * No-argument GET, like getManusDepartments and getDeptsForMail. Only a default CommonParam
     * map is sent.
     */
    public TrafficResponse getTrafficways() {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/pub/trafficway", clientFactory)
                .request(TrafficResponse.class, HttpMethod.GET, new CommonParam().getMap());
    }

    /**
     * POSTs TaskListParams to interviewTaskList and reads TaskListReponse.
     */
    public TaskListReponse getInterviewTaskList(TaskListParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/interviewTaskList", clientFactory)
                .request(TaskListReponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * getReportPlans and getMyPlans share TaskListParams and ReporterPlansResponse; reportPlanList
     * and myPlanList are the only difference.
     */
    public ReporterPlansResponse getReportPlans(TaskListParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/reportPlanList", clientFactory)
                .request(ReporterPlansResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs TaskListParams to myPlanList, mirroring getReportPlans.
     */
    public ReporterPlansResponse getMyPlans(TaskListParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/myPlanList", clientFactory)
                .request(ReporterPlansResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs TaskDetailParams to taskRelatedDetail and reads TaskDetailReponse.
     */
    public TaskDetailReponse getTaskRelatedDetail(TaskDetailParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/taskRelatedDetail", clientFactory)
                .request(TaskDetailReponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * InterviewDetailParams feeds three methods: getTaskDetail, getPlanDetail and deletePlan. Each
     * sends its map to a different task path.
     */
    public TaskDetailBean getTaskDetail(InterviewDetailParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/taskDetail", clientFactory)
                .request(TaskDetailBean.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs InterviewDetailParams to planDetail and reads InterviewDetailReponse.
     */
    public InterviewDetailReponse getPlanDetail(InterviewDetailParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/planDetail", clientFactory)
                .request(InterviewDetailReponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs InterviewDetailParams to delPlan and reads a BaseResponse.
     */
    public BaseResponse deletePlan(InterviewDetailParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/delPlan", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Shares the editPlanState path and BaseResponse reply with finishPlan. The two differ only in
     * which params class, InterviewStateParams or InterviewFinishParams, builds the map.
     */
    public BaseResponse editPlanState(InterviewStateParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/editPlanState", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs InterviewReceiveParams to confirmReceive and reads BaseResponse.
     */
    public BaseResponse confirmReceive(InterviewReceiveParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/confirmReceive", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Posts to editPlanState, not to a separate finish path, using the map built by
     * InterviewFinishParams.
     */
    public BaseResponse finishPlan(InterviewFinishParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/editPlanState", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Same saveOnePlan path as uploadManuscriptMaterial, but it sends InterviewSaveParams and
     * reads BaseResponse.
     */
    public BaseResponse savePlan(InterviewSaveParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/center/task/saveOnePlan", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }


    //线索列表
    public ClueListResponse getClueList(ClueListParams param) {
        // POSTs ClueListParams to clueList and reads ClueListResponse.
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/clue/clueList", clientFactory)
                .request(ClueListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * getClueDetail and getClueEditInfo share ClueDetailParams and ClueDetailResponse, reaching
     * clueDetail and jumpAddAndEdit, the same pairing the topic methods use.
     */
    public ClueDetailResponse getClueDetail(ClueDetailParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/clue/clueDetail", clientFactory)
                .request(ClueDetailResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs ClueDetailDeleteParams to the deleClue path, which is sent as written, and reads
     * BaseResponse.
     */
    public BaseResponse deleteClue(ClueDetailDeleteParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/clue/deleClue", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs ClueDetailParams to the clue jumpAddAndEdit path and reads the same ClueDetailResponse
     * as getClueDetail.
     */
    public ClueDetailResponse getClueEditInfo(ClueDetailParams param) {
        return new TokenAwareClient(
                "mtwgateway/rmcbPlanApi/clue/jumpAddAndEdit", clientFactory)
                .request(ClueDetailResponse.class, HttpMethod.POST, param.getMap());
    }

    //上传线索附件
    public ClueAttachResponse uploadClueAttachments(UploadClueAttackesParams param, UploadProgressListener call) {
        // Sends the clue attachment paths under files to clue/upload and reads ClueAttachResponse.
        // It returns null without calling request when getFilePaths() is null or empty.
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbPlanApi/clue/upload", clientFactory);
        List<String> filePaths = param.getFilePaths();
        if (filePaths == null || filePaths.isEmpty())
            return null;

        // All paths go in one files param, as in the other uploads; there is no cover or JSON part
        // here.
        RequestTypes.RequestParam paramsFile = client.param("files", filePaths);

        // The listener goes last, under call, after the files param.
        RequestTypes.RequestParam callParam = client.param("call", call);

        return client
                .request(ClueAttachResponse.class, HttpMethod.POSTFILE, param.getMap(), paramsFile, callParam);
    }

    /**
     * POSTs DeleteClueAttackesParams to delAttach; only the map is sent.
     */
    public BaseResponse deleteClueAttachment(DeleteClueAttackesParams param) {
        return new TokenAwareClient("mtwgateway/rmcbPlanApi/clue/delAttach", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs SaveClueParams to saveClue and reads BaseResponse.
     */
    public BaseResponse saveClue(SaveClueParams param) {
        return new TokenAwareClient("mtwgateway/rmcbPlanApi/clue/saveClue", clientFactory)
                .request(BaseResponse.class, HttpMethod.POST, param.getMap());
    }

    //图片批量上传
    public UploadMatarialResponse uploadPhotos(UploadPhotoParams param, UploadProgressListener call) {
        // Overload taken for UploadPhotoParams. It sends to the avm fileUploadBatch path and reads
        // UploadMatarialResponse, and returns null when no file paths are given.
        TokenAwareClient client = new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/fileUploadBatch", clientFactory);
        List<String> filePaths = param.getFilePaths();
        if (filePaths == null || filePaths.isEmpty())
            return null;
        RequestTypes.RequestParam paramsFile = client.param("files", filePaths);
        RequestTypes.RequestParam callParam = client.param("call", call);

        return client
                .request(UploadMatarialResponse.class, HttpMethod.POSTFILE, param.getMap(), paramsFile, callParam);
    }

    /**
     * POSTs PaperReturnParam to dis/api/dyPic and reads PaperReturnResponse.
     */
    public PaperReturnResponse getPaperReturnPics(PaperReturnParam param) {
        return new TokenAwareClient("mtwgateway/dis/api/dyPic", clientFactory)
                .request(PaperReturnResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Sends files to the mtwApi fast upload path and reads UploadResult. Like the other list
     * uploads it returns null before any request when getFilePaths() is null or empty.
     */
    public UploadResult uploadFastFiles(UploadFileParams param, UploadProgressListener call) {
        TokenAwareClient client = new TokenAwareClient(
                "mtwgateway/mtwApi/fast/upload", clientFactory);
        List<String> filePaths = param.getFilePaths();
        if (filePaths == null || filePaths.isEmpty())
            return null;
        RequestTypes.RequestParam paramsFile = client.param("files", filePaths);
        RequestTypes.RequestParam callParam = client.param("call", call);
        return client
                .request(UploadResult.class, HttpMethod.POSTFILE, param.getMap(), paramsFile, callParam);
    }

    /**
     * POSTs RevokeParams to dis/server/revoke and reads CommonResponse.
     */
    public CommonResponse revokeDispense(RevokeParams param) {
        return new TokenAwareClient(
                "mtwgateway/dis/server/revoke", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs LiveListParams to the scene API's getMyLiveList and reads LiveListResponse.
     */
    public LiveListResponse getMyLiveList(LiveListParams param) {
        return new TokenAwareClient(
                "mtwgateway/sceneapi/api/scene/live/getMyLiveList", clientFactory)
                .request(LiveListResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Reads LiveDetailResponse, the same type getLiveDetail returns, although this call goes to
     * the mtwApi quk prefix and getLiveDetail to the scene API.
     */
    public LiveDetailResponse saveLive(SaveLiveParams param) {
        return new TokenAwareClient(
                "mtwgateway/mtwApi/quk/saveActivity", clientFactory)
                .request(LiveDetailResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs LiveDetailParams to the scene API's getLiveDetail path.
     */
    public LiveDetailResponse getLiveDetail(LiveDetailParams param) {
        return new TokenAwareClient(
                "mtwgateway/sceneapi/api/scene/live/getLiveDetail", clientFactory)
                .request(LiveDetailResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs UpdateLiveParams to quk/updateActivity and reads only a CommonResponse, unlike
     * saveLive.
     */
    public CommonResponse updateLive(UpdateLiveParams param) {
        return new TokenAwareClient(
                "mtwgateway/mtwApi/quk/updateActivity", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs CheckCanLiveParams to quk/checkCanLive and reads CanLiveResponse.
     */
    public CanLiveResponse checkCanLive(CheckCanLiveParams param) {
        return new TokenAwareClient(
                "mtwgateway/mtwApi/quk/checkCanLive", clientFactory)
                .request(CanLiveResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * POSTs CutOffLiveParams to quk/cutOffLive and reads CommonResponse.
     */
    public CommonResponse cutOffLive(CutOffLiveParams param) {
        return new TokenAwareClient(
                "mtwgateway/mtwApi/quk/cutOffLive", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    /**
     * Takes MusicTagParams like getPublicTags but hits queryMyTags. Its argument is named params,
     * not param.
     */
    public MusicTagListResponse getMyTags(MusicTagParams params) {
        return new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/queryMyTags", clientFactory)
                .request(MusicTagListResponse.class, HttpMethod.POST, params.getMap());
    }

    //搜索媒资
    public MusicListResponse searchMedia(MusicListParams param) {
        // POSTs MusicListParams to the avm searchAll path and reads the same MusicListResponse as
        // the media list calls.
        return new TokenAwareClient(
                "mtwgateway/avmapi/api/avm/searchAll", clientFactory)
                .request(MusicListResponse.class, HttpMethod.POST, param.getMap());
    }

    //群任务
    public TeamTaskListData getTeamTaskList(TeamTaskListParams params) {
        // POSTs TeamTaskListParams to the group API's task list and reads TeamTaskListData, a type
        // from the im response package.
        return new TokenAwareClient(
                "mtwgateway/rmcbGroupApi/center/task/taskList", clientFactory)
                .request(TeamTaskListData.class, HttpMethod.POST, params.getMap());
    }

    /**
     * POSTs TeamSetTopParams to taskIsTop on the group API and reads CommonResponse.
     */
    public CommonResponse setTeamTaskTop(TeamSetTopParams params) {
        return new TokenAwareClient(
                "mtwgateway/rmcbGroupApi/center/task/taskIsTop", clientFactory)
                .request(CommonResponse.class, HttpMethod.POST, params.getMap());
    }

    //审核员搜索
    public ReporterListBean getAuditUsers(CheckerListParam param) {
        // POSTs CheckerListParam to auditUserList and reads ReporterListBean.
        return new TokenAwareClient(
                "mtwgateway/rmcbEditorApi/manuscript/auditUserList", clientFactory)
                .request(ReporterListBean.class, HttpMethod.POST, param.getMap());
    }

    public BaseResponse giveBackManuscript(GiveBackParams param) {
        // Uses GET with a caller-supplied map, as getContentDetail does; the other GET calls here
        // send a fresh CommonParam map.
        return new TokenAwareClient(
                "mtwgateway/rmcbEditorApi/manuscript/giveBack", clientFactory)
                .request(BaseResponse.class, HttpMethod.GET, param.getMap());
    }

    public ReporterListBean getBasicUsers(GiveBackPersonParams param) {
        // POSTs GiveBackPersonParams to basicUsers and reads the shared ReporterListBean type.
        return new TokenAwareClient(
                "mtwgateway/rmcbEditorApi/manuscript/basicUsers", clientFactory)
                .request(ReporterListBean.class, HttpMethod.POST, param.getMap());
    }
}
