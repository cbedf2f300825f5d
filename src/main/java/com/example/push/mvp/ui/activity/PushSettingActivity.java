/*
 * Collects a push URL, a resolution and an orientation, registers the push through the presenter
 * and, on success, opens AnchorActivity with the resulting record id, so the anchor screen starts
 * pushing without registering again. The reporter id and live type come from the intent; the
 * reporter id is also passed to the records fragment shown below.
 */
package com.example.push.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dravator.xinhuasdk.base.activity.BaseMvpActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.HToast;
import com.example.push.app.PushConfigure;
import com.example.push.di.component.DaggerPushSettingComponent;
import com.example.push.di.module.PushSettingModule;
import com.example.push.mvp.contract.PushSettingContract;
import com.example.push.mvp.model.entity.param.JsLivePushData;
import com.example.push.mvp.model.entity.param.StartPushParam;
import com.example.push.mvp.presenter.PushSettingPresenter;
import com.example.push.mvp.ui.fragment.PushRecordFragment;
import com.example.pushlibrary.R;

/**
 * 推流设置：推流地址、清晰度、横竖屏，登记推流后进入主播页；下方为我的推流记录。
 * "SKIP_ID" 为记者 id，"SKIP_TYPE" 为直播类型。
 */
public class PushSettingActivity extends BaseMvpActivity<PushSettingPresenter> implements PushSettingContract.View {

    /**
     * Index-aligned with resolutionViews (0 standard, 1 high, 2 super definition); both
     * refreshChoices and the click handlers rely on this order.
     */
    private static final String[] RESOLUTIONS = {"lp_sd", "lp_hd", "lp_ud"};
    private final TextView[] resolutionViews = new TextView[3];
    private TextView tvVertical, tvHorizontal;
    private EditText etPushUrl;
    private String reporterId;
    private int liveType;
    /**
     * Starts at high definition; together with the vertical style, this is what refreshChoices
     * shows first.
     */
    private String resolution = "lp_hd";
    /** 1 horizontal, 2 vertical (JsLivePushData.liveStyle). */
    private int liveStyle = 2;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPushSettingComponent.builder()
                .appComponent(appComponent)
                .pushSettingModule(new PushSettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.push_activity_push_setting;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        reporterId = getIntent().getStringExtra("SKIP_ID");
        // The live type defaults to 1 when the intent has none.
        liveType = getIntent().getIntExtra("SKIP_TYPE", 1);
        etPushUrl = findViewById(R.id.push_et_push_url);
        resolutionViews[0] = findViewById(R.id.tv_standard_definition);
        resolutionViews[1] = findViewById(R.id.tv_high_definition);
        resolutionViews[2] = findViewById(R.id.tv_super_definition);
        for (int i = 0; i < 3; i++) {
            // A per-iteration local, because the lambda cannot capture the changing loop index.
            String value = RESOLUTIONS[i];
            resolutionViews[i].setOnClickListener(v -> {
                resolution = value;
                refreshChoices();
            });
        }
        tvVertical = findViewById(R.id.push_tv_vertical);
        tvHorizontal = findViewById(R.id.push_tv_horizontal);
        tvVertical.setOnClickListener(v -> {
            liveStyle = 2;
            refreshChoices();
        });
        tvHorizontal.setOnClickListener(v -> {
            liveStyle = 1;
            refreshChoices();
        });
        findViewById(R.id.push_tv_start_push).setOnClickListener(v -> startPush());
        // Runs once after wiring so the defaults show as selected before any click.
        refreshChoices();
        // After recreation the fragment manager restores the records fragment by itself, so adding
        // it again would show two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.push_fl_records, PushRecordFragment.newInstance(reporterId)).commit();
        }
    }

    private void refreshChoices() {
        for (int i = 0; i < 3; i++) {
            // Exactly one resolution view ends up selected: the one whose key equals resolution.
            resolutionViews[i].setSelected(RESOLUTIONS[i].equals(resolution));
        }
        tvVertical.setSelected(liveStyle == 2);
        tvHorizontal.setSelected(liveStyle == 1);
    }

    private void startPush() {
        String url = etPushUrl.getText().toString().trim();
        // A blank or whitespace-only URL stops here with a prompt and sends nothing.
        if (TextUtils.isEmpty(url)) {
            HToast.showShort(getString(R.string.push_string_input_push_url));
            return;
        }
        StartPushParam param = new StartPushParam();
        param.setPushUrl(url);
        param.setLiveStyle(liveStyle);
        param.setReporterId(reporterId);
        param.setLiveType(liveType);
        param.setShowType(resolution);
        // Unlike AnchorActivity's own registration, no id is set here.
        param.setSiteId(PushConfigure.getSiteId());
        mPresenter.startPush(param);
    }

    /**
     * The push is registered; the anchor screen pushes under this record id.
     */
    @Override
    public void handlePushSuccess(String url) {
        JsLivePushData data = new JsLivePushData();
        // AnchorActivity finds this id non-empty and skips its own registration; no watermark URL
        // is set, so its preview starts without a download.
        data.setRecordId(url);
        // The URL is read again from the field at this point rather than taken from the request.
        data.setPushStreamUrl(etPushUrl.getText().toString().trim());
        data.setLiveStyle(liveStyle);
        data.setLiveType(liveType);
        data.setReporterId(reporterId);
        data.setResolution(resolution);
        launchActivity(new Intent(this, AnchorActivity.class).putExtra("SKIP_DATA", data));
    }

    @Override
    public void showMessage(String message) {
        // A null message falls back to the network error text.
        HToast.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void noMoreData(boolean isRefresh) {
    }
}
