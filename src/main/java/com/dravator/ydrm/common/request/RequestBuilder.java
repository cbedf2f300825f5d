/*
 * Collects the optional listeners for one request and passes them, with the request, to
 * HttpExecutor.execute. Any listener left unset is passed as null and skipped there.
 */
package com.dravator.ydrm.common.request;

/**
 * 绑定执行器与请求，设置监听后执行
 **/
public final class RequestBuilder {

    private HttpExecutor executor;
    private HttpRequest request;
    private ErrorMessageListener errorMessageListener;
    private ExceptionListener exceptionListener;
    private FinishListener finishListener;

    /**
     * The constructor is protected, so instances come from HttpRequest.bindTo within this package.
     */
    protected RequestBuilder(HttpExecutor executor, HttpRequest request) {
        this.executor = executor;
        this.request = request;
    }

    public RequestBuilder setErrorMessageListener(RequestBuilder.ErrorMessageListener errorMessageListener) {
        this.errorMessageListener = errorMessageListener;
        return this;
    }

    public RequestBuilder setExceptionListener(RequestBuilder.ExceptionListener exceptionListener) {
        this.exceptionListener = exceptionListener;
        return this;
    }

    public RequestBuilder setFinishListener(RequestBuilder.FinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    /**
     * The response type and the request's class together select the provider. If no provider is
     * registered for that pair, this call throws IllegalStateException.
     */
    public <T> RequestHandle execute(Class<T> responseType, ResultCallback<T> callback) {
        return executor.execute(request, responseType, callback, errorMessageListener, exceptionListener, finishListener);
    }

    public interface FinishListener {
        void onFinish();
    }

    public interface ResultCallback<T> {
        void onSuccess(T response);
    }

    /**
     * These callbacks may throw RequestException, which is unchecked, so callers need not catch
     * it.
     */
    public interface ErrorMessageListener {
        void onError(int errorCode, String message) throws RequestException;
    }

    public interface ExceptionListener {
        void onException(Exception exception) throws RequestException;
    }
}
