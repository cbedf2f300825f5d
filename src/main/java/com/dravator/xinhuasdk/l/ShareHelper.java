/*
 * Shares a long-pressed image address through the Umeng ShareManager share board. The page's share
 * info, when present, supplies the title, description and link.
 */
package com.dravator.xinhuasdk.l;

import android.app.Activity;

import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;
import com.umeng.share.ShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareHelper implements LongClickOptions.ShareCallback {

    private Activity activity;
    private JsonShareInfo info;
    /**
     * Defaults to true, so the single-argument constructor offers all five platforms and passes
     * null share info.
     */
    private boolean wechatInstalled = true;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The page's share info gives title, text and link; without WeChat its two platforms are left off.
     */
    public ShareHelper(Activity activity, JsonShareInfo info, boolean wechatInstalled) {
        this(activity);
        this.info = info;
        this.wechatInstalled = wechatInstalled;
    }

    @Override
    public void onShare(String url) {
        // Each call builds and performs a new share. A null info passes nulls for title,
        // description and link, while the url still goes as the fourth argument.
        new ShareManager.Builder(activity)
                .shareData(info == null ? null : info.getTitle(), info == null ? null : info.getDesc(), info == null ? null : info.getLink(), url)
                .withShareBoard(true)
                .withInstallCheck(true)
                .supportH5Action(true)
                .shareBoardMode(2)
                .shareMedias(wechatInstalled ? new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE}
                        : new SHARE_MEDIA[]{SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE})
                .rowCount(10)
                .maxColumn(1)
                .build().performShare();
    }
}
