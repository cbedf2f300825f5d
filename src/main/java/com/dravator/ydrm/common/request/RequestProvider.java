package com.dravator.ydrm.common.request;

/**
 * 回调的真正实现类,其实现在OkHttpExecutor中register
 * @param <RequestType> 不同的请求类型
 * @param <ResponseDataType> 不同的数据类型 比如 String
 */
public interface RequestProvider<RequestType extends HttpRequest, ResponseDataType> {
    /**
     * @param request              请求类对象
     * @param callback             回调
     * @param errorMessageListener 异常反馈监听
     * @return 返回请求句柄
     */
    RequestHandle execute(RequestType request, RequestBuilder.ResultCallback<ResponseDataType> callback, RequestBuilder.ErrorMessageListener errorMessageListener) throws Exception;
}
