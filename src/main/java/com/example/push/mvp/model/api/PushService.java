/*
 * Retrofit interface for three push endpoints. Each method posts a form-encoded body built from
 * the field map to a URL supplied per call, and returns an RxJava Observable of the typed
 * response.
 */
package com.example.push.mvp.model.api;

import com.example.push.mvp.model.entity.BaseResponse;
import com.example.push.mvp.model.entity.PushRecordsResponse;
import com.example.push.mvp.model.entity.PushResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PushService {

    interface Api {

        String PUSH_URL  = "sceneapi/api/scene/live/liveStart";

        String END_PUSH_URL  = "sceneapi/api/scene/live/liveStop";

        String PUSH_RECORD_URL  = "sceneapi/api/scene/live/getLiveFlowList";

    }

    @FormUrlEncoded
    @POST
    Observable<PushResponse> startPush(@Url String url, @FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> endPush(@Url String url, @FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST
    Observable<PushRecordsResponse> getPushRecords(@Url String url, @FieldMap Map<String, String> param);

}
