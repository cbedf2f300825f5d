/*
 * Static entry points to Glide: cache folder lookup, singleton access, test-only setup and
 * teardown, and request managers scoped to an Activity, Fragment or View. The request managers
 * returned by with and getRequestManager are cast to GlideRequests. That cast holds only when
 * Glide's request manager factory produces GlideRequests instances; otherwise each call throws
 * ClassCastException.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtils {

    /**
     * The private constructor stops instantiation of this static-only class.
     */
    private GlideUtils() {

    }

    @Nullable
    public static File getCacheFile(@NonNull Context context, @NonNull String uniqueName) {
        // Returns a named subfolder of Glide's cache directory, or null when the cache directory
        // cannot be made.
        return Glide.getPhotoCacheDir(context, uniqueName);
    }

    @Nullable
    public static File getCacheDirectory(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Shuts down the Glide singleton so the next Glide.get builds a new one; meant for tests
        // only.
        Glide.tearDown();
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Installs a Glide built from the given builder; Glide must not be set up yet, so tests
        // call tearDown first.
        Glide.init(context, builder);
    }


    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Glide looks up the Fragment or Activity that holds the view and ties request lifetime to
        // it.
        return (GlideRequests) Glide.with(view);
    }
}
