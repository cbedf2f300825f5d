/*
 * Sends a team material upload through the shared request pipeline and routes the reply to the
 * view: status 200 delivers the response cast to UploadMaterialResult, and any other status goes
 * to handleError with the raw response text. start() gives the view this presenter before onStart
 * runs.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.UploadTeamMaterialLogic;
import com.dravator.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.dravator.ydrm.dao.model.response.im.UploadMaterialResult;
import com.dravator.ydrm.dao.wrapper.im.UploadMaterialWrapper;

public class UploadMaterialPresenter extends RequestPresenter implements UploadMaterialWrapper.Presenter {
    private UploadMaterialWrapper.View mView;

    public UploadMaterialPresenter(Context context, UploadMaterialWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void uploadMaterial(UploadTeamMaterialParams params) {
        // The string is the request tag; handleReply matches replies by the logic class name, not
        // by this tag.
        request(params,"upload_team_material", UploadTeamMaterialLogic.class);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logic, T response) {
        // Replies from any other logic class are ignored.
        if (TextUtils.equals(logic, UploadTeamMaterialLogic.class.getName())) {
            if (response.status == 200) {
                mView.handleUploadMaterial((UploadMaterialResult) response);
            } else {
                mView.handleError(UploadTeamMaterialLogic.class, response.status, response._response);
            }
        }

    }
}
