/*
 * Narrows every RequestOptions call to return GlideOptions, so chained calls keep this type. The
 * static with* factories each start a new, unshared object with one setting applied. The
 * get*Options presets are built once, cached in static fields and marked autoClone. Any change
 * made on a preset therefore yields a copy, and the instance shared by all callers stays as it
 * was.
 */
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
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override calls the superclass and casts the result back; the cast holds because the
 * superclass returns either this object or a clone of it, and Object.clone keeps the runtime
 * class.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Each cache is null until its getter first builds it, and from then on holds one auto-cloning
     * options object shared by all callers.
     */
    private static GlideOptions noTransformCache;
    private static GlideOptions centerInsideCache;
    private static GlideOptions centerCropCache;
    private static GlideOptions fitCenterCache;
    private static GlideOptions circleCropCache;
    private static GlideOptions noAnimateCache;

    /**
     * Every preset getter follows one pattern: build a fresh GlideOptions, apply one setup call,
     * finish with autoClone(), then store and return the result.
     */
    @CheckResult
    @NonNull
    public static GlideOptions getCenterCropOptions() {
        // Worked case: the first call builds and stores the preset and the second call returns the
        // same object. Calling override(100) on it then returns a modified clone, and the cached
        // center-crop preset is left unchanged.
        if (centerCropCache == null) {
            centerCropCache = new GlideOptions()
                    .centerCrop()
                    .autoClone();
        }
        return centerCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getCenterInsideOptions() {
        if (centerInsideCache == null) {
            centerInsideCache = new GlideOptions()
                    .centerInside()
                    .autoClone();
        }
        return centerInsideCache;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getFitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new GlideOptions()
                    .fitCenter()
                    .autoClone();
        }
        return fitCenterCache;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getNoTransformOptions() {
        if (noTransformCache == null) {
            // dontTransform removes any transformation, so requests using this preset do no
            // cropping or scaling after decode.
            noTransformCache = new GlideOptions()
                    .dontTransform()
                    .autoClone();
        }
        return noTransformCache;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getNoAnimateOptions() {
        if (noAnimateCache == null) {
            // The preset turns off animation for requests that use it; the pattern is otherwise
            // the same as the other presets.
            noAnimateCache = new GlideOptions()
                    .dontAnimate()
                    .autoClone();
        }

        return noAnimateCache;
    }

    @CheckResult
    @NonNull
    public static GlideOptions getCircleCropOptions() {
        if (circleCropCache == null) {
            circleCropCache = new GlideOptions()
                    .circleCrop()
                    .autoClone();
        }

        return circleCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPlaceholderRes(int resourceId) {
        // Unlike the presets, objects from the with* factories are not locked or auto-cloning, so
        // further chained calls change them in place and return the same object.
        return new GlideOptions().placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withFallbackRes(@DrawableRes int resourceId) {
        return new GlideOptions().fallback(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withTimeout(@IntRange(from = 0) int timeout) {
        // Glide takes the timeout in milliseconds; the annotation allows zero or more.
        return new GlideOptions().timeout(timeout);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withQuality(@IntRange(from = 0, to = 100) int quality) {
        // quality is passed to Bitmap compression when the result is encoded, within 0 to 100.
        return new GlideOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withErrorRes(@DrawableRes int resourceId) {
        return new GlideOptions().error(resourceId);
    }

    @Override
    @NonNull
    public GlideOptions lock() {
        // Once locked, an options object without autoClone throws IllegalStateException on any
        // later change; call clone() first to edit a copy.
        return (GlideOptions) super.lock();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions optionalCenterCrop() {
        // Optional transforms apply only to resource types that have a matching transformation and
        // skip the others instead of failing the load.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withErrorDrawable(@Nullable Drawable errorDrawable) {
        // A null drawable is accepted and simply means no error image is shown.
        return new GlideOptions().error(errorDrawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withFallbackDrawable(@Nullable Drawable fallbackDrawable) {
        return new GlideOptions().fallback(fallbackDrawable);
    }

    @CheckResult
    @Override
    public GlideOptions clone() {
        // The copy comes back unlocked and without autoClone, so it can be edited freely even when
        // taken from a cached preset.
        return (GlideOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions circleCrop() {
        // Crops the image to a circle fitted within the target bounds.
        return (GlideOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withCacheFlag(boolean isCache) {
        // isCache goes straight to skipMemoryCache, so passing true makes the request bypass the
        // memory cache and false keeps it in use.
        return new GlideOptions().skipMemoryCache(isCache);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions timeout(@IntRange(from = 0) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        // A single transformation set here replaces any earlier Bitmap transformation instead of
        // being chained after it.
        return new GlideOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        // With true, the load fails rather than fetching from the source when the resource is not
        // already cached.
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions useAnimationPool(boolean value) {
        return (GlideOptions) super.useAnimationPool(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions placeholder(@Nullable Drawable placeholder) {
        return (GlideOptions) super.placeholder(placeholder);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions disallowHardwareConfig() {
        // Keeps bitmaps out of hardware config, which is needed when the pixels must be read or
        // drawn in software.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Worked case: 0.5 on a 200x100 target loads at 100x50; Glide rejects values outside 0 to
        // 1 with IllegalArgumentException.
        return new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions override(int size) {
        // A single size is used for both width and height.
        return (GlideOptions) super.override(size);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPriority(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withOverrideSize(int width, int height) {
        // Fixes the decode size to width by height in pixels instead of the size of the target
        // view.
        return new GlideOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSignature(@NonNull Key signature) {
        // The signature is mixed into the cache key, so a new signature makes Glide load again
        // rather than reuse a cached result.
        return new GlideOptions().signature(signature);
    }

    @CheckResult
    @NonNull
    public static <T> GlideOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        // Sets one typed decoder or encoder option; the value type must match the option's type
        // parameter.
        return new GlideOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withResourceClass(@NonNull Class<?> resourceClass) {
        // Sets the resource class the request decodes to, which is also part of the cache key.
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
        // The frame time is in microseconds and picks which frame of a video source is decoded.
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
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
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
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        // Lets source loads run on an unbounded thread pool instead of the default bounded one.
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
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
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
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
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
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
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // final is required because @SafeVarargs is allowed only on methods that cannot be
        // overridden; this is the deprecated spelling of transform with varargs.
        return (GlideOptions) super.transforms(transformations);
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
    public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Adds a transformation only for the given resource class and leaves those for other
        // classes as they are.
        return (GlideOptions) super.transform(resourceClass, transformation);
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
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideOptions) super.encodeQuality(quality);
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
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several Bitmap transformations given here run in order as one combined transformation,
        // replacing any set before.
        return (GlideOptions) super.transform(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Values set in the given options overwrite the matching values here, and values it leaves
        // unset are kept.
        return (GlideOptions) super.apply(options);
    }

    @NonNull
    @Override
    public GlideOptions autoClone() {
        // Locks this object and enables autoClone, so later changes return modified clones; the
        // presets above rely on this.
        return (GlideOptions) super.autoClone();
    }
}
