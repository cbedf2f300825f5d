/*
 * Backs a full-screen image viewer in a ViewPager. Each page inflates a PhotoView with a progress
 * bar, and any tap on the photo or the view around it posts a PhotoClickEvent on the default
 * EventBus. The image loads through Glide, skipping the memory cache when the stored WIFI_SWITCH
 * flag is on and the device is not on Wi-Fi. Every created PhotoView is kept by position in views,
 * so getBitmapAt can later draw that page's current drawable into a new Bitmap. POSITION_NONE
 * makes a data change rebuild all pages.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dravator.ydrm.common.util.NetworkUtil;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.dao.model.events.PhotoClickEvent;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.work.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImagePagerAdapter extends PagerAdapter {

    private List<ImageModel> images;
    private Context context;

    /**
     * Maps a page position to the PhotoView last created for it. instantiateItem adds each entry,
     * and a rebuilt position overwrites its old one.
     */
    SparseArray views;

    public ImagePagerAdapter(Context context, List<ImageModel> images) {
        this.context = context;
        this.images = images;
        views = new SparseArray();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_page, null);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
        // The view is recorded before the load starts. Until Glide sets a drawable on it,
        // getBitmapAt finds none and returns null.
        views.put(position, photoView);

        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // A listener is attached only if none is set yet, so the view never gets a second one;
        // photo taps and view taps post the same event.
        if(photoView.getOnPhotoTapListener()==null){
            photoView.setOnPhotoTapListener((view1, v, v1) -> EventBus.getDefault().post(new PhotoClickEvent()));
        }
        if(photoView.getOnViewTapListener()==null){
            photoView.setOnViewTapListener( (view12, v, v1) -> EventBus.getDefault().post(new PhotoClickEvent()));
        }
        progressBar.setVisibility(View.VISIBLE);
        // The flag is true only when both conditions hold. With the switch on and the device on
        // mobile data, the memory cache is skipped. With the switch off, the memory cache is
        // always used.
        boolean isSkip = SpUtil.getBoolean(context, "WIFI_SWITCH") && !NetworkUtil.isWifi(context);
        Glide.with(context).load(images.get(position).getImgPath())
                .apply(new RequestOptions().skipMemoryCache(isSkip))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual. The progress bar
                        // is not hidden on this path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The spinner is hidden once the image is ready. Returning false still
                        // lets Glide set the drawable into photoView.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                }).into(photoView);

        container.addView(view);
        return view;
    }

    /**
     * 获取指定位置图片的位图
     *
     * @param position 位置
     * @return 位图，位置越界时为null
     */

    public Bitmap getBitmapAt(int position) {
        // A position never instantiated has no entry, which yields null here.
        PhotoView photoView = (PhotoView) views.get(position);
        if(photoView==null) return null;
        Drawable drawable = photoView.getDrawable();
        if(drawable==null) return null;
        return drawableToBitmap(drawable);
    }

    /**
     * drawable转位图
     *
     * @param drawable 可绘制的
     * @return {@link Bitmap}
     */

    private Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Drawables that are not opaque need the alpha channel of ARGB_8888 (4 bytes per pixel).
        // Opaque ones use RGB_565 (2 bytes per pixel), which halves the memory.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // The bitmap takes the drawable's intrinsic size, so a 1080×1920 image gives a 1080×1920
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the full bitmap makes the draw below fill it exactly; it also
        // changes the drawable's own bounds.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
