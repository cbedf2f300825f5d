/*
 * Starts the Getui push SDK each time a subclass runs initData, initializing it with the
 * application context and routing received intents to PushIntentService.
 */
package com.dravator.ydrm.core.base;

import com.igexin.sdk.PushManager;
import com.dravator.ydrm.core.push.PushIntentService;
import com.dravator.ydrm.dao.base.RequestPresenter;

/**
 * Activity that keeps Getui push registered (client id + PushIntentService) while the user is in
 * the app; subclasses call super.initData().
 */
public abstract class BasePushActivity<T extends RequestPresenter> extends BaseActivity<T> {

    @Override
    protected void initData() {
        PushManager.getInstance().initialize(getApplicationContext());
        PushManager.getInstance().registerPushIntentService(this, PushIntentService.class);
    }
}
