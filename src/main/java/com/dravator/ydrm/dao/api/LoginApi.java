/*
 * Declares Retrofit endpoints for feedback submission, third-party logout, a reporter check and a
 * third-party message send. Each method posts its map as a URL-encoded form body to a fixed
 * gateway path and returns an RxJava Observable, so no request goes out until something
 * subscribes. Responses are parsed into BaseResponse or ThirdLoginResponse.
 */
package com.dravator.ydrm.dao.api;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.response.user.ThirdLoginResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL and
 * ignores any path segments the base URL carries.
 */
public interface LoginApi {

    /**
     * 意见反馈
     *
     * @param params 参数集合
     * @return BaseResponse
     */
    @FormUrlEncoded
    @POST("/mtwgateway/mtwApi/feedback/doFeedback")
    Observable<BaseResponse> doFeedback(@FieldMap HashMap<String, String> params);


    /**
     * 退出登录
     *
     * @param params 参数集合
     * @return ThirdLoginResponse
     */
    @FormUrlEncoded
    @POST("/mtwgateway/mtwApi/api/member/v2/doMThirdLoginout")
    Observable<ThirdLoginResponse> doThirdLogout(@FieldMap HashMap<String, String> params);

    /**
     * 检查用户
     *
     * @param params 参数集合
     * @return ThirdLoginResponse
     */
    @FormUrlEncoded
    @POST("/mtwgateway/mtwApi/login/checkMessageOfReporter")
    Observable<ThirdLoginResponse> checkReporterMessage(@FieldMap HashMap<String, String> params);


    /**
     * 发送第三方登录消息
     *
     * @param params 参数集合
     * @return BaseResponse
     */
    @FormUrlEncoded
    @POST("/mtwgateway/mtwApi/login/sendMessageOfThird")
    Observable<BaseResponse> sendThirdMessage(@FieldMap HashMap<String, String> params);


}
