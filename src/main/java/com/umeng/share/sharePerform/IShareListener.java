package com.umeng.share.sharePerform;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Result of one share, by platform: c when it starts, b on success, a(media) when cancelled and
 * a(media, throwable) on failure.
 */
public interface IShareListener {
    void c(SHARE_MEDIA media);

    void b(SHARE_MEDIA media);

    void a(SHARE_MEDIA media);

    void a(SHARE_MEDIA media, Throwable throwable);
}
