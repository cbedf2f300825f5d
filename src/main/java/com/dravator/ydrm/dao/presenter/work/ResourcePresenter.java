/*
 * Renames or deletes a resource for one view. Each request puts the ResourceParams into a Bundle
 * under "resource", stores the logic class name under "request_logic", and hands the Bundle to the
 * inherited requestData. In handleReply, the reply's logic name selects the branch. Both
 * operations report success through the same handleSuccess callback with a CommonResponse, so that
 * callback alone does not say which operation finished. Failures name the logic class.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.DeleteResourceLogic;
import com.dravator.ydrm.dao.logic.work.ReNameResourceLogic;
import com.dravator.ydrm.dao.model.params.work.ResourceParams;
import com.dravator.ydrm.dao.wrapper.work.ResourceWrapper;

public class ResourcePresenter extends RequestPresenter implements ResourceWrapper.Presenter {

    private ResourceWrapper.View mView;

    public ResourcePresenter(final Context context, ResourceWrapper.View view) {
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
    public void renameResource(ResourceParams params) {
        // The rename and delete methods build identical Bundles apart from the class name stored
        // under request_logic.
        Bundle bundle = new Bundle();
        bundle.putParcelable("resource", params);
        bundle.putString("request_logic", ReNameResourceLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void deleteResource(ResourceParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("resource", params);
        bundle.putString("request_logic", DeleteResourceLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        // A logic name matching neither class is ignored.
        if (ReNameResourceLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // The cast requires a CommonResponse; any other subtype throws ClassCastException.
                mView.handleSuccess((CommonResponse) response);
            } else {
                mView.handleError(ReNameResourceLogic.class, response._responseCode, response._response);
            }
        } else if (DeleteResourceLogic.class.getName().equalsIgnoreCase(logicName)) {
            if (response._success) {
                mView.handleSuccess((CommonResponse) response);
            } else {
                mView.handleError(DeleteResourceLogic.class, response._responseCode, response._response);
            }
        }
    }
}
