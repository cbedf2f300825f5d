/*
 * Turns each member entry into a bitmap, then hands the collected list to a combiner whose result
 * becomes the team avatar. Entries starting with "http" load through Glide, and any other entry is
 * rendered as a name avatar from a layout. Bitmaps are appended in entry order, and combining
 * starts only after the loop ends, with SaveTeamImageCallback receiving this task.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.R;
import com.dravator.ydrm.common.util.BitmapUtils;
import com.dravator.ydrm.common.util.CombineBitmapHelper;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

class BitmapLoadTask implements Runnable {
    final MemberListCallback2 listCallback;
    /**
     * Raw list whose elements are each cast to String in run(), so a non-String element throws
     * ClassCastException there.
     */
    final List imageUrls;
    final List bitmaps;
    final int imageCount;

    BitmapLoadTask(MemberListCallback2 callback, List urls, List bitmaps, int count) {
        listCallback = callback;
        imageUrls = urls;
        this.bitmaps = bitmaps;
        imageCount = count;
    }

    @Override
    public void run() {
        for (Object url : imageUrls) {
            Bitmap bitmap = null;
            if (((String) url).startsWith("http")) {
                Future<Drawable> drawable = Glide.with(listCallback.presenter.context).load((String) url).submit();
                try {
                    // Blocks this thread until Glide finishes; if the wait is interrupted or the
                    // load fails, bitmap stays null and that null is still added below.
                    Drawable d = drawable.get();
                    bitmap = BitmapUtils.drawableToBitmap(d);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            } else {
                //没有头像时用名字生成头像View
                View view = BitmapUtils.createNameAvatar(LayoutInflater.from(listCallback.presenter.context), R.layout.im_head_page, (String) url);
                bitmap = BitmapUtils.viewToBitmap(view);
            }
            bitmaps.add(bitmap);
        }

        CombineBitmapHelper.combineBitmaps(listCallback.presenter.context, bitmaps, new SaveTeamImageCallback(BitmapLoadTask.this));
    }
}
