/*
 * Callbacks for the outcome of a single share, each told which platform the share went to; a
 * failure also carries its cause.
 */
package com.umeng.share.sharePerform;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Result of one share, by platform: onStart when it starts, onResult on success, onCancel when
 * cancelled and onError on failure.
 */
public interface IShareListener {
    void onStart(SHARE_MEDIA media);

    void onResult(SHARE_MEDIA media);

    void onCancel(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable throwable);
}
