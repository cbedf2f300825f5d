/*
 * Abstract ClientFactory base that keeps a Context and uses it to supply a per-URL FileCache from
 * HttpManager and the Context-scoped CacheStore.
 */
package com.dravator.ydrm.dao.api3;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.common.data.cache.CacheStore;
import com.dravator.ydrm.common.http.ClientFactory;
import com.dravator.ydrm.common.http.HttpManager;
import com.dravator.ydrm.common.http.FileCache;

public abstract class BaseCache implements ClientFactory {

    protected Context context;

    public BaseCache(Context context) {
        this.context = context;
    }

    @Override
    public FileCache createClient(String url) {
        // A null or empty URL returns null and never reaches HttpManager.
        return TextUtils.isEmpty(url) ? null : HttpManager.getInstance(context, url);
    }

    @Override
    public CacheStore getConfig() {
        return CacheStore.get(context);
    }
}
