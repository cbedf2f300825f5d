/*
 * Declares one Retrofit endpoint that posts a form to the unread-messages path and returns an
 * Observable.
 */
package com.dravator.ydrm.dao.api;

import com.dravator.ydrm.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageApi {


    /**
     * The body is parsed only into BaseResponse.
     */
    @FormUrlEncoded
    @POST("/mtwgateway/mtwApi/mtw/allUnread")
    Observable<BaseResponse> fetchAllUnread(@FieldMap HashMap<String, String> params);
}
