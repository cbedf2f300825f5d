/*
 * Receives the merged group avatar and finishes group creation. It records the image count and
 * team id in a TeamImgBean, asks the view to save that record with the bitmap, and only then
 * reports the CreateTeamResult held by MemberListCallback.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.graphics.Bitmap;

import com.dravator.ydrm.common.util.CombineBitmapHelper;
import com.dravator.ydrm.dao.db.modle.TeamImgBean;

class SaveBitmapCallback implements CombineBitmapHelper.BitmapCallback {

    final AvatarBitmapTask task;

    SaveBitmapCallback(AvatarBitmapTask avatarBitmapTask) {
        task = avatarBitmapTask;
    }

    @Override
    public void onBitmapReady(Bitmap result) {
        TeamImgBean teamImgBean = new TeamImgBean();
        teamImgBean.setImageCount(task.count);
        teamImgBean.setContactId(task.callback.team.getId());
        task.callback.presenter.mView.saveTeamImg(teamImgBean, result);
        task.callback.presenter.mView.handleCreateGroupResult(task.callback.result);
    }


}
