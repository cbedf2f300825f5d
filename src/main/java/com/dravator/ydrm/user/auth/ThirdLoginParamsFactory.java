/*
 * Turns a third-party login result map into ThirdLoginParams for the server. It reads fixed keys
 * from the map, maps the platform and gender to short codes, and adds the push client id as the
 * device token. Missing keys become null fields.
 */
package com.dravator.ydrm.user.auth;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.ydrm.dao.model.params.user.ThirdLoginParams;

import java.util.Map;

public class ThirdLoginParamsFactory {

    public static ThirdLoginParams buildParams(Context context, SHARE_MEDIA platform, Map<String, String> auth) {

        String openid = auth.get("uid");
        String name = auth.get("name");
        String sex = auth.get("gender");
        String headimg = auth.get("iconurl");
        String refreshToken = auth.get("refreshToken");
        String accessToken = auth.get("accessToken");

        int sexPosition = 0;
        // Platforms other than WeChat, QQ and Sina leave the type as an empty string.
        String type = "";
        if (platform == SHARE_MEDIA.WEIXIN) {
            type = "wx";
        } else if (platform == SHARE_MEDIA.QQ) {
            type = "qq";
        } else if (platform == SHARE_MEDIA.SINA) {
            type = "wb";
        }
        // Gender maps to 1 or 2; anything else, including a missing entry, stays 0, e.g. "女" gives
        // sex "2".
        if ("男".equals(sex)) {
            sexPosition = 1;
        } else if ("女".equals(sex)) {
            sexPosition = 2;
        }

        ThirdLoginParams values = new ThirdLoginParams();
        values.setHeadimg(headimg);
        values.setSex("" + sexPosition);
        values.setUsername(name);
        values.setOpenid(openid);
        values.setType(type);
        // The Getui client id serves as the device token.
        values.setDeviceToken(PushManager.getInstance().getClientid(context));
        values.setRefreshToken(refreshToken);
        values.setAccessToken(accessToken);
        values.setLesseeId("YOUR_LESSEE_ID");
        return values;
    }
}
