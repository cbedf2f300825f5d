/*
 * Supplies PictureSelector with an ImageEngine in which every loading entry ends in the same Glide
 * call that loads the url into the given ImageView. This covers a single image, the variant with a
 * long-image view and callback, a folder cover and a grid cell.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** PictureSelector 2.7 opens only with an ImageEngine (the app's calls are written for 2.2, which had none): Glide loads its images. */
public class PictureImageEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView view) {
        // Glide.with(context) ties the request to that context's lifecycle, so Glide clears it
        // when that page is destroyed.
        Glide.with(context).load(url).into(view);
    }

    @Override
    public void loadImage(Context context, String url, ImageView view, SubsamplingScaleImageView longView, OnImageCompleteCallback callback) {
        loadImage(context, url, view);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }
}
