/*
 * Contract for the push record list. The model's getPushRecords turns a PushRecordParam into an
 * Observable of PushRecordsResponse. The view receives the records as a list of
 * PushRecordListData.
 */
package com.example.push.mvp.contract;

import com.example.push.mvp.model.entity.PushRecordListData;
import com.example.push.mvp.model.entity.PushRecordsResponse;
import com.example.push.mvp.model.entity.param.PushRecordParam;
import com.dravator.xinhuasdk.j.Destroyable;
import com.dravator.xinhuasdk.j.BaseView;

import io.reactivex.Observable;

import java.util.List;

public interface PushRecordContract {

    interface View extends BaseView{

        void handleRecords(List<PushRecordListData> data);

    }

    interface Model extends Destroyable {

        Observable<PushRecordsResponse> getPushRecords(PushRecordParam param);

    }

}
