/*
 * Hosts JournalistMapFragment under a header with a back arrow that closes the screen.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.JournalistMapFragment;

@Route(path = "/work/JournalistMapActivity")
public class JournalistMapActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_journalist_map;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, "记者地图", 0);
        leftBtn.setOnClickListener(v -> finish());
        // The fragment is created with both newInstance arguments null.
        JournalistMapFragment journalistMapFragment = JournalistMapFragment.newInstance(null,null);
        showFragment(R.id.fl_content, journalistMapFragment);
    }
}
