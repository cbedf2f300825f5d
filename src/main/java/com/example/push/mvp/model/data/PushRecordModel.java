/*
 * Fetches push record lists. getPushRecords builds the record-list URL from the configured push
 * address and flattens the parameter object into a String form map. It returns the Retrofit
 * Observable from the service that the repository manager supplies. The injected Gson and
 * Application are held until onDestroy, which clears them after the base-class cleanup.
 */
package com.example.push.mvp.model.data;

import android.app.Application;

import com.example.push.app.PushConfigure;
import com.example.push.mvp.contract.PushRecordContract;
import com.example.push.mvp.model.api.PushService;
import com.example.push.mvp.model.entity.PushRecordsResponse;
import com.example.push.mvp.model.entity.param.PushRecordParam;
import com.example.push.utils.ClassToMap;
import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ComponentScope;
import com.dravator.xinhuasdk.integration.RepositoryManager;
import com.dravator.xinhuasdk.j.BasePresenter;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ComponentScope
public class PushRecordModel extends BasePresenter implements PushRecordContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public PushRecordModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<PushRecordsResponse> getPushRecords(PushRecordParam param) {
        // Same URL shape as the other models: base + "sceneapi/api/scene/live/getLiveFlowList" +
        // "#url_ignore", joined with no separator, so the base must end with a slash.
        String url = PushConfigure.getPushAddressIp() + PushService.Api.PUSH_RECORD_URL + "#url_ignore";
        Map<String, String> params = ClassToMap.objectToMap(param);
        return mRepositoryManager.obtainService(PushService.class).getPushRecords(url, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
