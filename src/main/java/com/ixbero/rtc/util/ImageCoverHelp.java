/*
 * Loads a user head through Glide decoded at only 16×16 pixels, which looks blurred once stretched
 * over a large view, and hands the drawable to a callback. The default resource takes its place
 * when the url is null or the load fails.
 */
package com.ixbero.rtc.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 模糊头像背景：头像缩到很小再铺满，显示为模糊底图；无头像或加载失败用默认图
 */
public class ImageCoverHelp {

    public interface OnCoverLoaded {
        void onLoaded(Drawable drawable);
    }

    /**
     * Decoded width and height in pixels; the smaller the value, the coarser the blur after
     * scaling up.
     */
    private static final int BLUR_SIZE = 16;

    public static void loadBlurCoverBackground(Context context, String url, int defaultRes, OnCoverLoaded listener) {
        // error covers a failed load and fallback a null url, so the listener gets the default
        // drawable in both cases.
        Glide.with(context).load(url).override(BLUR_SIZE, BLUR_SIZE).error(defaultRes).fallback(defaultRes)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        listener.onLoaded(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The error drawable here is defaultRes, so the listener is called on
                        // failure as well as on success.
                        listener.onLoaded(errorDrawable);
                    }

                    // Left empty: this target holds no view that would need clearing.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
