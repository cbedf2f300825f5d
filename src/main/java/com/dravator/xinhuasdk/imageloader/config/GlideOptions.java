package com.dravator.xinhuasdk.imageloader.config;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.dravator.xinhuasdk.imageloader.config.RequestOptions;

/**
 * Every override calls the parent and casts the result back, so chained calls stay typed as
 * GlideOptions. Each cast holds only while the parent returns this object or one of the same
 * runtime class; otherwise it throws ClassCastException.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * These are shared instances, one per preset, built on first use. After the first call every
     * caller receives this same object rather than a copy.
     */
    private static GlideOptions noTransformCache;
    private static GlideOptions centerInsideCache;
    private static GlideOptions centerCropCache;
    private static GlideOptions fitCenterCache;
    private static GlideOptions skipMemoryCache;
    private static GlideOptions noAnimateCache;

    /**
     * Every preset getter follows one pattern: build a fresh GlideOptions, apply one setup call,
     * finish with a(), then store and return the result.
     */
    @CheckResult
    @NonNull
    public static GlideOptions getCenterCropOptions() {
        // There is no lock here, so concurrent first calls can each build an instance, and
        // whichever assignment runs last stays cached.
        if (centerCropCache == null) {
            centerCropCache = new GlideOptions()
                    .b()
                    .a();
        }
        return centerCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getCenterInsideOptions() {
        if (centerInsideCache == null) {
            centerInsideCache = new GlideOptions()
                    .c()
                    .a();
        }
        return centerInsideCache;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getFitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new GlideOptions()
                    .d()
                    .a();
        }
        return fitCenterCache;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getNoTransformOptions() {
        if (noTransformCache == null) {
            noTransformCache = new GlideOptions()
                    .h()
                    .a();
        }
        return noTransformCache;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getNoAnimateOptions() {
        if (noAnimateCache == null) {
            noAnimateCache = new GlideOptions()
                    .f()
                    .a();
        }

        return noAnimateCache;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getSkipMemoryCacheOptions() {
        if (skipMemoryCache == null) {
            skipMemoryCache = new GlideOptions()
                    .g()
                    .a();
        }

        return skipMemoryCache;
    }

    /**
     * Unlike the cached presets, each with* factory returns a new GlideOptions per call, so a
     * caller can keep chaining on it without touching the shared presets.
     */
    @CheckResult
    @NonNull
    public static GlideOptions withPlaceholderRes(int resourceId) {
        return new GlideOptions().d(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withFallbackRes(@DrawableRes int resourceId) {
        return new GlideOptions().e(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withTimeout(@IntRange(from = 0) int timeout) {
        return new GlideOptions().f(timeout);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withQuality(@IntRange(from = 0, to = 100) int quality) {
        return new GlideOptions().a(quality);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withErrorRes(@DrawableRes int resourceId) {
        return new GlideOptions().b(resourceId);
    }

    @Override
    @NonNull
    public GlideOptions M() {
        return (GlideOptions) super.M();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions N() {
        return (GlideOptions) super.N();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions O() {
        return (GlideOptions) super.O();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions P() {
        return (GlideOptions) super.P();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions Q() {
        return (GlideOptions) super.Q();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withErrorDrawable(@Nullable Drawable errorDrawable) {
        return new GlideOptions().b(errorDrawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withFallbackDrawable(@Nullable Drawable fallbackDrawable) {
        return new GlideOptions().c(fallbackDrawable);
    }

    /**
     * This narrowing cast of the parent's clone depends on that clone keeping the GlideOptions
     * runtime class.
     */
    @CheckResult
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions g() {
        return (GlideOptions) super.g();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions h() {
        return (GlideOptions) super.h();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withCacheFlag(boolean isCache) {
        return new GlideOptions().b(isCache);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions f(@IntRange(from = 0) int value) {
        return (GlideOptions) super.f(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return new GlideOptions().b(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions d(boolean flag) {
        return (GlideOptions) super.d(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions e(@DrawableRes int resourceId) {
        return (GlideOptions) super.e(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions f() {
        return (GlideOptions) super.f();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions c(boolean value) {
        return (GlideOptions) super.c(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions d(@Nullable Drawable placeholder) {
        return (GlideOptions) super.d(placeholder);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions e() {
        return (GlideOptions) super.e();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions c(@Nullable Drawable drawable) {
        return (GlideOptions) super.c(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions d(int resourceId) {
        return (GlideOptions) super.d(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions c(@DrawableRes int resourceId) {
        return (GlideOptions) super.c(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPriority(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    /**
     * Width and height go to override unchecked, and no range is enforced here.
     */
    @CheckResult
    @NonNull
    public static GlideOptions withOverrideSize(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSignature(@NonNull Key signature) {
        return new GlideOptions().signature(signature);
    }

    /**
     * T binds the value to the option's type, so a mismatched value fails to compile.
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        return new GlideOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return new GlideOptions().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return new GlideOptions().format(decodeFormat);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withFrameTime(@IntRange(from = 0) long value) {
        // The annotation asks for a non-negative frame time, but the long is passed through as
        // given.
        return new GlideOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions b(@Nullable Drawable drawable) {
        return (GlideOptions) super.b(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions b(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions a(boolean flag) {
        return (GlideOptions) super.a(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions b(boolean flag) {
        return (GlideOptions) super.b(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions b(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.b(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Deprecated
    @CheckResult
    @NonNull
    @Override
    @SafeVarargs
    public final GlideOptions b(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.b(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideOptions b(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.b(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions a(@IntRange(from = 0, to = 100) int quality) {
        return (GlideOptions) super.a(quality);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions frame(@IntRange(from = 0) long value) {
        return (GlideOptions) super.frame(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideOptions) super.format(decodeFormat);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.a(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions a(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideOptions a(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.a(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // The cast keeps the GlideOptions type after another options object is merged in.
        return (GlideOptions) super.apply(options);
    }

    @NonNull
    @Override
    public GlideOptions a() {
        return (GlideOptions) super.a();
    }
}
