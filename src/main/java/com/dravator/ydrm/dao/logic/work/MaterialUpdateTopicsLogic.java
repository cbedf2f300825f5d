/*
 * Updates material topics. Unlike the bundle-reading classes, the params come from the inherited
 * getCommonParams(), cast to MaterialUpdateTopicsParams. They are passed to updateMaterialTopics
 * in a ResultTask built with defaultCallBack for fireConcurrenceTask.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.MaterialUpdateTopicsParams;

public class MaterialUpdateTopicsLogic extends BaseLogic {

    /**
     * Java runs this initializer right after super(...) returns, so getCommonParams sees the state
     * the superclass constructor set up. The cast throws ClassCastException for any other type,
     * while null passes through.
     */
    public MaterialUpdateTopicsParams params = (MaterialUpdateTopicsParams) getCommonParams();

    protected MaterialUpdateTopicsLogic(Context context, Messenger responeHandler, Bundle bundle) {
        super(context, responeHandler, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFacade.getInstance(context).updateMaterialTopics(params);

            }
        });
    }
}
