/*
 * Supplies a FileCache for a given gateway path and the CacheStore that holds configuration.
 */
package com.dravator.ydrm.common.http;

import com.dravator.ydrm.common.data.cache.CacheStore;

/**
 * Hands RequestBuilder a client for a gateway path, and the app's config store.
 */
public interface ClientFactory {
    FileCache createClient(String url);

    CacheStore getConfig();
}
