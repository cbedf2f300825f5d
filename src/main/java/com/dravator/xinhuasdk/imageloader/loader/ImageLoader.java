/*
 * A fluent wrapper over Glide. with() makes a fresh loader for each request, the setters record
 * animation, crop type and source, and into() turns them into one Glide request on the view.
 * Nothing reaches Glide before into(), so into() must be called last.
 */
package com.dravator.xinhuasdk.imageloader.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images through Glide: {@code with(context).setType(1).load(url).into(view)}.
 * Type 1 crops to fill the view, 2 makes a circle, anything else fits the view.
 */
public class ImageLoader {
    private final Context context;
    /**
     * Animation is on unless turned off; type defaults to 0, which falls to fit-center.
     */
    private boolean animate = true;
    private int type;
    private Object source;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader setAnimate(boolean animate) {
        this.animate = animate;
        return this;
    }

    public ImageLoader setType(int type) {
        this.type = type;
        return this;
    }

    public ImageLoader load(Object source) {
        this.source = source;
        return this;
    }

    public void into(ImageView view) {
        // setType(2), for example, gives a circular image, and an unknown type such as 5 quietly
        // gets fit-center.
        RequestOptions options = type == 1 ? RequestOptions.centerCropTransform()
                : type == 2 ? RequestOptions.circleCropTransform() : RequestOptions.fitCenterTransform();
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(context).load(source).apply(options);
        // Cross-fades when animating; otherwise dontAnimate shows the image at once.
        if (animate) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        } else {
            request = request.dontAnimate();
        }
        request.into(view);
    }

    public static void clearMemory(Context context) {
        // Empties Glide's memory cache for the whole app, not only for this loader; Glide requires
        // this call on the main thread.
        Glide.get(context).clearMemory();
    }

    public static void trimMemory(Context context, int level) {
        // Passes a level from onTrimMemory through to Glide, which frees its caches according to
        // that level.
        Glide.get(context).trimMemory(level);
    }
}
