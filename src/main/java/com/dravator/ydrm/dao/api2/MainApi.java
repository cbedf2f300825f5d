/*
 * Exposes seven message, notice, version and content calls, one method per gateway path, each a
 * synchronous POST. Every method builds a new TokenAwareClient from its path and the clientFactory
 * field inherited from BaseApi. It sends the params object's getMap() as the body and returns
 * whatever sendAs parses into the named response class. The class adds no fields of its own, so
 * calls share nothing but that factory and can be made in any order.
 */
package com.dravator.ydrm.dao.api2;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.network.base2.BaseApi;
import com.dravator.ydrm.common.http.ClientFactory;
import com.dravator.ydrm.common.http.RequestTypes.HttpMethod;
import com.dravator.ydrm.dao.client.TokenAwareClient;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.main.AppVersionParams;
import com.dravator.ydrm.dao.model.params.main.NewsFlashParams;
import com.dravator.ydrm.dao.model.params.main.NoticeParams;
import com.dravator.ydrm.dao.model.params.main.SiteIdParams;
import com.dravator.ydrm.dao.model.response.main.MainMessageResponse;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;
import com.dravator.ydrm.dao.model.response.user.ContentExtendedInfoResponse;
import com.dravator.ydrm.dao.model.response.user.VersionUpdateResult;

public class MainApi extends BaseApi {
    public MainApi(Context context, ClientFactory clientFactory) {
        super(context,clientFactory);
    }

    public NewsFlashResponse getNewsFlash(NewsFlashParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/mtw/noticeMsgList", clientFactory);
        return client.sendAs(NewsFlashResponse.class,HttpMethod.POST, params.getMap());
    }

    /**
     * Takes the same CommonParam as markAllRead and getMainMessages, and only the path string
     * separates clearing from marking read, so a mixed-up path changes the action without any
     * compile error.
     */
    public BaseResponse clearAllMessages(CommonParam params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/mtw/allclear", clientFactory);
        return client.sendAs(BaseResponse.class,HttpMethod.POST, params.getMap());
    }

    public BaseResponse markAllRead(CommonParam params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/mtw/allread", clientFactory);
        return client.sendAs(BaseResponse.class,HttpMethod.POST, params.getMap());
    }

    public MainMessageResponse getMainMessages(CommonParam params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/mtw/notice", clientFactory);
        return client.sendAs(MainMessageResponse.class,HttpMethod.POST, params.getMap());
    }

    public BaseResponse readNotice(NoticeParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/mtw/read", clientFactory);
        return client.sendAs(BaseResponse.class,HttpMethod.POST, params.getMap());
    }

    /**
     * Routed under the rmcbConfigApi prefix rather than mtwApi like the message calls above, so a
     * change to either service's base path touches different methods.
     */
    public VersionUpdateResult getVersionUpdate(AppVersionParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/rmcbConfigApi/appVersion/getVersionUpdate", clientFactory);
        return client.sendAs(VersionUpdateResult.class,HttpMethod.POST, params.getMap());
    }

    /**
     * Uses a third prefix, contentapi, and sends SiteIdParams as its body.
     */
    public ContentExtendedInfoResponse getContentExtendedInfo(SiteIdParams params) {
        TokenAwareClient client = new TokenAwareClient("mtwgateway/contentapi/mtw/content/getContentExtendedInfo", clientFactory);
        return client.sendAs(ContentExtendedInfoResponse.class,HttpMethod.POST, params.getMap());
    }

}
