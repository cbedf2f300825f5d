/*
 * Builds one team's composite head image off the main thread from the list of member entries
 * prepared by TeamMembersCallback. Each entry that starts with "http" is fetched through Glide and
 * turned into a bitmap, and every other entry is taken as a name and drawn as a text avatar. The
 * bitmaps keep the order of the entries and go to CombineBitmapHelper, whose result reaches
 * HeadImageReadyCallback.
 */
package com.dravator.ydrm.im.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.BitmapUtils;
import com.dravator.ydrm.common.util.CombineBitmapHelper;
import com.dravator.ydrm.dao.R;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

class AvatarLoadTask implements Runnable {
    final TeamMembersCallback callback;
    /**
     * Member avatar URLs or names, one per member that had user info; it may hold fewer entries
     * than count.
     */
    final List urls;
    final List bitmaps;
    /**
     * The capped member count that HeadImageReadyCallback stores as the image count; it is not
     * recomputed from urls.
     */
    final int count;

    AvatarLoadTask(TeamMembersCallback callback, List urls, List bitmaps, int count) {
        this.callback = callback;
        this.urls = urls;
        this.bitmaps = bitmaps;
        this.count = count;
    }

    @Override
    public void run() {
        for (Object url : urls) {
            Bitmap bitmap = null;
            String urlStr = (String) url;
            if (urlStr.startsWith("http")) {
                Future future = Glide.with(AppUtils.getContext())
                        .load(urlStr).submit();
                try {
                    // get() blocks until Glide finishes, so this task is run on the holder's
                    // background executor and not on the main thread.
                    Drawable drawable = (Drawable) future.get();
                    bitmap = BitmapUtils.drawableToBitmap(drawable);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            } else {
                // members without an avatar are drawn from their name
                bitmap = BitmapUtils.convertToBitmap(BitmapUtils.createTextAvatar(LayoutInflater.from(AppUtils.getContext()), R.layout.im_head_page, urlStr));
            }
            // A failed load leaves bitmap null, and that null is still added, so the list always
            // has one slot per entry.
            bitmaps.add(bitmap);
        }

        CombineBitmapHelper.combineBitmaps(AppUtils.getContext(), bitmaps, new HeadImageReadyCallback(this));
    }
}
