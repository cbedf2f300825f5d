/*
 * Declares Retrofit endpoints under one media gateway prefix, each posting the given map as a
 * URL-encoded form and returning an Observable of the parsed response. The interface holds no
 * state, so the calls need no particular order.
 */
package com.dravator.ydrm.dao.api;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.response.work.MaterialTagResponse;
import com.dravator.ydrm.dao.model.response.work.ShareUserListResponse;
import com.dravator.ydrm.dao.model.response.work.SourceListResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MediaApi {


    /**
     * Parses only into BaseResponse, with no endpoint-specific payload type.
     */
    @FormUrlEncoded
    @POST("/mtwgateway/avmapi/api/avm/indexMedia")
    Observable<BaseResponse> indexMedia(@FieldMap HashMap<String, String> params);

    /**
     * Retrofit rejects a null key or null value in a field map with an IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("/mtwgateway/avmapi/api/avm/getShareUserList")
    Observable<ShareUserListResponse> getShareUserList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/mtwgateway/avmapi/api/avm/shareUsers")
    Observable<BaseResponse> shareUsers(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/mtwgateway/avmapi/api/avm/queryFrequencyList")
    Observable<MaterialTagResponse> queryFrequencyList(@FieldMap HashMap<String, String> params);


    @FormUrlEncoded
    @POST("/mtwgateway/avmapi/api/avm/addMaterialClassify")
    Observable<BaseResponse> addMaterialClassify(@FieldMap HashMap<String, String> params);


    @FormUrlEncoded
    @POST("/mtwgateway/avmapi/api/avm/delete")
    Observable<BaseResponse> deleteMedia(@FieldMap HashMap<String, String> params);


    /**
     * Each map entry becomes one form field exactly as given, so keys must match the names the
     * server reads; an empty map posts an empty form.
     */
    @FormUrlEncoded
    @POST("/mtwgateway/avmapi/api/avm/queryMyMediaListWithoutType")
    Observable<SourceListResponse>queryMyMediaListWithoutType(@FieldMap HashMap<String, String> parmas);
}
