/*
 * Builds a group avatar on a background thread. Each entry of urlBeans becomes one bitmap: an http
 * URL is downloaded with Glide, and any other entry is drawn as a name through the im_head_page
 * layout. The bitmaps are collected in order into the shared list and then passed to
 * CombineBitmapHelper, whose AvatarSaveCallback stores the result for the team.
 */
package com.dravator.ydrm.im.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.BitmapUtils;
import com.dravator.ydrm.common.util.CombineBitmapHelper;
import com.dravator.ydrm.dao.R;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 加载头像
 */
class AvatarLoadTask implements Runnable {
    final TeamMemberQueryCallback callback;
    /**
     * Holds only Strings, either avatar URLs or display names as filled in by
     * TeamMemberQueryCallback, which is why each entry is cast to String below.
     */
    final List urlBeans;
    final List<Bitmap> bitmaps;
    final int imageCount;

    public AvatarLoadTask(TeamMemberQueryCallback callback, List urlBeans, List<Bitmap> bitmaps, int imageCount) {
        this.callback = callback;
        this.urlBeans = urlBeans;
        this.bitmaps = bitmaps;
        this.imageCount = imageCount;
    }

    @Override
    public void run() {
        for (int i = 0; i < urlBeans.size(); i++) {
            Object object = urlBeans.get(i);
            String text = "";
            Bitmap bitmap = null;
            // Any string starting with http, including https, is treated as a URL; every other
            // entry is taken as a name.
            if ((text = (String) object).startsWith("http")) {
                FutureTarget<Drawable> target = Glide.with(AppUtils.getContext()).load(text).submit();
                try {
                    // Blocks this thread until Glide finishes, so the task must not run on the
                    // main thread; on failure or interruption bitmap stays null and null is still
                    // added.
                    Drawable drawable = target.get();
                    bitmap = BitmapUtils.drawableToBitmap(drawable);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                } catch (ExecutionException ex) {
                    ex.printStackTrace();
                }
            } else {
                // 没有头像时用名字生成头像
                LayoutInflater inflater = LayoutInflater.from(AppUtils.getContext());
                final View nameAvatarView = BitmapUtils.inflateWithText(inflater, R.layout.im_head_page, text);
                bitmap = BitmapUtils.viewToBitmap(nameAvatarView);
            }
            bitmaps.add(bitmap);
        }
        // Runs once, after every entry has been turned into a bitmap.
        CombineBitmapHelper.combineBitmaps(AppUtils.getContext(), bitmaps, new AvatarSaveCallback(this));
    }

}
