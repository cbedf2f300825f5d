/*
 * Runs the profile screen's server calls and reports their outcomes to the view. Each public
 * method takes or builds a params object and passes it to the inherited request call with a name
 * string and a logic class. Replies return through handleReply, which picks the branch whose logic
 * class name equals the reply tag. On success it calls that call's own view callback; on failure
 * it calls handleError with the logic class, so the view can tell which call failed. start gives
 * the view this presenter before calling the inherited onStart, and stop calls onStop with the
 * same inherited context.
 */
package com.dravator.ydrm.dao.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.logic.main.AppVersionLogic;
import com.dravator.ydrm.dao.logic.user.GetPersonalInformationLogic;
import com.dravator.ydrm.dao.logic.user.LogoutLogic;
import com.dravator.ydrm.dao.logic.user.UpdateReportLocationLogic;
import com.dravator.ydrm.dao.logic.user.UserOpreateLocationLogic;
import com.dravator.ydrm.dao.logic.user.UserSetLocationTimeLogic;
import com.dravator.ydrm.dao.logic.work.GetReporterAddrLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.main.AppVersionParams;
import com.dravator.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.dravator.ydrm.dao.model.params.user.LogoutParams;
import com.dravator.ydrm.dao.model.params.user.UpdateReportLocationParams;
import com.dravator.ydrm.dao.model.params.user.UserOperateLocationParams;
import com.dravator.ydrm.dao.model.params.user.UserSetLocationTimeParams;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;
import com.dravator.ydrm.dao.model.response.user.VersionUpdateResult;
import com.dravator.ydrm.dao.model.response.work.AddrResponse;
import com.dravator.ydrm.dao.wrapper.user.MeWrapper;

public class MePresenter extends RequestPresenter implements MeWrapper.Presenter {
    /**
     * Receives every result and error from handleReply; it is set once in the constructor and
     * never replaced.
     */
    private MeWrapper.View mView;

    public MePresenter(Context context, MeWrapper.View view) {
        super(context);
        mView = view;
    }


    @Override
    public void start() {
        // The view gets its presenter reference before onStart runs on the inherited context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }


    /**
     * A tag that matches none of the listed logic class names falls through every branch and is
     * ignored; TextUtils.equals also accepts a null tag, which likewise matches nothing.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected <T extends BaseResponse> void handleReply(String tag, T baseResponse) {
        if (TextUtils.equals(tag, UserSetLocationTimeLogic.class.getName())) {
            // Any status other than 200 goes to handleError with the status and the _response
            // field, tagged with this logic class.
            if (baseResponse.status == 200) {
                mView.userLocationTimeSuccess();
            } else {
                mView.handleError(UserSetLocationTimeLogic.class, baseResponse.status, baseResponse._response);
            }
        } else if (TextUtils.equals(tag, UserOpreateLocationLogic.class.getName())) {
            if (baseResponse.status == 200) {
                // The cast relies on this logic's reply being a CommonResponse; any other response
                // type would throw ClassCastException here.
                mView.userOpenLocation((CommonResponse) baseResponse);
            } else {
                mView.handleError(UserOpreateLocationLogic.class, baseResponse.status, baseResponse._response);
            }
        } else if (TextUtils.equals(tag, UpdateReportLocationLogic.class.getName())) {
            if (baseResponse.status == 200) {
                mView.updateReportLocationSuccess((CommonResponse) baseResponse);
            } else {
                mView.handleError(UpdateReportLocationLogic.class, baseResponse.status, baseResponse._response);
            }
        } else if (TextUtils.equals(tag, GetPersonalInformationLogic.class.getName())) {
            if (baseResponse.status == 200) {
                UserInfoBean bean = (UserInfoBean) baseResponse;
                // A 200 reply whose user info is null reaches neither obtainUserInfo nor
                // handleError, so the view is told nothing in that case.
                if (bean != null && bean.getUserInfo() != null) {
                    mView.obtainUserInfo(bean);
                }
            } else {
                mView.handleError(GetPersonalInformationLogic.class, baseResponse.status, baseResponse._response);
            }
        } else if (TextUtils.equals(tag, AppVersionLogic.class.getName())) {
            // Success here is judged by the _success flag rather than by status 200.
            if (baseResponse._success) {
                mView.handleVersionUpdateResult((VersionUpdateResult) baseResponse);
            } else {
                mView.handleError(AppVersionLogic.class, baseResponse.status, baseResponse._response);
            }
        } else if (TextUtils.equals(tag, GetReporterAddrLogic.class.getName())) {
            if (baseResponse._success) {
                mView.handleAddr((AddrResponse) baseResponse);
            } else {
                // This error call passes _responseCode where the other branches pass status.
                mView.handleError(GetReporterAddrLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        } else if (TextUtils.equals(tag, LogoutLogic.class.getName())) {
            if (baseResponse.status == 200) {
                mView.handleLogout((CommonResponse) baseResponse);
            } else {
                mView.handleError(LogoutLogic.class, baseResponse.status, baseResponse._response);
            }
        }
    }

    @Override
    public void setUserLocationTime(UserSetLocationTimeParams params) {
        // handleReply matches replies on the logic class name, not on this name string.
        request(params, "user_set_location_time", UserSetLocationTimeLogic.class);
    }

    @Override
    public void userOperateLocation(UserOperateLocationParams params) {
        request(params, "user_operate_location", UserOpreateLocationLogic.class);
    }

    @Override
    public void updateReportLocation(UpdateReportLocationParams params) {
        request(params, "update_report_location", UpdateReportLocationLogic.class);
    }

    @Override
    public void getPersonalInformation(GetPersonalInformationParams params) {
        request(params, "GetPersonalInformationParams", GetPersonalInformationLogic.class);
    }

    @Override
    public void checkVersion(AppVersionParams params) {
        request(params, "app_update", AppVersionLogic.class);
    }

    @Override
    public void getReportAddr() {
        // An empty CommonParam is sent, since this call takes no fields of its own.
        CommonParam params = new CommonParam();
        request(params, "reporter_addr", GetReporterAddrLogic.class);
    }

    @Override
    public void logout() {
        LogoutParams params = new LogoutParams();
        // The phone number comes from the session's reloaded login bean; a null bean would throw
        // NullPointerException before any request is made.
        params.setTelephone(UserSession.getInstance().reloadLoginBean().getPhone());
        request(params, "user_logout", LogoutLogic.class);
    }
}
