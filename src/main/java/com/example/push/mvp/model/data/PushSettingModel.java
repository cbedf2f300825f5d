/*
 * Starts a push from the settings screen. startPush builds the liveStart URL from the configured
 * push address, flattens the parameter object into a String form map and returns the Retrofit
 * Observable obtained through the inherited repository manager. onDestroy runs the base-class
 * cleanup first, then drops the injected Gson and Application references.
 */
package com.example.push.mvp.model.data;

import android.app.Application;

import com.example.push.app.PushConfigure;
import com.example.push.mvp.contract.PushSettingContract;
import com.example.push.mvp.model.api.PushService;
import com.example.push.mvp.model.entity.PushResponse;
import com.example.push.mvp.model.entity.param.StartPushParam;
import com.example.push.utils.ClassToMap;
import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ComponentScope;
import com.dravator.xinhuasdk.integration.RepositoryManager;
import com.dravator.xinhuasdk.j.BasePresenter;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ComponentScope
public class PushSettingModel extends BasePresenter implements PushSettingContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public PushSettingModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<PushResponse> startPush(StartPushParam startPushParam) {
        // Identical URL and parameter mapping to PushModel.startPush, so both models post to the
        // same liveStart endpoint. Changing the path here does not change PushModel.
        String url = PushConfigure.getPushAddressIp() + PushService.Api.PUSH_URL + "#url_ignore";
        Map<String, String> params = ClassToMap.objectToMap(startPushParam);
        return mRepositoryManager.obtainService(PushService.class).startPush(url, params);
    }
}
