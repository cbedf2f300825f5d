// Stand-in for the Umeng share SDK's UMShareAPI (not served here): no platform apps or Umeng servers. The platform's
// account is a setting: assets file umeng_auth.properties (keys <platform>.uid, .name, .gender, .iconurl, .accessToken,
// .refreshToken; platform = weixin, sina, ...), each key overridable by the Java system property umeng.auth.<platform>.<key>.
// getPlatformInfo answers on the main thread with onComplete, or with onError when the platform has no uid set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        // Gives a new instance on each call, whereas Umeng's UMShareAPI.get hands back one shared
        // instance.
        return new UMShareAPI(context);
    }

    /**
     * activity is unused here, while the SDK starts the platform's login from it.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Properties p = new Properties();
        try (InputStream in = context.getAssets().open("umeng_auth.properties")) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        String prefix = platform.name().toLowerCase(Locale.ROOT) + ".";
        Map<String, String> data = new HashMap<>();
        for (String k : new String[]{"uid", "name", "gender", "iconurl", "accessToken", "refreshToken"}) {
            String v = System.getProperty("umeng.auth." + prefix + k, p.getProperty(prefix + k));
            if (v != null && !v.isEmpty()) data.put(k, v);
        }
        main.post(() -> {
            if (data.containsKey("uid")) listener.onComplete(platform, ACTION_GET_PROFILE, data);
            else listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("未设置" + platform + "账号（umeng_auth.properties）"));
        });
    }
}
