/*
 * Client side of a Messenger protocol with LogicService. Each request is a Bundle that names a
 * logic class and may carry a Parcelable parameter; it is sent as message type 129 with
 * clientMsger as replyTo. Requests made while unbound wait in requestCache and are sent from
 * onServiceConnected, and requestingList tracks them so onStop can send cancels. ReplyHandler
 * routes each reply by message type, handles account-status codes itself, and passes other results
 * to the subclass's handleReply(logic, ret); the progress hooks are empty by default.
 */
package com.dravator.ydrm.dao.base;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.LogicService;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ServiceUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.CommonDialog;
import com.dravator.ydrm.dao.R;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RequestPresenter implements IBasePresenter {

    /**
     * Sent as replyTo on each request, so the service answers into ReplyHandler.
     */
    protected Messenger clientMsger;
    public Messenger serviceMsger;

    /**
     * Created on the first request; holds Bundles still waiting for a reply.
     */
    protected List<Bundle> requestingList;
    /**
     * Bundles sent on every onServiceConnected; each is removed when its reply is handled, and the
     * whole list is cleared by onStop while bound.
     */
    public List<Bundle> requestCache;

    public Context context;
    public final String TAG = getClass().getSimpleName();

    /**
     * Set in onServiceConnected and reset by onStop and by requestData; onStart binds only while
     * it is false.
     */
    public boolean serviceBinded = false;
    /**
     * When true, ReplyHandler keeps handling replies while unbound.
     */
    public boolean isBroadcast;

    /**
     * Does not bind yet; the first requestData binds through onStart.
     */
    protected RequestPresenter(Context context, boolean isBroadcast) {
        this.context = context;
        this.isBroadcast = isBroadcast;
        clientMsger = new Messenger(new ReplyHandler());
        requestCache = new ArrayList<>();
    }

    protected RequestPresenter(Context context) {
        this.context = context;
        clientMsger = new Messenger(new ReplyHandler());
        requestCache = new ArrayList<>();
        // Binds at once; isBroadcast stays false, so replies are ignored after onStop.
        onStart(context);
    }

    protected void onStart(final Context context) {
        if (!serviceBinded) {
            context.bindService(new Intent(context, LogicService.class), connection, Context.BIND_AUTO_CREATE);
        }
        LogUtils.debug(TAG, "onStart invoked !");
    }

    protected void onStop(final Context context) {
        // Each pending request is resent with the cancel flag before unbinding.
        if (null != requestingList && !requestingList.isEmpty()) {
            for (Bundle data : requestingList) {
                sendRequest(data, true);
            }
            requestingList.clear();
        }
        if (serviceBinded) {
            // Clearing requestCache drops queued requests that never reached the service.
            context.unbindService(connection);
            serviceBinded = false;
            requestCache.clear();
            LogUtils.debug(TAG, "onStop invoked !");
        }
    }

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMsger = new Messenger(service);
            serviceBinded = true;
            LogUtils.debug(TAG, "connected!");
            // Every cached Bundle is sent, including any already sent on an earlier connection.
            for (Bundle cachedData : requestCache) {
                sendRequest(cachedData, false);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceMsger = null;
            LogUtils.debug(TAG, "disconnected!");
        }

    };

    /**
     * A null param leaves logic_param_key unset, and the service gets only the logic class name.
     */
    protected <P extends Parcelable> void request(P param, Class logic) {
        Bundle data = new Bundle();
        if (null != param) {
            data.putParcelable("logic_param_key", param);
        }
        data.putString("request_logic", logic.getName());
        requestData(data);
    }

    public <P extends BaseParam> void request(P param, String paramKey, Class logic) {
        Bundle data = new Bundle();
        data.putParcelable(paramKey, param);
        data.putString("request_logic", logic.getName());
        requestData(data);
    }

    protected void requestBackGroundData(Bundle data) {
        // A started service keeps running after this presenter unbinds.
        AppUtils.getContext().startService(new Intent(AppUtils.getContext(), LogicService.class));
        requestData(data);
    }

    /**
     * Every request is tracked in requestingList until its reply arrives, so
     * onStop can cancel it. If the service is not bound or not running, the request is cached and
     * sent from onServiceConnected.
     */
    protected void requestData(Bundle data) {
        if (null == requestingList) {
            requestingList = new ArrayList<>();
        }
        requestingList.add(data);
        // The running check is needed because onServiceDisconnected leaves serviceBinded true.
        if (serviceBinded && ServiceUtils.isServiceRunning(context, LogicService.class.getName())) {
            sendRequest(data, false);
        } else {
            requestCache.add(data);
            // Resetting the flag lets onStart bind again over a binding that is still recorded.
            serviceBinded = false;
            onStart(context);
        }
    }

    public void sendRequest(Bundle data, boolean cancel) {
        Message msg;
        try {
            msg = Message.obtain(null, 129);
            // The flag is written into the shared Bundle, so the copy held in requestingList and
            // requestCache carries the last value set.
            data.putBoolean("is_cancel_request", cancel);
            msg.setData(data);
            msg.replyTo = clientMsger;
            // With no service messenger yet, nothing is sent; the Bundle stays only in the lists
            // that already hold it.
            if (null != serviceMsger)
                serviceMsger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives each handled reply, keyed by the logic class name its request carried; ret may be
     * null.
     */
    abstract protected <T extends BaseResponse> void handleReply(final String logic, T ret);

    protected void handleReply(final Bundle replyData) {
        if (null != replyData) {
            // The class loader must be set before getParcelable, or the app's response classes
            // cannot be resolved.
            replyData.setClassLoader(context.getClassLoader());
            String logic = replyData.getString("request_logic");
            // A request is answered once: one sent again on a later connection (each bind connects
            // again, and cached requests are sent on every connection) answers twice.
            if (null != requestingList && !requestingList.remove(replyData)) {
                return;
            }
            BaseResponse ret = replyData.getParcelable("ret");
            handleReply(logic, ret);
        }
    }

    protected void handleOssFailed(String objectKey) {

    }

    protected void handleOssSuccess(String objectKey) {

    }

    protected void handleOssProcess(String objectKey, long currentSize, long totalSize) {

    }

    protected void handleDownloadProcess(String logic, long currentSize, long totalSize, boolean status) {

    }

    protected void handleUploadProcess(String logic, long currentSize, long totalSize, boolean status) {

    }

    private class ReplyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // After onStop, replies are dropped unless this presenter was created with isBroadcast
            // set.
            if (!serviceBinded && !isBroadcast)
                return;
            Bundle replyData = msg.getData();
            switch (msg.what) {
                case 130:
                    if (replyData != null) {
                        replyData.setClassLoader(context.getClassLoader());
                        BaseResponse ret = replyData.getParcelable("ret");
                        boolean exitNow = false;
                        if (ret != null) {
                            if (ret instanceof LoginBean || ret instanceof UserAccountListBean) //登录和账号列表的返回不做token校验
                            {

                            } else {
                                // Statuses 403 and 402 replace the message, refresh credentials
                                // and open the login screen; 400 shows the force-login dialog and
                                // empties the toast text. Each of these returns early, so the
                                // subclass never sees the reply and it is not removed from either
                                // list.
                                switch (ret.status) {
                                    case 403:
                                        ret.msg = "密码被重置，请重新登录";
                                        exitNow = true;
                                        UserSession.getInstance().refreshCredentials();
                                        ARouter.getInstance().build("/user/LoginActivity").navigation();
                                        break;
                                    case 402:
                                        ret.msg = "登录信息已过期，请重新登陆";
                                        UserSession.getInstance().refreshCredentials();
                                        ARouter.getInstance().build("/user/LoginActivity").navigation();
                                        exitNow = true;
                                        break;
                                    case 400:
                                        showForceLoginDialog();
                                        ret.msg = "";
                                        exitNow = true;
                                        break;

                                }
                            }
                            if (exitNow) {
                                LogUtils.debug("token error" + ret.status);
                                ToastUtils2.showShort(ret.msg);
                                return;
                            }
                        }
                        // A normal reply leaves requestingList inside handleReply and leaves
                        // requestCache here.
                        handleReply(replyData);
                        requestCache.remove(replyData);
                    }
                    break;
                case 131:
                    if (replyData != null) {
                        replyData.setClassLoader(context.getClassLoader());
                        String objectKey = replyData.getString("objectKey");
                        // Missing sizes read as 0, the Bundle.getLong default.
                        long currentSize = replyData.getLong("currentSize");
                        long totalSize = replyData.getLong("totalSize");
                        handleOssProcess(objectKey, currentSize, totalSize);
                    }
                    break;
                case 132:
                    if (replyData != null) {
                        replyData.setClassLoader(context.getClassLoader());
                        String objectKey = replyData.getString("objectKey");
                        handleOssFailed(objectKey);
                    }
                    break;
                case 133:
                    if (replyData != null) {
                        replyData.setClassLoader(context.getClassLoader());
                        String objectKey = replyData.getString("objectKey");
                        handleOssSuccess(objectKey);
                    }
                    break;
                case 134:
                    if (replyData != null) {
                        replyData.setClassLoader(context.getClassLoader());
                        String logic = replyData.getString("request_logic");
                        // Download and upload progress use different keys but are forwarded in the
                        // same order: logic, current size, total size, result flag.
                        long currentSize = replyData.getLong("download_currentSize");
                        long totalSize = replyData.getLong("download_totalSize");
                        boolean status = replyData.getBoolean("download_result");
                        handleDownloadProcess(logic, currentSize, totalSize, status);
                    }
                    break;
                case 135:
                    if (replyData != null) {
                        replyData.setClassLoader(context.getClassLoader());
                        String logic = replyData.getString("request_logic");
                        long currentSize = replyData.getLong("upload_currentSize");
                        long totalSize = replyData.getLong("upload_totalSize");
                        boolean status = replyData.getBoolean("upload_result");
                        handleUploadProcess(logic, currentSize, totalSize, status);
                    }
                    break;
                default:
                    LogUtils.warn(TAG, "handleMessage type default, nothing to do.");
                    break;
            }
        }
    }

    /**
     * Built once per presenter and reused, so repeated 400 replies show a single dialog.
     */
    private CommonDialog dialog;

    @SuppressLint("WrongConstant")
    public void showForceLoginDialog() {
        // Credentials are refreshed and the NIM session is logged out on every call, even while
        // the dialog is already showing.
        UserSession.getInstance().refreshCredentials();
        NIMClient.getService(AuthService.class).logout();
        if (dialog == null) {
            dialog = new CommonDialog(context);
            dialog.setTitle(AppUtils.getString2(R.string.string_prompt));
            dialog.setContent(AppUtils.getString2(R.string.login_on_other_device));
            dialog.setOnConfirmListener(() -> {
                if (dialog != null)
                    dialog.dismiss();
                // NEW_TASK with CLEAR_TASK opens login in a new task and removes the existing
                // activities.
                ARouter.getInstance().build("/user/LoginActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
            });
        }
        if (!dialog.isShowing()) {
            dialog.showPopupWindow();
        }
    }

}
