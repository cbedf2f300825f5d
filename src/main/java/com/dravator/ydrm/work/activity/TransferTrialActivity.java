/*
 * Lets the user pick one or more checkers and submit the record named by id through
 * ManuscriptDetailPresenter.requestManusCheck. The shared state is checkerIds, a comma-separated
 * string of ids. Tapping a chip built in handleCheckerList appends any of its ids not yet present,
 * and returning from PersonListActivity (request 1000) replaces the string with the picked
 * reporters. Tapping tvName passes the current ids to that picker. The confirm text sends id, the
 * ids, requestType and the opinion text. A success result finishes with RESULT_OK, and an error
 * re-enables confirm.
 */
package com.dravator.ydrm.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.FlowLayout;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.ManusCheckParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.ManuscriptDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptDetailWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.ArrayList;

@Route(path = "/work/TransferActivity")
public class TransferTrialActivity extends BaseActivity<ManuscriptDetailPresenter> implements ManuscriptDetailWrapper.View {

    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.vline)
    View v_line;
    @BindView(R2.id.flow_layout)
    FlowLayout mFlowLayout;
    /**
     * Comma-separated ids with no trailing comma; an empty string means no checker is chosen and
     * blocks submission.
     */
    String checkerIds = "";
    /**
     * Rebuilt from checkerIds each time tvName is tapped, and replaced by the picker's list when
     * it returns.
     */
    ArrayList<ReporterBean> selectedReporters = new ArrayList<>();
    @Autowired
    String id;
    @Autowired(name = "REQUEST_TYPE")
    int requestType;

    private void initContentView() {
        // Confirm stays disabled while a request is pending, so a second tap cannot send it again.
        // It is re-enabled on the empty-selection path here and in handleError; a success finishes
        // the screen.
        rightTv.setEnabled(false);
        if (TextUtils.isEmpty(checkerIds)) {
            ToastUtils2.showShort("请选择审核人");
            rightTv.setEnabled(true);
            return;
        }
        ManusCheckParams params = new ManusCheckParams();
        params.setId(id);
        params.setNextAuditorId(checkerIds.substring(0, checkerIds.length()));
        params.setType(requestType);
        params.setOpinion(etContent.getText().toString());
        presenter.requestManusCheck(params);

    }

    /**
     * Rebuilds the shown names and checkerIds from the picker's result; an empty list changes
     * neither, so the previous selection stays. For users A (id 7) and B (id 9) it shows "A;B" and
     * sets checkerIds to "7,9"; for A alone it sets only "7".
     */
    private void handleReportersName(ArrayList<ReporterBean> reporterBeans) {
        if (!reporterBeans.isEmpty()) {
            String name = "";
            checkerIds = "";
            for (int i = 0; i < reporterBeans.size(); i++) {
                name += reporterBeans.get(i).getUsername() + ";";
                if (reporterBeans.size() >= 2) {
                    if (i != reporterBeans.size() - 1) {
                        checkerIds += reporterBeans.get(i).getId() + ",";
                    } else {
                        checkerIds += reporterBeans.get(i).getId();
                    }
                } else {
                    checkerIds += reporterBeans.get(i).getId();
                }
            }
            tvName.setTextColor(Color.BLACK);
            // Drops the ";" added after the last name.
            tvName.setText(name.substring(0, name.length() - 1));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_transfer_trial;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new ManuscriptDetailPresenter(mContext, this);
        }
        // Type 2 keeps the opinion box and uses the transfer title. Any other value uses a fixed
        // header text, sets a label in tvName, and hides the opinion box and its divider. Both
        // paths request the checker list.
        if (requestType == 2) {
            setHeaderResources(R.drawable.ic_left_close, R.string.transfer_trial, 0);
            setTitleBarTexts("", "确认");
            presenter.getCheckerList(new CommonParam());
        } else {
            setHeader(R.drawable.ic_left_close, "提交", 0);
            setTitleBarTexts("", "确认");
            presenter.getCheckerList(new CommonParam());
            tvName.setText("提交：");
            etContent.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        }

        leftBtn.setOnClickListener(v -> finish());
        rightTv.setOnClickListener(v -> initContentView());
        // The picker gets the current selection as ReporterBean objects that carry only an id.
        // Request code 1000 brings its choice back through onActivityResult.
        tvName.setOnClickListener(v -> {
            selectedReporters.clear();
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(checkerIds)) {
                String[] reporterIds = checkerIds.split(",");
                for (int i = 0; i < reporterIds.length; i++) {
                    ReporterBean bean = new ReporterBean();
                    bean.setId(reporterIds[i]);
                    selectedReporters.add(bean);
                }
            }
            bundle.putParcelableArrayList("mContactBeanList", selectedReporters);
            ARouter.getInstance().build("/work/PersonListActivity").withBundle("mContactBeanList", bundle).withInt("type", 2).navigation(activity, 1000);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is handled (code 1000 with RESULT_OK). The returned list
        // replaces selectedReporters and, when it is not empty, also checkerIds and the shown
        // names.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            selectedReporters = data.getParcelableArrayListExtra("select_reporter");
            handleReportersName(selectedReporters);
        }
    }

    @Override
    public void setPresenter(ManuscriptDetailWrapper.Presenter presenter) {
        this.presenter = (ManuscriptDetailPresenter) presenter;
    }

    @Override
    public void handleCheckerList(ReporterListBean listBean) {
        // Adds one chip per entry in commAuditList, tagged with the entry's index so the shared
        // click code can find that entry again. An entry's id and username may each hold several
        // comma-separated values, which the chip shows separated by ";".
        for (int i = 0; i < listBean.getCommAuditList().size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_audit, mFlowLayout, false);
            textView.setText(listBean.getCommAuditList().get(i).getUsername().replace(",", ";"));
            textView.setTag(i);
            mFlowLayout.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends each id of the tapped entry that checkerIds lacks, together with the
                    // name at the same index, to the current tvName text, including any label set
                    // in initData. Wrapping both strings in commas matches whole ids only: with
                    // checkerIds "12,3", id "2" tests ",2," against ",12,3," and so is added.
                    String[] ids = listBean.getCommAuditList().get((Integer) v.getTag()).getId().split(",");
                    String name = tvName.getText().toString();
                    String[] names = listBean.getCommAuditList().get((Integer) v.getTag()).getUsername().split(",");
                    for (int i = 0; i < ids.length; i++) {
                        if (!("," + checkerIds + ",").contains("," + ids[i] + ",")) {
                            if (TextUtils.isEmpty(checkerIds)) {
                                checkerIds += ids[i];
                                name += names[i];
                            } else {
                                checkerIds += "," + ids[i];
                                name += ";" + names[i];
                            }
                        }

                    }
                    tvName.setText(name);

                }
            });
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> classz, int type, String msg) {
        ToastUtils2.showShort(msg);
        // Re-enables the confirm text that initContentView disabled, so the user can retry.
        rightTv.setEnabled(true);
    }

    @Override
    public void handleManuscriptDetailResult(ManuscriptResponse response) {

    }

    @Override
    public void handleCancleCheck(BaseResponse response) {

    }

    @Override
    public void handleManusCheck(BaseResponse response) {
        // A success shows a toast and returns RESULT_OK with no data, so the caller learns only
        // that the action succeeded.
        ToastUtils2.showShort("操作成功");
        setResult(Activity.RESULT_OK, null);
        finish();

    }
}
