/*
 * Declares Retrofit endpoints for saving work, reading a work's detail, and paging personal and
 * arranged work lists, all posting URL-encoded forms under one planning gateway prefix.
 */
package com.dravator.ydrm.dao.api;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.response.work.WorkDetailResponse;
import com.dravator.ydrm.dao.model.response.work.WorkListResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WorkApi {


    /**
     * Save returns only a BaseResponse, so no saved record comes back to the caller.
     */
    @FormUrlEncoded
    @POST("/mtwgateway/rmcbPlanApi/work/my/save")
    Observable<BaseResponse> saveMyWork(@FieldMap HashMap<String, String> params);

    /**
     * @param params
     *         //work/detail
     * @return
     */
    @FormUrlEncoded
    @POST("/mtwgateway/rmcbPlanApi/work/detail")
    Observable<WorkDetailResponse> getWorkDetail(@FieldMap HashMap<String, String> params);


    /**
     * Shares WorkListResponse with the arranged-page endpoint, so both lists parse into one type.
     */
    @FormUrlEncoded
    @POST("/mtwgateway/rmcbPlanApi/work/my/page")
    Observable<WorkListResponse> getMyWorkPage(@FieldMap HashMap<String, String> params);


    /**
     * @param params
     *         work/arrange/page
     * @return
     */
    @FormUrlEncoded
    @POST("/mtwgateway/rmcbPlanApi/work/arrange/page")
    Observable<WorkListResponse> getArrangedWorkPage(@FieldMap HashMap<String, String> params);



}
