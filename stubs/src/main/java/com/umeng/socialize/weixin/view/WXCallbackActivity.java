// Stand-in for the Umeng share SDK's WXCallbackActivity (not served here): the WeChat entry screen; as the SDK does,
// it hands the intent WeChat started it with to a WeChat API for the configured app id (PlatformConfig), which calls
// back onReq/onResp; a response it gets ends it.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(getApplicationContext(), PlatformConfig.get("weixin.appId"), false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Here the response reaches no login or share listener, while Umeng's activity passes it
        // to its handler before finishing.
        finish();
    }
}
