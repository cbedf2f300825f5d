/*
 * Receives the combined group avatar, saves it under the team id through the fragment's
 * localDataManager, then records a TeamImgBean with the member count for the same id.
 */
package com.dravator.ydrm.im.fragment;

import android.graphics.Bitmap;

import com.dravator.ydrm.common.util.CombineBitmapHelper;
import com.dravator.ydrm.dao.db.modle.TeamImgBean;

class AvatarSaveCallback implements CombineBitmapHelper.BitmapCallback {
    final AvatarLoadTask avatarLoadTask;


    AvatarSaveCallback(AvatarLoadTask avatarLoadTask) {
        this.avatarLoadTask = avatarLoadTask;
    }


    @Override
    public void onBitmapReady(Bitmap bitmap) {

        avatarLoadTask.callback.fragment.localDataManager.saveBitmap(avatarLoadTask.callback.team.getId(), bitmap);
        TeamImgBean imgBean = new TeamImgBean();
        // imageCount is the number of members considered, at most four.
        imgBean.setImageCount(avatarLoadTask.imageCount);
        imgBean.setContactId(avatarLoadTask.callback.team.getId());
        avatarLoadTask.callback.fragment.localDataManager.saveTeamImg(imgBean);
    }

}
