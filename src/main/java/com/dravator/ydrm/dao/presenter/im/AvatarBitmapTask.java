/*
 * Turns each entry of a member avatar list into a bitmap on an executor thread, then merges the
 * bitmaps into one group image. Entries starting with "http" are downloaded through Glide, and any
 * other entry is drawn as text from a layout. The merged image goes to SaveBitmapCallback, which
 * reads this task's callback and count to finish group creation.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.util.BitmapUtils;
import com.dravator.ydrm.common.util.CombineBitmapHelper;
import com.dravator.ydrm.dao.R;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

class AvatarBitmapTask implements Runnable {

    final MemberListCallback callback;
    final List avatarUrls;
    /**
     * Supplied by the caller and appended to by run in the same order as avatarUrls; it is never
     * cleared here.
     */
    final List bitmaps;
    /**
     * Member count from MemberListCallback, stored later in the saved image record; it can be
     * larger than the number of URLs.
     */
    final int count;

    AvatarBitmapTask(MemberListCallback memberListCallback, List<String> avatarUrls, List<Bitmap> bitmaps, int count) {
        callback = memberListCallback;
        this.avatarUrls = avatarUrls;
        this.bitmaps = bitmaps;
        this.count = count;
    }

    @Override
    public void run() {
        for (String avatarUrl : (List<String>) avatarUrls) {
            Bitmap bitmap = null;
            if (avatarUrl.startsWith("http")) {
                Future<Drawable> drawableFutureTarget = Glide.with(callback.presenter.context).load(avatarUrl).submit();

                try {
                    // get() blocks this executor thread until Glide finishes. If the wait is
                    // interrupted or the load fails, the exception is printed, bitmap stays null,
                    // and that null is still added below.
                    bitmap = BitmapUtils.drawableToBitmap(drawableFutureTarget.get());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            } else {
                // A non-URL entry is the member's name, rendered through the im_head_page layout
                // and converted to a bitmap.
                View view = BitmapUtils.inflateTextLayout(LayoutInflater.from(callback.presenter.context), R.layout.im_head_page, avatarUrl);
                bitmap = BitmapUtils.viewToBitmap(view);
            }
            bitmaps.add(bitmap);
        }
        CombineBitmapHelper.combineBitmaps(callback.presenter.context, bitmaps, new SaveBitmapCallback(this));
    }

}
