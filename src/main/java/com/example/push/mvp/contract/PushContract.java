/*
 * Pairs the push screen's view callbacks with its model operations. The model returns RxJava
 * Observables for starting and ending a push. The view receives either a URL on success or an end
 * notification. Model extends Destroyable so it can release references.
 */
package com.example.push.mvp.contract;

import com.example.push.mvp.model.entity.BaseResponse;
import com.example.push.mvp.model.entity.PushResponse;
import com.example.push.mvp.model.entity.param.EndPushParam;
import com.example.push.mvp.model.entity.param.StartPushParam;
import com.dravator.xinhuasdk.j.Destroyable;
import com.dravator.xinhuasdk.j.BaseView;

import io.reactivex.Observable;

public interface PushContract {

    interface View extends BaseView{

        void handlePushSuccess(String url);

        void handleEndPush();

    }

    interface Model extends Destroyable {

        Observable<PushResponse> startPush(StartPushParam startPushParam);

        Observable<BaseResponse> endPush(EndPushParam endPushParam);

    }

}
