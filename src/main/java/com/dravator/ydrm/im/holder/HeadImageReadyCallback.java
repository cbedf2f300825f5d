/*
 * Receives a team's finished composite head image and caches it through the holder's UserCache
 * under the team id. It also stores a TeamImgBean recording the image count the bitmap was built
 * from. Then it posts the bitmap as message 1 to the holder's handler, which draws it on the
 * handler's looper thread.
 */
package com.dravator.ydrm.im.holder;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dravator.ydrm.common.util.CombineBitmapHelper;
import com.dravator.ydrm.dao.db.modle.TeamImgBean;

class HeadImageReadyCallback implements CombineBitmapHelper.BitmapCallback {
    final AvatarLoadTask task;

    HeadImageReadyCallback(AvatarLoadTask task) {
        this.task = task;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        task.callback.holder.localDataManager.saveBitmap(task.callback.team.getId(), bitmap);
        TeamImgBean team = new TeamImgBean();
        team.setImageCount(task.count);
        team.setContactId(task.callback.team.getId());
        task.callback.holder.localDataManager.saveTeamImg(team);

        // The bitmap and the record are saved even when no handler exists, so the next bind can
        // still reuse them.
        Handler mhandler = task.callback.holder.mhandler;
        if (mhandler != null) {
            Message msg = mhandler.obtainMessage();
            msg.what = 1;
            msg.obj = bitmap;
            task.callback.holder.mhandler.sendMessage(msg);
        }
    }

}
