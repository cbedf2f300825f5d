/*
 * Lets the user forward a manuscript to people or a department, with an optional opinion. Routing
 * arguments are injected first, and the receiver label and opinion box are prefilled from them.
 * Tapping the receiver row hands the current state to the person/department picker and closes this
 * page. The confirm button builds ManusTransmitParams and sends it through ManusTransmitPresenter,
 * which answers in handleTransmit; that method closes the page on success.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.work.ManusTransmitParams;
import com.dravator.ydrm.dao.presenter.work.ManusTransmitPresenter;
import com.dravator.ydrm.dao.wrapper.work.ManusTransmitWrapper;
import com.dravator.ydrm.work.R;

import java.util.ArrayList;

@Route(path = "/work/SendManuscriptActivity")
public class SendManuscriptActivity extends BaseActivity<ManusTransmitPresenter>
        implements ManusTransmitWrapper.View {

    private TextView receiverText;
    private EditText introEdit;
    private RelativeLayout receiverLayout;
    /**
     * Created once in initData and reused for every submit; each submit overwrites all four fields
     * it sets.
     */
    private ManusTransmitParams transmitParams;

    @Autowired(name = "select_reporter")
    String selectReporter;
    @Autowired(name = "depart_ids")
    String departIds;
    @Autowired(name = "manuscript")
    String manuscript;
    @Autowired
    String selectedNames;
    @Autowired
    String opinion;
    @Autowired
    String fromPage;
    @Autowired
    boolean isDept;


    @Override
    protected int getContentView() {
        return R.layout.activity_send_manuscript;
    }

    @Override
    protected void initData() {
        // Must run before the prefill below, which reads the injected selectedNames and opinion.
        ARouter.getInstance().inject(this);
        setLeftIconAndRightText(R.drawable.ic_left_close, getString(R.string.send_manuscript));

        titleTv.setText(getString(R.string.send_manuscript));
        rightTv.setText(getString(R.string.confirm));

        leftBtn.setOnClickListener(v -> finish());

        // The confirm button submits: initContentView is the send action, not view setup.
        rightTv.setOnClickListener(v -> initContentView());

        receiverLayout = (RelativeLayout) findViewById(R.id.rl_receiver);
        receiverText = (TextView) findViewById(R.id.tv_receiver);
        introEdit = (EditText) findViewById(R.id.et_intro);

        receiverLayout.setOnClickListener(v -> openReceiverSelect());

        if (!TextUtils.isEmpty(selectedNames)) {
            receiverText.setText(selectedNames);
        }
        if (!TextUtils.isEmpty(opinion)) {
            introEdit.setText(opinion);
        }

        if (presenter == null) {
            presenter = new ManusTransmitPresenter(this, this);
        }

        if (transmitParams == null) {
            transmitParams = new ManusTransmitParams();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 1001 updates the selection. The three receiver fields
        // are replaced together, but the label keeps its old text when no names come back.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            selectedNames = data.getStringExtra("selectedNames");
            selectReporter = data.getStringExtra("select_reporter");
            departIds = data.getStringExtra("depart_ids");
            if (!TextUtils.isEmpty(selectedNames)) {
                receiverText.setText(selectedNames);
            }
        }
    }

    private void initContentView() {
        // Taps that ClickUtils reports as too fast are dropped without any message.
        if (!ClickUtils.isFastClick()) {
            // At least one of the person ids or department ids is needed. With both empty, the
            // user is told to choose and nothing is sent.
            if (TextUtils.isEmpty(selectReporter) && TextUtils.isEmpty(departIds)) {
                ToastUtils2.showShort("请选择发送人或部门！");
                return;
            }
            transmitParams.setId(manuscript);
            // isDept picks which id list is sent and blanks the other. With isDept true and
            // departIds "d1", receiveIds is "" and deptIds is "d1"; with isDept false, the person
            // ids go out and deptIds is "".
            if (isDept) {
                transmitParams.setReceiveIds("");
                transmitParams.setDeptIds(departIds);
            } else {
                transmitParams.setReceiveIds(selectReporter);
                transmitParams.setDeptIds("");
            }
            // The opinion is sent as typed, untrimmed, while openReceiverSelect passes it on
            // trimmed.
            transmitParams.setOpinion(introEdit.getText().toString());
            presenter.requestTransmit(transmitParams);
        }
    }

    @Override
    public void handleTransmit(CommonResponse response) {
        // A failed response shows nothing here and leaves the page open.
        if (response._success) {
            ToastUtils2.showShort(getString(R.string.send_success));
            finish();
        }
    }

    private void openReceiverSelect() {
        Bundle bundle = new Bundle();
        // An empty contact list, the current person ids and department ids, and the isDept flag
        // travel in this bundle under mContactBeanList.
        bundle.putParcelableArrayList("mContactBeanList", new ArrayList<>());
        bundle.putString("select_reporter", selectReporter);
        bundle.putString("depart_ids", departIds);
        bundle.putBoolean("isDept", isDept);
        bundle.putBoolean("isHide", false);
        ARouter.getInstance().build("/work/PersonDepartListActivity")
                .withString("manuscript", manuscript)
                .withString("opinion", introEdit.getText().toString().trim())
                .withInt("type", 4)
                .withBundle("mContactBeanList", bundle)
                .navigation();
        // This page closes right after opening the picker, so the manuscript id and typed opinion
        // are carried in the extras rather than kept here.
        finish();
    }

    @Override
    public void setPresenter(ManusTransmitWrapper.Presenter presenter) {
        this.presenter = (ManusTransmitPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int code, String msg) {

    }
}
