/*
 * Shows one live item, loaded by the SKIP_ID extra through the presenter. handleDetailData picks a
 * state icon and shows title, user, times and URLs. It sets the create button and the URL row from
 * type and state, and fills a multi-site list whose adapter reports copy and start clicks back
 * here. Starting a stream, from the header button or a list row, goes through startAnchorActivity,
 * which configures the push module and passes a JsLivePushData to AnchorActivity. A load error
 * shows the message and closes the screen.
 */
package com.dravator.ydrm.work.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.push.app.PushConfigure;
import com.dravator.ydrm.common.util.AppConfig;
import com.example.push.mvp.model.entity.param.JsLivePushData;
import com.example.push.mvp.ui.activity.AnchorActivity;
import com.dravator.xinhuasdk.widget.divider.DividerDecoration;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.TextSpanUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.work.LiveDetailParams;
import com.dravator.ydrm.dao.model.response.work.LiveDetailResponse;
import com.dravator.ydrm.dao.model.response.work.LiveItemData;
import com.dravator.ydrm.dao.presenter.work.LiveDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.LiveDetailWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.MultiSiteLiveAdapter;

import java.util.List;

@Route(path = "/work/LiveDetailActivity")
public class LiveDetailActivity extends BaseActivity<LiveDetailPresenter> implements LiveDetailWrapper.View, MultiSiteLiveAdapter.LiveActionListener {

