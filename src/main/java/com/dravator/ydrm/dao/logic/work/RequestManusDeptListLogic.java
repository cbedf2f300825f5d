/*
 * Lists the departments for manuscripts. A CommonParam is taken from the Bundle, and invokeLogic
 * runs ApiFacade.fetchDeptList inside a ResultTask that fireConcurrenceTask starts with
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;

/**
 * 稿件部门
 */
public class RequestManusDeptListLogic extends BaseLogic {

    public CommonParam params;

    protected RequestManusDeptListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The sender packs under manus_dept_list, which is not the same key as dept_manus_list
        // used for department manuscripts; a wrong key gives null.
        params = data.getParcelable("manus_dept_list");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<DeptListResponse>(defaultCallBack) {
            @Override
            public DeptListResponse call() {
                return ApiFacade.getInstance(context).fetchDeptList(params);
            }
        });
    }
}
