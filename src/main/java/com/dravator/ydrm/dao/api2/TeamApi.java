/*
 * Wraps the team task, contact and resource endpoints, one method per gateway path, spread over
 * three prefixes: mtwApi, rmcbConfigApi and rmcbGroupApi. Each call builds a fresh
 * TokenAwareClient with the inherited clientFactory, POSTs the params map, and returns the
 * response class given to sendAs. uploadTeamMaterial is the one method with its own logic. It
 * switches to a POSTFILE request carrying file paths and a progress listener, and it skips the
 * network entirely when no files are given.
 */
package com.dravator.ydrm.dao.api2;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.network.base2.BaseApi;
import com.dravator.ydrm.common.http.ClientFactory;
import com.dravator.ydrm.common.http.RequestTypes.HttpMethod;
import com.dravator.ydrm.common.request.RequestFactory.MultipartBuilder.UploadProgressListener;
import com.dravator.ydrm.dao.client.TokenAwareClient;
import com.dravator.ydrm.dao.model.params.im.AddGroupMemberParams;
import com.dravator.ydrm.dao.model.params.im.AddTopicContactParams;
import com.dravator.ydrm.dao.model.params.im.CreatTeamTaskParams;
import com.dravator.ydrm.dao.model.params.im.DelTaskMainParams;
import com.dravator.ydrm.dao.model.params.im.GetTopContactParams;
import com.dravator.ydrm.dao.model.params.im.ModifyGroupNameParams;
import com.dravator.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.dravator.ydrm.dao.model.params.im.TeamMaterialParams;
import com.dravator.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.dravator.ydrm.dao.model.params.work.ResidueParams;
import com.dravator.ydrm.dao.model.response.im.ImSourceListResponse;
import com.dravator.ydrm.dao.model.response.im.UploadMaterialResult;
import com.dravator.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.model.response.work.ResidueTimeResponse;

import java.util.List;

public class TeamApi extends BaseApi{
    public TeamApi(Context context, ClientFactory clientFactory) {
        super(context,clientFactory);
    }

    /**
     * 获取策采上传剩余时间
     */
    public ResidueTimeResponse getResidueTime(ResidueParams params) {
        // Lives under the mtwApi communication route, unlike the task and resource calls below,
        // which go to rmcbGroupApi.
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/communication/residueTime", clientFactory);

        return client.sendAs(ResidueTimeResponse.class,HttpMethod.POST, params.getMap());
    }

    /**
     * Shares AddTopicContactParams with addUserContacts, so the same params object can drive add
     * or delete and only the path differs.
     */
    public BaseResponse delUserContacts(AddTopicContactParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbConfigApi/center/mail/delUserContacts", clientFactory);

        return client.sendAs(BaseResponse.class,HttpMethod.POST, params.getMap());
    }

    /**
     * Adding an executor takes AddGroupMemberParams while removing one takes DelTaskMainParams, so
     * the two calls are not symmetric in what they send.
     */
    public BaseResponse addTaskExecutor(AddGroupMemberParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbGroupApi/center/task/addTaskExecutor", clientFactory);

        return client.sendAs(BaseResponse.class,HttpMethod.POST, params.getMap());
    }

    public BaseResponse delTaskExecutor(DelTaskMainParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbGroupApi/center/task/delTaskExecutor", clientFactory);

        return client.sendAs(BaseResponse.class,HttpMethod.POST, params.getMap());
    }

    /**
     * Returns CommonResponse, not BaseResponse like the neighbouring task calls, so callers read
     * the result through that type.
     */
    public CommonResponse updateTeam(ModifyGroupNameParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbGroupApi/center/task/updateTeam", clientFactory);

        return client.sendAs(CommonResponse.class,HttpMethod.POST, params.getMap());
    }

    public BaseResponse addUserContacts(AddTopicContactParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbConfigApi/center/mail/addUserContacts", clientFactory);

        return client.sendAs(BaseResponse.class,HttpMethod.POST, params.getMap());
    }

    /**
     * Reads back the contact list that addUserContacts and delUserContacts modify, parsed as
     * ReporterListBean.
     */
    public ReporterListBean getUserContacts(GetTopContactParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbConfigApi/center/mail/getUserContacts", clientFactory);
        return client.sendAs(ReporterListBean.class,HttpMethod.POST, params.getMap());
    }

    public BaseResponse saveTask(CreatTeamTaskParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbGroupApi/center/task/saveTask", clientFactory);

        return client.sendAs(BaseResponse.class,HttpMethod.POST, params.getMap());
    }

    public ManuscriptListResponse getManuscriptList(TeamManuscriptListParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbGroupApi/center/resource/manuscriptCmsAndEditorList", clientFactory);
        return client.sendAs(ManuscriptListResponse.class,HttpMethod.POST, params.getMap());
    }

    public ImSourceListResponse getAttachList(TeamMaterialParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbGroupApi/center/resource/attachList", clientFactory);
        return client.sendAs(ImSourceListResponse.class,HttpMethod.POST, params.getMap());
    }

    public UploadMaterialResult uploadTeamMaterial(UploadTeamMaterialParams params, UploadProgressListener listener) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbGroupApi/center/resource/uploadTaskResource", clientFactory);

        // A null or empty list returns null before any request is made, so callers must treat null
        // as nothing uploaded rather than as a server failure.
        List<String> files = params.getFilePaths();
        if (files!=null && !files.isEmpty()) {
            // POSTFILE sends the map fields plus two named extras built by client.param: the path
            // list under "files" and the progress listener under "call". A null listener is passed
            // along as is.
            return client.sendAs(UploadMaterialResult.class,HttpMethod.POSTFILE, params.getMap(),client.param("files", files),client.param("call",listener));
        } else {
            return null;
        }

    }
}
