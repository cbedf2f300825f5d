/*
 * Gathers the account calls: single-step and multi-stage login, password change, verify codes,
 * first-login check, location reporting, profile lookup and avatar upload, plus a plain file
 * download. Each endpoint method builds a new TokenAwareClient from its gateway path and the
 * inherited clientFactory, POSTs the params map, and returns what sendAs parses. The multi-stage
 * routes come in pre and start pairs, and the code itself enforces no order between them.
 * downloadFile differs: it takes a full URL, short-circuits when the target file already exists,
 * and reports success as a boolean.
 */
package com.dravator.ydrm.dao.api2;

import android.content.Context;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.network.base2.BaseApi;
import com.dravator.ydrm.common.http.ClientFactory;
import com.dravator.ydrm.common.http.RequestTypes.HttpMethod;
import com.dravator.ydrm.common.request.RequestFactory.DownloadBuilder.DownloadProgressListener;
import com.dravator.ydrm.common.request.RequestFactory.MultipartBuilder.UploadProgressListener;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.dao.client.TokenAwareClient;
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
import com.dravator.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.user.UpdateHeadBean;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;

import java.io.File;

public class UserApi extends BaseApi {
    public UserApi(Context context, ClientFactory clientFactory) {
        super(context,clientFactory);
    }

    /**
     * Sends UserLoginByAccountParams to the multi-stage start route, whereas preLogin hits the
     * matching pre route and returns an account list. login below is the single-step route that
     * also yields LoginBean.
     */
    public LoginBean loginByAccount(UserLoginByAccountParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/login/multi-stage/start/login", clientFactory);
        return client.sendAs(LoginBean.class,HttpMethod.POST, params.getMap());
    }

    public UserAccountListBean preLogin(UserLoginParams loginParams) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/login/multi-stage/pre/login", clientFactory);
        return client.sendAs(UserAccountListBean.class,HttpMethod.POST, loginParams.getMap());
    }

    public LoginBean login(UserLoginParams loginParams) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/login/login", clientFactory);
        return client.sendAs(LoginBean.class,HttpMethod.POST, loginParams.getMap());
    }

    /**
     * Takes the same ModifyUserPassParams as changePassword but posts to the multi-stage pre
     * route, and it parses an account list instead of a CommonResponse.
     */
    public UserAccountListBean preChangePassword(ModifyUserPassParams params) {
                TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/login/multi-stage/pre/changePwd", clientFactory);
        return client.sendAs(UserAccountListBean.class,HttpMethod.POST, params.getMap());
    }

    public CommonResponse logout(LogoutParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/login/logOut", clientFactory);
        return client.sendAs(CommonResponse.class,HttpMethod.POST, params.getMap());
    }

    public CommonResponse sendVerifyCode(SendVerifyCodeParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/login/sendMessage", clientFactory);
        return client.sendAs(CommonResponse.class,HttpMethod.POST, params.getMap());
    }

    public CommonResponse checkVerifyCode(CheckVerifyCodeParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/login/checkMessage", clientFactory);
        return client.sendAs(CommonResponse.class,HttpMethod.POST, params.getMap());
    }

    /**
     * The start stage of password change uses its own StartModifyUserPassParams, unlike the pre
     * and single-step calls.
     */
    public CommonResponse startChangePassword(StartModifyUserPassParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/login/multi-stage/start/changePwd", clientFactory);
        return client.sendAs(CommonResponse.class,HttpMethod.POST, params.getMap());
    }

    public CommonResponse changePassword(ModifyUserPassParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/login/changePassWord", clientFactory);
        return client.sendAs(CommonResponse.class,HttpMethod.POST, params.getMap());
    }

    public CheckFirstLoginReponse checkFirstLogin(CheckFirstLoginParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/login/checkFirstPass", clientFactory);
        return client.sendAs(CheckFirstLoginReponse.class,HttpMethod.POST, params.getMap());
    }

    /**
     * The three location calls go to the rmcbConfigApi map routes rather than the mtwApi login
     * routes used above.
     */
    public CommonResponse closeLocation(UserOperateLocationParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbConfigApi/center/map/isCloseLocation", clientFactory);
        return client.sendAs(CommonResponse.class,HttpMethod.POST, params.getMap());
    }

    public CommonResponse addLocation(UpdateReportLocationParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbConfigApi/center/map/addLocation", clientFactory);
        return client.sendAs(CommonResponse.class,HttpMethod.POST, params.getMap());
    }

    public CommonResponse updateTimePeriod(UserSetLocationTimeParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbConfigApi/center/map/updateTimePeriod", clientFactory);
        return client.sendAs(CommonResponse.class,HttpMethod.POST, params.getMap());
    }

    public UserInfoBean getPersonalInformation(GetPersonalInformationParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbConfigApi/center/mail/getPersonalInformation", clientFactory);
        return client.sendAs(UserInfoBean.class,HttpMethod.POST, params.getMap());
    }

    public UpdateHeadBean uploadHeadImage(UpdateHeadImgParams params,UploadProgressListener listener) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbConfigApi/center/mail/uploadHeadimg", clientFactory);
        // A null or empty path returns null with no request. A non-empty path is wrapped in a File
        // without any existence check here.
        String path = params.getFilePath();
        if (path!=null && !path.isEmpty()) {
            File temp = new File(path);
            // The File travels as the single named extra "file", not "files" as in TeamApi, and
            // the listener travels as "call".
            return client.sendAs(UpdateHeadBean.class,HttpMethod.POSTFILE, params.getMap(),client.param("file", temp),client.param("call",listener));
        } else {
            return null;
        }
    }

    //=======下载=================================================================================================

    public boolean downloadFile(String outFilePath, String baseUrl,DownloadProgressListener callback) {
        // A missing path or URL returns false at once, and the callback is not invoked.
        if (outFilePath==null || baseUrl==null) {
            return false;
        }
        try {

            File file = new File(outFilePath);

            // An already downloaded file counts as a finished download
            if (file.exists()) {
                // Reports 100 of 100 with the third argument true, and a null callback is simply
                // skipped.
                if (callback != null) {
                    callback.onProgress(100, 100, true);
                }
                return true;
            }

            // Strips one trailing slash, so "files/report.pdf/" becomes "files/report.pdf". A URL
            // ending in "//" still keeps one slash.
            if (baseUrl.endsWith("/")) {
                baseUrl = baseUrl.substring(0,baseUrl.length()-1);
            }

            // Unlike the endpoint methods, the client is built from the caller's full URL, and
            // execute below is given an empty path.
            TokenAwareClient client = new TokenAwareClient(baseUrl, clientFactory);


            // DOWNLOAD receives the target File and the callback as named extras. Only a return
            // code of 0 counts as success, and any other code yields false.
            return client.execute("", HttpMethod.DOWNLOAD,client.param("file",file),client.param("callback",callback))==0;

        }
        catch (Exception e) {
            // Any exception, including one thrown by the client, is logged with a MainDao prefix
            // and turned into false, and the callback gets no failure call here.
            LogUtils.e("MainDao "+e.getMessage());
            return false;
        }
    }
}
