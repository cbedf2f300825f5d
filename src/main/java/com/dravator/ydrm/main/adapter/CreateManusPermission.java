/*
 * Permission callback for the create-manuscript menu entry: once storage access is granted it
 * routes to the manuscript creation screen, and its denial and settings callbacks do nothing.
 */
package com.dravator.ydrm.main.adapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.utils.PermissionUtils2;

class CreateManusPermission implements PermissionUtils2.PermissionCallback {
    @Override
    public void permissionGranted() {
//创建稿件
        ARouter.getInstance().build("/work/CreateManusActivity").navigation();
    }

    @Override
    public void permissionDenied(boolean isNeverAsk) {

    }

    @Override
    public void permissionSettting() {

    }
}
