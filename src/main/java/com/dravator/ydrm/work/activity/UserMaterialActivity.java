/*
 * Sets a back-button header that finishes the activity, and places the fragment routed at
 * /work/MyMaterialFragment into fl_content. The fragment is built through ARouter with no extras
 * attached.
 */
package com.dravator.ydrm.work.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.work.UserMaterialParams;
import com.dravator.ydrm.work.R;

@Route(path = "/work/UserMaterialActivity")
public class UserMaterialActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_user_material;
    }


    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, "我的素材", 0);
        leftBtn.setOnClickListener(v -> finish());
        UserMaterialParams params = new UserMaterialParams();
        params.setPageSize(pageSize);
        // For a fragment route, navigation() returns the fragment instance; the cast assumes that
        // route yields an androidx Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/work/MyMaterialFragment").navigation();
        showFragment(R.id.fl_content, fragment);
    }


}
