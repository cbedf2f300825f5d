// Stand-in for the Umeng share SDK's UMAuthListener (not served here): the answers UMShareAPI.getPlatformInfo gives.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * No onStart or onCancel, unlike Umeng's.
 */
public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);
}
