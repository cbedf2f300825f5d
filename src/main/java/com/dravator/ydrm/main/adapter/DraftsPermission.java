/*
 * Permission callback for the drafts menu entry: after storage access is granted it routes to the
 * drafts screen, and its denial and settings callbacks are left empty.
 */
package com.dravator.ydrm.main.adapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.utils.PermissionUtils2;

class DraftsPermission implements PermissionUtils2.PermissionCallback {
    @Override
    public void permissionGranted() {
//草稿箱
        ARouter.getInstance().build("/work/DraftsActivity").navigation();
    }

    @Override
    public void permissionDenied(boolean isNeverAsk) {

    }

    @Override
    public void permissionSettting() {

    }
}
