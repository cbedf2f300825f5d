/*
 * A search screen that hosts a ContentFragment and forwards the typed query to it. initData
 * injects the routed extras first, because type, sourceType and selectTopic are passed on when the
 * fragment is built through ARouter. The keyboard's search action then calls the fragment's
 * loadData with type, param and the entered text. The clear button, the cancel button and the
 * TextWatcher only manage the input field and closing the screen.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.ToastUtils;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/SearchActivity")
public class SearchActivity extends BaseActivity implements TextWatcher {

    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @Autowired
    public String type;
    @Autowired
    public boolean selectTopic;
    @Autowired(name = "param")
    BaseParam param;
    @Autowired(name = "SOURCE_TYPE")
    String sourceType;
    private ContentFragment contentFragment;

    @OnClick(R2.id.tv_cancel)
    public void onViewClicked() {
        if ("cancel".equals(tvCancel.getTag())) {
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        tvCancel.setTag("cancel");
        etSearch.addTextChangedListener(this);

        // Builds the fragment with the routed values plus isSearch set to true, then shows it in
        // the content frame.
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment").withString("fragmentType", type).withString("SOURCE_TYPE", sourceType).withBoolean("isSearch", true).withBoolean("selectTopic", selectTopic).navigation();
        showFragment(R.id.fl_content, contentFragment);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled here. Returning false for any other action leaves
            // it to the editor's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query is rejected with a toast but the action is still consumed, and
                // the keyboard is not hidden.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils.show("请输入搜索内容");
                    return true;
                }
                if (contentFragment != null) {
                    contentFragment.loadData(type, param, etSearch.getText().toString());
                }
                showKeyboard(false);
                return true;
            }
            return false;
        });
        // Clearing the text also fires afterTextChanged, which hides the clear button.
        tvDelete.setOnClickListener(v -> etSearch.setText(""));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }
}
