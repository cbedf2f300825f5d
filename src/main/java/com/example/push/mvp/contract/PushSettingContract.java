/*
 * Contract for push settings. The model starts a push and returns an Observable of PushResponse.
 * The view is handed a URL through handlePushSuccess.
 */
package com.example.push.mvp.contract;

import com.example.push.mvp.model.entity.PushResponse;
import com.example.push.mvp.model.entity.param.StartPushParam;
import com.dravator.xinhuasdk.j.Destroyable;
import com.dravator.xinhuasdk.j.BaseView;

import io.reactivex.Observable;

public interface PushSettingContract {

    interface View extends BaseView{

        void handlePushSuccess(String url);

    }

    interface Model extends Destroyable {

        Observable<PushResponse> startPush(StartPushParam startPushParam);

    }

}
