/*
 * Hosts the clue editing form in a ClueEditFragment built for the clueId injected from the
 * launching Intent. The close icon finishes the activity, and the "保存" text button asks the
 * fragment to save. Saving itself is left to the fragment's saveClue.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ClueEditFragment;

/**
 * 新闻素材 - 编辑
 */
@Route(path = "/work/ClueEditActivity")
public class ClueEditActivity extends BaseActivity implements View.OnClickListener {

    @Autowired
    String clueId;
    ClueEditFragment editFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_clue_edit;
    }

    @Override
    protected void initData() {
        // Injection must come before newInstance, which takes clueId.
        ARouter.getInstance().inject(this);
        setLeftIconAndRightText(R.drawable.ic_left_close, "保存");
        leftBtn.setOnClickListener(v -> finish());
        rightTv.setOnClickListener(this);
        editFragment = ClueEditFragment.newInstance(clueId);
        showFragment(R.id.fl_content, editFragment);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, and nothing happens before the fragment has been created.
        if (!ClickUtils.isFastClick() && editFragment != null) {
            editFragment.saveClue();
        }
    }
}
