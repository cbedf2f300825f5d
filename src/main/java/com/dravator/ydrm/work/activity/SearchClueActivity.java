/*
 * A search screen for clues that hosts a SearchClueFragment and passes it the typed query.
 * initData injects the routed extras, reads the already-selected clues from the intent, and builds
 * the fragment through ARouter with those selections, type, selectTopic and this activity's simple
 * name as the source page. The keyboard's search action then calls the fragment's loadData with
 * type, param and the entered text. It reuses the activity_search layout, and its clear and cancel
 * handling works the same way.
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
import com.dravator.ydrm.dao.model.response.work.ClueBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.SearchClueFragment;

import java.util.ArrayList;

@Route(path = "/work/SearchClueActivity")
public class SearchClueActivity extends BaseActivity implements TextWatcher {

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
    /**
     * Selections handed in by the caller, read once in initData. They stay null if the intent has
     * no such extras, and are passed to the fragment unchanged.
     */
    private ArrayList<String> selectedClues;
    private ArrayList<ClueBean> selectedClueBeans;
    private SearchClueFragment clueFragment;

    @OnClick(R2.id.tv_cancel)
    public void onViewClicked() {
        // Closes the screen only after initData has tagged the cancel view, so an earlier click
        // does nothing.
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

        if (getIntent() != null) {
            // These must be read before the fragment is built below, because they are passed to it
            // as its arguments.
            selectedClues = getIntent().getStringArrayListExtra("selectClues");
            selectedClueBeans = getIntent().getParcelableArrayListExtra("selectClueBeans");
        }
        // fromPage carries this class's simple name, and isSearch is set to true. Both are
        // arguments for the fragment.
        clueFragment = (SearchClueFragment) ARouter.getInstance().build("/work/SearchClueFragment").withParcelableArrayList("selectClueBeans", selectedClueBeans).withStringArrayList("selectClues", selectedClues).withString("fragmentType", type).withString("fromPage", SearchClueActivity.class.getSimpleName()).withBoolean("isSearch", true).withBoolean("selectTopic", selectTopic).navigation();
        showFragment(R.id.fl_content, clueFragment);

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled here. Returning false for any other action leaves
            // it to the editor's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query shows a toast and consumes the action without loading anything or
                // hiding the keyboard.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils.show("请输入搜索内容");
                    return true;
                }
                // The null check covers the case where ARouter navigation produced no fragment.
                if (clueFragment != null) {
                    clueFragment.loadData(type, param, etSearch.getText().toString());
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
