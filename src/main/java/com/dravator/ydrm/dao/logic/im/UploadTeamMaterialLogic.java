/*
 * Uploads team material. UploadTeamMaterialParams from the caller's Bundle go to
 * ApiFacade.uploadTeamMaterial inside a ResultTask submitted by fireConcurrenceTask, together with
 * the inherited uploadProcessCallback, while defaultCallBack receives the returned object typed
 * UploadMaterialResult.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.dravator.ydrm.dao.model.response.im.UploadMaterialResult;

/**
 * @Description:团队上传素材
 */
public class UploadTeamMaterialLogic extends BaseLogic {
    public UploadTeamMaterialParams params;

    protected UploadTeamMaterialLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The key is upload_team_material. An absent entry leaves params null, and
        // uploadTeamMaterial receives that null as is.
        params = args.getParcelable("upload_team_material");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<UploadMaterialResult>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.uploadTeamMaterial(params, uploadProcessCallback);
            }
        });
    }
}
