/*
 * Receives the combined bitmap, saves it through the view with the team id and the member-image
 * count, and only then reports the original create-team result, so the view hears of group
 * creation after saveTeamImg has been called.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.graphics.Bitmap;

import com.dravator.ydrm.common.util.CombineBitmapHelper;
import com.dravator.ydrm.dao.db.modle.TeamImgBean;

class SaveTeamImageCallback implements CombineBitmapHelper.BitmapCallback {
    final BitmapLoadTask loadTask;

    SaveTeamImageCallback(BitmapLoadTask task) {
        loadTask = task;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        //把群头像存起来
        TeamImgBean teamImg = new TeamImgBean();
        teamImg.setImageCount(loadTask.imageCount);
        teamImg.setContactId(loadTask.listCallback.team.getId());
        loadTask.listCallback.presenter.mView.saveTeamImg(teamImg, bitmap);
        loadTask.listCallback.presenter.mView.handleCreateGroupResult(loadTask.listCallback.result);
    }
}
