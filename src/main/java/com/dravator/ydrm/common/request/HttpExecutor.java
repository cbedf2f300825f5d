/*
 * Sends each request to a provider chosen by the request's runtime class and the requested
 * response class. Subclasses fill the registry in registerProviders, which runs only when
 * initialize is called, so initialize must come after client setup and before any execute. execute
 * calls the provider directly. An exception from the provider becomes a handle carrying a
 * user-facing message. The finish listener runs whether the provider returns or throws.
 */
package com.dravator.ydrm.common.request;

import com.dravator.ydrm.common.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

public abstract class HttpExecutor {
    /**
     * Two-level registry: the outer map goes from request class to an inner map, and the inner map
     * goes from response class to provider.
     */
    private final Map<Class<? extends HttpRequest>, Map<Class<?>, RequestProvider<?, ?>>> providers = new HashMap();

    protected HttpExecutor() {
    }

    protected abstract void registerProviders();

    protected <RequestType extends HttpRequest, ResponseDataType> void registerProvider(Class<RequestType> requestType, Class<ResponseDataType> responseType, RequestProvider<RequestType, ResponseDataType> provider) {
        // Registering the same pair twice keeps the later provider and logs a debug line.
        if (this.providers.containsKey(requestType)) {
            Map providers = this.providers.get(requestType);
            if (providers.containsKey(responseType)) {
                LogUtils.debug("provider was replaced.");
            }

            providers.put(responseType, provider);
        } else {
            Map providers = new HashMap();
            providers.put(responseType, provider);
            this.providers.put(requestType, providers);
        }

    }

    /* 初始化后调用*/
    public void initialize() {

        this.registerProviders();
    }

    /**
     * Lookup uses the exact classes, with no superclass or interface matching. It returns null
     * when either key is absent.
     */
    private <RequestType extends HttpRequest, ResponseDataType> RequestProvider<RequestType, ResponseDataType> findProvider(Class<RequestType> requestType, Class<ResponseDataType> responseType) {
        Map<Class<?>, RequestProvider<?, ?>> providers = this.providers.get(requestType);
        if (providers == null) {
            return null;
        } else {
            RequestProvider<RequestType, ResponseDataType> provider = (RequestProvider)providers.get(responseType);
            return provider;
        }
    }

    protected final <RequestType extends HttpRequest, ResponseDataType> RequestHandle execute(final RequestType request, Class<ResponseDataType> responseType, RequestBuilder.ResultCallback<ResponseDataType> callback, RequestBuilder.ErrorMessageListener errorMessageListener, RequestBuilder.ExceptionListener exceptionListener, RequestBuilder.FinishListener finishListener) {
        Class<?> requestType = request.getClass();
        // Placeholder that reports finished and canceled. The provider's handle replaces it on
        // success. If the provider throws, this placeholder is returned with its failure fields
        // filled in.
        RequestHandle handle = new RequestHandle() {
            public boolean isFinished() {
                return true;
            }

            public void cancel() {
            }

            public boolean isCanceled() {
                return true;
            }
        };
        RequestProvider<RequestType, ResponseDataType> provider = this.findProvider((Class<RequestType>) requestType, responseType);
        // This throw happens before the try, so the finish listener is not called when no provider
        // matches.
        if (provider == null) {
            throw new IllegalStateException("no any provider was found.");
        } else {
            RequestHandle result;
            try {
                handle = provider.execute(request, callback, errorMessageListener);
                result = handle;
            } catch (Exception e) {
                LogUtils.error("http request error: " + e.getMessage());
                handle.success = false;
                handle.exception = e;
                // The exception type picks the message, checked in this order: connect failure or
                // unknown host gives the poor-network text; socket or connect timeout gives the
                // timeout text; any other SocketException gives the canceled text; anything else
                // gives the load-failed text. ConnectException is itself a SocketException, so it
                // must be tested before the SocketException branch.
                if (!(e instanceof ConnectException) && !(e instanceof UnknownHostException)) {
                    if (!(e instanceof SocketTimeoutException) && !(e instanceof ConnectTimeoutException)) {
                        if (e instanceof SocketException) {
                            handle.errorMessage = "请求已取消";
                        } else {
                            handle.errorMessage = "数据加载失败";
                        }
                    } else {
                        handle.errorMessage = "请求超时";
                    }
                } else {
                    handle.errorMessage = "网络不给力";
                }

                // A RequestException thrown by this listener propagates out of execute, after the
                // finally block has run.
                if (exceptionListener != null) {
                    exceptionListener.onException(e);
                }

                return handle;
            } finally {
                // Runs after a successful return, after a caught exception, and also when the
                // exception listener throws.
                if (finishListener != null) {
                    finishListener.onFinish();
                }

            }

            return result;
        }
    }

    public abstract Object getClient();
}
