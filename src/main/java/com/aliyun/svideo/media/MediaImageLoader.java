/*
 * Loads a picked file into an image view with Glide, center-cropped, using the context given at
 * construction; a MediaInfo with no path clears the view instead.
 */
package com.aliyun.svideo.media;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** Shows a frame of a picked video (or the picture) in a clip cell. */
public class MediaImageLoader {
    private final Context context;

    public MediaImageLoader(Context context) {
        this.context = context;
    }

    public void display(MediaInfo info, ImageView view) {
        if (info.filePath == null) Glide.with(context).clear(view);
        else Glide.with(context).load(new File(info.filePath)).centerCrop().into(view);
    }
}
