/*
 * Pairs a target URL with the HttpExecutor that sends to it; HttpManager implements it with one
 * executor shared across all URLs.
 */
package com.dravator.ydrm.common.http;

import com.dravator.ydrm.common.request.HttpExecutor;

/**
 * A client bound to one resolved URL: where a request goes and the executor that sends it.
 */
public interface FileCache {
    String getUrl();

    HttpExecutor getExecutor();
}
