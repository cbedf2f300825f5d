/*
 * Builds and issues the start and end push requests. Each method joins three parts: the configured
 * push address, an endpoint path from PushService.Api and a fixed fragment suffix. It flattens the
 * parameter object into a String map with ClassToMap. It then returns the Observable from the
 * Retrofit service obtained through the inherited repository manager. onDestroy runs the
 * base-class cleanup first, then clears the injected Gson and Application references.
 */
package com.example.push.mvp.model.data;

import android.app.Application;

import com.example.push.app.PushConfigure;
import com.example.push.mvp.contract.PushContract;
import com.example.push.mvp.model.api.PushService;
import com.example.push.mvp.model.entity.BaseResponse;
import com.example.push.mvp.model.entity.PushResponse;
import com.example.push.mvp.model.entity.param.EndPushParam;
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
public class PushModel extends BasePresenter implements PushContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public PushModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Leaves mGson and mApplication null. Only the injected three-argument constructor sets them.
     */
    public PushModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PushResponse> startPush(StartPushParam startPushParam) {
        // Plain concatenation adds no separator. A base of "<base>/" gives
        // "<base>/sceneapi/api/scene/live/liveStart#url_ignore", so the configured address must
        // end with a slash.
        String url = PushConfigure.getPushAddressIp() + PushService.Api.PUSH_URL + "#url_ignore";
        Map<String, String> params = ClassToMap.objectToMap(startPushParam);
        return mRepositoryManager.obtainService(PushService.class).startPush(url, params);
    }

    @Override
    public Observable<BaseResponse> endPush(EndPushParam endPushParam) {
        // Same URL shape as startPush, with the liveStop path in place of liveStart.
        String url = PushConfigure.getPushAddressIp() + PushService.Api.END_PUSH_URL + "#url_ignore";
        Map<String, String> params = ClassToMap.objectToMap(endPushParam);
        return mRepositoryManager.obtainService(PushService.class).endPush(url, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
