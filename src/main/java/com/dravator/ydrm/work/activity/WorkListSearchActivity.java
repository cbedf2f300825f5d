/*
 * Search screen that hosts a work list fragment and forwards the typed query to it when the
 * keyboard's done action fires; cancel closes the screen.
 */
package com.dravator.ydrm.work.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.media.utils.StringUtil;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.WorkListFragment;

@Route(path = "/work/WorkListSearchActivity")
public class WorkListSearchActivity extends BaseActivity {

    @BindView(R2.id.et_search)
    EditText etSearch;

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected int getContentView() {
        return R.layout.activity_work_search;
    }

    @Override
    protected void initData() {
        // One fragment instance is created here and captured by the editor listener, so searches
        // reach the same fragment that gets shown.
        WorkListFragment workListFragment = WorkListFragment.newInstance(2,true,0);
        tvCancel.setOnClickListener(v -> finish());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Blank text is ignored, and any other IME action does nothing.
            if (actionId == EditorInfo.IME_ACTION_DONE && !StringUtil.isEmpty(etSearch.getText().toString())) {
                workListFragment.search(etSearch.getText().toString());
            }
            // Returning false lets the default handling of the action run as well.
            return false;
        });
        showFragment(R.id.fl_container, workListFragment);
    }
}
