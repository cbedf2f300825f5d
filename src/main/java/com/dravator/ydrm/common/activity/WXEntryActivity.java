/*
 * Activity that receives WeChat callbacks, built on Umeng's WXCallbackActivity. Each incoming
 * intent goes to the shared IWXAPI from WXApiManager, which calls back onReq or onResp on this
 * activity. onReq turns a show-message request into a new intent inside this app, using the
 * message's extra string as the data URI, then closes. onResp closes on mini-program launch
 * responses and passes every other response to the base class.
 */
package com.dravator.ydrm.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.dravator.ydrm.common.util.WXApiManager;

import java.util.Set;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This replaces the stored intent, so onReq's getIntent() copies the action, extras and
        // categories of the newest intent rather than the one that first started the activity.
        setIntent(intent);
        IWXAPI wxapi = WXApiManager.getInstance().getApi();
        // When the manager holds no API instance, the intent is not dispatched and neither
        // callback runs.
        if (wxapi != null) {
            wxapi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Other request types are ignored here, and the activity is left open.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            String extInfo = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
            try {
                // The return still runs the finally block, so a request with no extra string still
                // finishes the activity.
                if (extInfo == null) {
                    return;
                }
                Uri uri = Uri.parse(extInfo);
                Intent intent = getIntent();
                // The forwarded intent keeps the original action and extras and is limited to this
                // app's package. Its data becomes the parsed extra string.
                Intent forwardIntent = new Intent(intent.getAction());
                forwardIntent.putExtras(intent);
                forwardIntent.setPackage(getPackageName());
                forwardIntent.setData(uri);
                Set<String> set = intent.getCategories();
                if (set != null && !set.isEmpty()) {
                    for (String category : set) {
                        forwardIntent.addCategory(category);
                    }
                }
                // If nothing in the package matches, startActivity throws. The finally block still
                // finishes the activity, but the exception propagates.
                startActivity(forwardIntent);
            } finally {
                finish();
            }
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only mini-program launch responses are consumed here, and the cast below relies on this
        // type check.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData =launchMiniProgramResp.extMsg;
            finish();
        } else {
            super.onResp(baseResp);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        IWXAPI wxapi = WXApiManager.getInstance().getApi();
        if (wxapi != null) {
            wxapi.handleIntent(getIntent(), this);
        }
    }
}
