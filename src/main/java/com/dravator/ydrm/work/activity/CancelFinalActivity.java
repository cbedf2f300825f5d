/*
 * Screen that cancels a final review: the user picks one or more reviewers on the person-list
 * screen, and the confirm button sends the record id and the picked reviewer ids to
 * CancelFinalPresenter. initData injects the route extra and wires the clicks. onActivityResult
 * receives the picked list, and handleReportersName turns it into display text and the
 * comma-separated selectedIds. initContentView checks selectedIds before it submits. The presenter
 * answers through handleCancelFinal, which returns RESULT_OK and closes the screen, or through
 * handleError, which shows the message and enables confirm again.
 */
package com.dravator.ydrm.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.work.CancelFinalParams;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.presenter.work.CancelFinalPresenter;
import com.dravator.ydrm.dao.wrapper.work.CancelFinalWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.ArrayList;

@Route(path = "/work/CancelFinalActivity")
public class CancelFinalActivity extends BaseActivity<CancelFinalPresenter> implements CancelFinalWrapper.View {

    @Autowired
    String cancelId;
    @BindView(R2.id.tv_name)
    TextView tvName;

    /**
     * Comma-separated ids of the picked reviewers, e.g. "3,5"; the empty string means no reviewer
     * is picked, and initContentView then refuses to submit.
     */
    String selectedIds = "";


    @Override
    protected int getContentView() {
        return R.layout.activity_cancel_final;
    }


    @Override
    protected void initData() {
        // Must run before anything reads cancelId, because the field stays null until injection
        // fills it.
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new CancelFinalPresenter(mContext, this);
        }
        setHeader(R.drawable.ic_left_close, "取消终审", 0);
        setTitleBarTexts("", "确认");
        tvName.setHint("审核人");
        leftBtn.setOnClickListener(v -> finish());
        rightTv.setOnClickListener(v -> {
            initContentView();
        });
        tvName.setOnClickListener(v -> {
            // Rebuilds the list from selectedIds as id-only beans so the picker can be told the
            // current choice; usernames are not carried into these beans.
            selectedReporters.clear();
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(selectedIds)) {
                String[] p = selectedIds.split(",");
                for (int i = 0; i < p.length; i++) {
                    ReporterBean r = new ReporterBean();
                    r.setId((p[i]));
                    selectedReporters.add(r);
                }
            }
            bundle.putParcelableArrayList("mContactBeanList", selectedReporters);

            // Request code 1000 is the one onActivityResult checks before it accepts the returned
            // selection.
            ARouter.getInstance().build("/work/PersonListActivity").withBundle("mContactBeanList", bundle)
                    .withInt("type", 2).navigation(activity, 1000);
        });

    }


    private void initContentView() {
        // Disabled so a second tap cannot send a second request. It is enabled again on an empty
        // selection below and in handleError; on success the screen finishes.
        rightTv.setEnabled(false);
        if (TextUtils.isEmpty(selectedIds)) {
            ToastUtils2.showShort("请选择审核人");
            rightTv.setEnabled(true);
            return;
        }
        CancelFinalParams params = new CancelFinalParams();
        params.setId(cancelId);
        params.setNextauditorId(selectedIds);
        params.setOpinion("");
        presenter.requestCancelFinal(params);
    }

    /**
     * List handed to the picker through the Bundle; onActivityResult replaces it with the list the
     * picker returns.
     */
    ArrayList<ReporterBean> selectedReporters = new ArrayList<>();


    /**
     * 处理接收到的审核人
     */
    private void handleReportersName(ArrayList<ReporterBean> selectedList) {
        // An empty returned list leaves the previous selectedIds and displayed names as they were.
        if (!selectedList.isEmpty()) {
            String itmeName = "";
            selectedIds = "";
            for (int i = 0; i < selectedList.size(); i++) {
                itmeName = itmeName + selectedList.get(i).getUsername() + ";";

                // Adds a comma after every id except the last. Example: ids 3 and 5 with usernames
                // "a" and "b" give selectedIds "3,5" and itmeName "a;b;".
                if (selectedList.size() >= 2 && i != selectedList.size() - 1) {
                    selectedIds = selectedIds + selectedList.get(i).getId() + ",";
                } else {
                    selectedIds = selectedIds + selectedList.get(i).getId();
                }
            }

            tvName.setTextColor(Color.BLACK);
            // Cuts the trailing ';', so "a;b;" is shown as "a;b".
            tvName.setText(itmeName.substring(0, itmeName.length() - 1));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the picker request updates the selection; a cancelled pick
        // keeps the earlier one.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            selectedReporters = data.getParcelableArrayListExtra("select_reporter");
            handleReportersName(selectedReporters);

        }
    }

    @Override
    public void setPresenter(CancelFinalWrapper.Presenter presenter) {
        this.presenter = (CancelFinalPresenter) presenter;
    }

    @Override
    public void handleCancelFinal(BaseResponse response) {
        ToastUtils2.showShort("操作成功");
        // RESULT_OK tells the screen that opened this one that the cancel succeeded.
        setResult(Activity.RESULT_OK, null);
        finish();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int typed, String msg) {
        ToastUtils2.showShort(msg);
        rightTv.setEnabled(true);
    }
}