    /**
     * Read from the launching intent. It is null if the intent carried no SKIP_ID.
     */
    private String skipId;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.recycler_view)
    RecyclerView mMultiSiteRV;
    @BindView(R2.id.tv_push_url)
    TextView tvPushUrl;
    @BindView(R2.id.tv_live_url)
    TextView tvLiveUrl;
    @BindView(R2.id.ll_copy_url)
    LinearLayout llCopyUrl;
    @BindView(R2.id.tv_live_create)
    TextView tvLiveCreate;

    /**
     * Fetched lazily on the first copy.
     */
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Null until the detail arrives. The create button that uses it only becomes visible after the
     * detail has been set.
     */
    private LiveItemData liveItem;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void initData() {
        // A presenter is created only when none has been assigned yet.
        if (presenter == null) {
            presenter = new LiveDetailPresenter(mContext, this);
        }
        emptyView.setErrorType(2);
        skipId = getIntent().getStringExtra("SKIP_ID");
        // The request is sent before initView. The result comes back through handleDetailData or
        // handleError.
        presenter.getLiveDetail(new LiveDetailParams(skipId));
        initView();
    }

    private void initView() {

        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        setBarContent(R.drawable.ic_left_back, "详情", "");

        leftBtn.setOnClickListener(v -> finish());

        emptyView.setErrorType(4);
    }


    /**
     * Lets other screens open this one. The id goes under the SKIP_ID key that initData reads.
     */
    public static void startAction(Context context, String skipId) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("SKIP_ID", skipId);
        context.startActivity(intent);
    }

    @Override
    public void handleDetailData(LiveDetailResponse detailResponse) {
        // A null response or null data leaves every view as laid out.
        if (detailResponse != null && detailResponse.getData() != null) {
            liveItem = detailResponse.getData();
            Drawable iconDrawable;
            // State 1 gets the notice icon and state 2 the pushing icon. Any other value, such as
            // 3, gets the playback icon.
            if (liveItem.getState() == 1) {
                iconDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_live_notice);
            } else if (liveItem.getState() == 2) {
                iconDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_pushing);
            } else {
                iconDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_playback);
            }
            TextSpanUtils.setIconSuffix(tvTitle, iconDrawable, liveItem.getTitle(), "");
            tvName.setText(liveItem.getUserName());
            tvStartTime.setText(liveItem.getBegintime());
            tvEndTime.setText(liveItem.getEndtime());
            tvLiveUrl.setText(liveItem.getPlayUrlHls());
            tvPushUrl.setText(liveItem.getPushUrl());

            // The start button is shown only for type 1 when the state is not 3. This method never
            // hides it again.
            if (liveItem.getType() == 1 && liveItem.getState() != 3) {
                tvLiveCreate.setVisibility(View.VISIBLE);
            }
            // The URL copy row is hidden for type 2 and shown for every other type.
            if (liveItem.getType() == 2) {
                llCopyUrl.setVisibility(View.GONE);
            } else {
                llCopyUrl.setVisibility(View.VISIBLE);
            }
            List<LiveItemData> multiSiteList = liveItem.getReportList();
            // The list is set up only when it has items. Otherwise the RecyclerView gets no
            // adapter or layout manager.
            if (multiSiteList != null && multiSiteList.size() > 0) {
                MultiSiteLiveAdapter multiSiteLiveAdapter = new MultiSiteLiveAdapter();
                mMultiSiteRV.addItemDecoration(new DividerDecoration.Builder(mContext).size(10).showLastDivider().color(Color.parseColor("#0a000000")).build());
                mMultiSiteRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                mMultiSiteRV.setAdapter(multiSiteLiveAdapter);
                // This screen receives the adapter's copy and start callbacks, so a list row
                // reuses onCopyClick and startAnchorActivity.
                multiSiteLiveAdapter.setOnLiveClickListener(this);
                multiSiteLiveAdapter.replaceData(multiSiteList);
            }
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logic, int rspCode, String errMsg) {
        // Any load error shows the server message and closes the detail screen.
        ToastUtils2.showShort(errMsg);
        finish();
    }

    @Override
    public void setPresenter(LiveDetailWrapper.Presenter presenter) {
        this.presenter = (LiveDetailPresenter) presenter;
    }

    @Override
    public void onCopyClick(String text) {
        if (clipboardManager == null) {
            // Uses the inherited activity reference for the system service.
            clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        clipData = ClipData.newPlainText("text", text);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils2.showShort("复制成功");
    }

    @Override
    public void onStartLiveClick(LiveItemData params) {
        startAnchorActivity(params);
    }

    @OnClick({R2.id.iv_copy_push_url, R2.id.iv_copy_live_url, R2.id.tv_live_create})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each copy icon passes the text currently shown in its TextView, so the copy reflects
        // whatever the last detail response set.
        if (id == R.id.iv_copy_push_url) {
            onCopyClick(tvPushUrl.getText().toString());
            ToastUtils2.showShort("复制成功");
        } else if (id == R.id.iv_copy_live_url) {
            onCopyClick(tvLiveUrl.getText().toString());
        } else if (id == R.id.tv_live_create) {
            // Only the start button is filtered for fast double clicks. The copy icons are not.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            startAnchorActivity(liveItem);
        }
    }

    /**
     * The push module is initialised before each start. Resolution is fixed, and the reporter is
     * always the current user rather than the item's author.
     */
    private void startAnchorActivity(LiveItemData liveItemData) {
        PushConfigure.init(AppConfig.resolve("api/"), UserSession.getInstance().getSiteId(), true);
        Bundle bundle = new Bundle();
        JsLivePushData data = new JsLivePushData();
        int liveStyle = liveItemData.getLiveStyle();
        // only style 2 is passed through, every other value falls back to style 1
        data.setLiveStyle(liveStyle == 2 ? liveStyle : 1);
        data.setPushStreamUrl(liveItemData.getPushUrl());
        // Only types 2 and 3 send the item id. A type 1 item starts with no id set.
        if (liveItemData.getType()==2||liveItemData.getType()==3) {
            data.setId(liveItemData.getId());
        }
        data.setReporterId(UserSession.getInstance().getUserId());
        data.setLiveType(liveItemData.getType());
        data.setResolution("lp_hd");
        // Watermark data is passed only when the flag is 1 and the URL is non-empty. Otherwise
        // both fields keep their JsLivePushData defaults.
        if (liveItemData.getIsWatermark() == 1 && !TextUtils.isEmpty(liveItemData.getWatermarkUrl())) {
            data.setWatermarkPosition(liveItemData.getWatermarkPosition());
            data.setWatermarkUrl(liveItemData.getWatermarkUrl());
        }
        bundle.putParcelable("SKIP_DATA", data);
        Intent intent = new Intent(this, AnchorActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
