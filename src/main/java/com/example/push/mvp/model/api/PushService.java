package com.example.push.mvp.model.api;

import com.example.push.mvp.model.entity.BaseResponse;
import com.example.push.mvp.model.entity.PushRecordsResponse;
import com.example.push.mvp.model.entity.PushResponse;

import g.a.b0;

import java.util.Map;

import p.b0.d_2;
import p.b0.e_2;
import p.b0.o_2;
import p.b0.y;

public interface PushService {

    interface Api {

        /**
         * These are relative paths. Models prepend PushConfigure.getPushAddressIp() directly, so
         * that value must end with its own slash.
         */
        String PUSH_URL  = "sceneapi/api/scene/live/liveStart";

        String END_PUSH_URL  = "sceneapi/api/scene/live/liveStop";

        String PUSH_RECORD_URL  = "sceneapi/api/scene/live/getLiveFlowList";

    }

    /**
     * Each call receives the full URL as an argument and sends a string-to-string parameter map.
     */
    @e_2
    @o_2
    b0<PushResponse> startPush(@y String url, @d_2 Map<String, String> param);

    @e_2
    @o_2
    b0<BaseResponse> endPush(@y String url, @d_2 Map<String, String> param);

    @e_2
    @o_2
    b0<PushRecordsResponse> getPushRecords(@y String url, @d_2 Map<String, String> param);

}
