/*
 * Shows a list of accounts handed in by the launching intent and returns the one the user taps.
 * The intent supplies a page type, which picks the tip text, and a parcelable account list. A tap
 * ends the screen with RESULT_OK and the chosen account under "KEY_USER_DATA". The back arrow and
 * the system back key both end it with RESULT_CANCELED. Callers must therefore start it for a
 * result and read that key.
 */
package com.dravator.ydrm.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.library.adapter.base.BaseQuickAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.response.user.UserAccountBean;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.R2;
import com.dravator.ydrm.user.adapter.ChooseAccountAdapter;
import com.ixbero.rtc.view.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * 账号选择页
 */
@Route(path = "/user/AccountChooseActivity")
public class AccountChooseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R2.id.tv_choose_account)
    TextView tvChooseAccount;
    @BindView(R2.id.tv_tips)
    TextView tvTips;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Defaults to 1 when the extra is absent. A value other than 1 or 2 matches no case in
     * initView, so both text views keep the layout's text.
     */
    private int pageType; // 页面类型 1 或 2，决定提示文案
    /**
     * Null when the intent or its "KEY_USER_LIST" extra is missing; it is passed to the adapter as
     * is.
     */
    private ArrayList<UserAccountBean> accountList;

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            pageType = intent.getIntExtra("KEY_PAGE_TYPE", 1);
            accountList = intent.getParcelableArrayListExtra("KEY_USER_LIST");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_account;
    }

    @Override
    protected void initData() {
        // Must run before initView, which reads pageType and accountList to fill the labels and
        // the adapter.
        readIntentData();
        initView();
    }

    private void cancelAndFinish() {
        // Setting the result before finish() ensures the caller gets RESULT_CANCELED rather than
        // whatever result was set earlier.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void initView() {
        // Back icon with no right-hand text; the base class's default back action is replaced
        // below.
        setLeftIconAndRightText(R.drawable.ic_left_back, (String) null);
        lineView.setVisibility(View.GONE);
        leftBtn.setOnClickListener(v -> cancelAndFinish());

        switch (pageType) {
            case 1:
                tvChooseAccount.setText(R.string.choose_institution);
                tvTips.setText(R.string.choose_institution_to_login);
                break;
            case 2:
                tvChooseAccount.setText(R.string.choose_institution);
                tvTips.setText(R.string.confirm_login_new_institution);
                break;
        }

        // Spacing of dimen12 between rows, also drawn after the last row.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).spaceResId(R.dimen.dimen12)
                .showLastDivider().build());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ChooseAccountAdapter adapter = new ChooseAccountAdapter(accountList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour so that leaving by the system key also reports
        // RESULT_CANCELED.
        cancelAndFinish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item is returned as a Parcelable in a Bundle, which the caller reads under
        // "KEY_USER_DATA".
        UserAccountBean bean = (UserAccountBean) adapter.getItem(position);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_USER_DATA", bean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

    }
}
