package com.dravator.xinhuasdk.l;

import android.app.Activity;

import com.umeng.share.ShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Default share action used by ContextMenuDialog. It shares the given string as the URL on a share
 * board limited to five platforms.
 */
public class ShareHelper implements LongClickOptions.ShareCallback {

    private Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(String url) {
        new ShareManager.Builder(activity)
                .shareData(null, null, null, url)
                .withShareBoard(true)
                .withInstallCheck(true)
                .supportH5Action(true)
                .shareBoardMode(2)
                .shareMedias(new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE})
                .rowCount(10)
                .maxColumn(1)
                .build().performShare();
    }
}
