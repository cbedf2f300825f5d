/*
 * Shows one content item's details according to its content type and lets the user approve it.
 * initData gets contentId through ARouter injection, then asks the presenter for the details;
 * handleDetailsResult picks a detail fragment for the item's type and places it in fl_content. The
 * audit action, from the header's right text or tv_check, opens a confirmation popup whose confirm
 * button calls checkManus with the same params, and onCheckSuccess closes it. Every finish posts a
 * ContentFragmentRefreshEvent.
 */
package com.dravator.ydrm.main.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.StatusBarUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.model.events.CancelMaunsEvent;
import com.dravator.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.dravator.ydrm.dao.model.params.main.MediaDetailsParams;
import com.dravator.ydrm.dao.model.response.work.ContentItem;
import com.dravator.ydrm.dao.model.work.ManusDetailsModel;
import com.dravator.ydrm.dao.presenter.main.MediaNumberPresenter;
import com.dravator.ydrm.dao.wrapper.main.MediaDetailsWrapper;
import com.dravator.ydrm.main.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 媒资号界面
 */
@Route(path = "/main/MediaNumberActivity")
public class MediaNumberActivity extends BaseActivity<MediaNumberPresenter> implements MediaDetailsWrapper.View {
    /**
     * MediaNumberActivity_ViewBinding assigns this from the core module's appbar_layout id.
     */
    @BindView(5231)
    AppBarLayout mAppBar;
    @BindView(7814)
    RelativeLayout titleLayout;

    public MediaDetailsParams params;
    @Autowired
    String contentId;

    public ConfirmPopup mPopView;
    @Override
    protected int getContentView() {
        return R.layout.activity_media_number;
    }
    /**
     * Reached through the debounced listeners in MediaNumberActivity_ViewBinding: back closes the
     * screen and tv_check opens the audit popup.
     */
    @OnClick({6812, 7898})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_check) {
            initContentView();
        }
    }
    @Override
    public void setPresenter(MediaDetailsWrapper.Presenter presenter) {
        this.presenter = (MediaNumberPresenter) presenter;
    }
    @Override
    protected void initData() {
        // Injection must run before setContentId below, which reads the injected contentId.
        ARouter.getInstance().inject(MediaNumberActivity.this);
        StatusBarUtils.adaptStatusBar(this, 1, mAppBar);
        StatusBarUtils.adaptStatusBar(this, 1, titleLayout);
        setBarContent(R.drawable.ic_left_back, "详情", "审核");
        initListener();
        // A presenter already handed over through setPresenter is kept.
        if (presenter == null) {
            presenter = new MediaNumberPresenter(mContext, this);
        }
        if (params == null) {
            params = new MediaDetailsParams();
        }
        params.setContentId(contentId);
        presenter.requestDetails(params);
    }
    private void initListener() {
        leftBtn.setOnClickListener(v -> finish());
        rightTv.setOnClickListener(v -> initContentView());
    }
    /**
     * 显示审核确认弹窗
     */
    private void initContentView() {
        // Each call creates a new popup and overwrites mPopView, so later dismissals act on the
        // newest one.
        mPopView = new ConfirmPopup(MediaNumberActivity.this, "是否确认审核通过该稿件？",
                "取消", "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onleftClick() {
                mPopView.dismiss();
            }

            @Override
            public void onRightClick() {
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                // The popup stays open during the request and closes in onCheckSuccess; on
                // failure, handleError only shows a toast.
                presenter.checkManus(params);
            }
        });
        mPopView.showPopupWindow();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> mLClass, int code, String msg) {
        LogUtils.print(code + "-------" + msg);
        ToastUtils2.showShort(msg);
    }

    @Override
    public void handleDetailsResult(ContentItem contentItem) {
        ManusDetailsModel detailsModel = new ManusDetailsModel();
        detailsModel.setPageType(2);
        detailsModel.setData(contentItem);
        // Content types other than 11, 13, 14, 15 and 17 leave fragment null when showFragment is
        // called.
        Fragment fragment =null ;
        switch (contentItem.getContentType()) {
            case 11:
            case 14:
            case 15:
                // Types 11, 14 and 15 hide the title layout; type 17 opens the same fragment but
                // keeps the title layout.
                titleLayout.setVisibility(View.GONE);
                fragment = (Fragment) ARouter.getInstance().build("/work/workManusDetail")
                        .withParcelable("maunsBean", detailsModel)
                        .navigation();
                break;
            case 17:
                fragment = (Fragment) ARouter.getInstance().build("/work/workManusDetail")
                        .withParcelable("maunsBean", detailsModel)
                        .navigation();
                break;
            case 13://竖拍视频
                // The vertical video view hides the whole app bar and receives only the video path
                // and cover.
                mAppBar.setVisibility(View.GONE);
                fragment = (Fragment) ARouter.getInstance().build("/work/PortraitVideoFragment")
                        .withString("path",(contentItem.getMoVideoPath()))
                        .withString("cover",(contentItem.getmCoverImg()))
                        .navigation();
                break;
        }
        showFragment(R.id.fl_content, fragment);
    }
    /**
     * Every exit posts the refresh event before closing, whether it comes from the back view, the
     * header's left button or the system back key.
     */
    @Override
    public void finish() {
        // 发布刷新事件
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        super.finish();
    }
    /**
     * 审核成功.
     *
     * @param response 响应
     */
    @Override
    public void onCheckSuccess(CommonResponse response) {
        EventBus.getDefault().post( new CancelMaunsEvent());
        ToastUtils2.showShort(response.msg);
        // mPopView is set at this point because checkManus is only reached from its confirm
        // button.
        mPopView.dismiss();
    }
}
