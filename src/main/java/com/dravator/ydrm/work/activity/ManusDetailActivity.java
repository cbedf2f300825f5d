/*
 * Shows one manuscript's detail screen and the actions a user may take on it. initData injects the
 * routed id and content type, creates the two presenters and requests the detail; handleDetails
 * then stores the ContentItem, builds the more-options menu from its state and permission flags,
 * and picks a text or a rich detail fragment for fl_content. Menu choices pass through reuqest,
 * which either confirms and calls CheckManusPresenter, opens another routed screen, or opens the
 * font-size popup. A successful check action posts CancelMaunsEvent and closes the screen, and
 * every finish also posts ContentFragmentRefreshEvent.
 */
package com.dravator.ydrm.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.core.widget.popup.InputConfirmPopup;
import com.dravator.ydrm.core.widget.popup.ListPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.events.CancelMaunsEvent;
import com.dravator.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.dravator.ydrm.dao.model.params.work.CmsManusCheckParams;
import com.dravator.ydrm.dao.model.params.work.DetailParams;
import com.dravator.ydrm.dao.model.params.work.MaunsCheckParams;
import com.dravator.ydrm.dao.model.response.work.ContentItem;
import com.dravator.ydrm.dao.model.work.ManusDetailsModel;
import com.dravator.ydrm.dao.presenter.work.CheckManusPresenter;
import com.dravator.ydrm.dao.presenter.work.ContentDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.CheckManusWrapper;
import com.dravator.ydrm.dao.wrapper.work.ContentDetailWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.detail.ManusDetailFragment;
import com.dravator.ydrm.work.fragment.TextDetailsFragment;
import com.dravator.ydrm.work.widget.FontSizePopup;
import com.dravator.ydrm.work.widget.RangeBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 稿件详情
 */
@Route(path = "/work/ManusDetailActivity")
public class ManusDetailActivity extends BaseActivity<ContentDetailPresenter> implements ContentDetailWrapper.View, RangeBar.OnIndexChangeListener {
    /**
     * Rebuilt by setTitleLayout on each detail load; reuqest matches these labels by exact string,
     * so a label added here needs an equal case there to do anything.
     */
    public List<String> moreOptions = new ArrayList<>();
    public ListPopup listPopView;
    /**
     * 用于展示详情的容器
     */
    @BindView(R.id.fl_content)
    FrameLayout mContentView;
    @Autowired(name = "contentType")
    int contentType;
    @Autowired(name = "manuscript")
    String manuscript;
    public CheckManusPresenter mPresenter;
    public ConfirmPopup mPopView;
    /**
     * Set only in handleDetails, so it stays null until the first detail response arrives;
     * updateFontSize checks for that.
     */
    ContentItem contentItem;
    /**
     * Created in requestDetail with the manuscript id; the return popup adds the reviewer's
     * opinion before sending it.
     */
    public CmsManusCheckParams checkParams;
    public InputConfirmPopup goBackPop;//弹层页面
    private ManusDetailFragment manusDetailFragment;
    private TextDetailsFragment textDetailsFragment;
    private DetailParams detailParams;
    private FontSizePopup fontSizePopup;
    /**
     * Receives results of the check, submit, unpublish and return requests; on error the screen
     * stays open with only the popup dismissed, while success also finishes it, which posts the
     * refresh event too.
     */
    CheckManusWrapper.View checkManusView = new CheckManusWrapper.View() {
        @Override
        public void setPresenter(CheckManusWrapper.Presenter presenter) {

        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> what, int errorCode, String msg) {
            LogUtils.log(errorCode + "-----" + msg);
            ToastUtils2.showShort(msg);
            if (mPopView != null) {
                mPopView.dismiss();
            }
        }

        @Override
        public void handleSuccess(CommonResponse t) {
            ToastUtils2.showShort(t.msg);
            EventBus.getDefault().post(new CancelMaunsEvent());
            if (mPopView != null)
                mPopView.dismiss();
            finish();
        }
    };

    /**
     * @param type 1--审核 2 -- 提交 3--下线、撤稿、取消发布
     */
    private void showConfirmPopup(String msg, int type) {
        // Each call replaces mPopView, so the listeners below dismiss whichever popup was shown
        // last.
        mPopView = new ConfirmPopup(ManusDetailActivity.this, msg, "取消", "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onleftClick() {
                mPopView.dismiss();
            }

            @Override
            public void onRightClick() {
                // Returns early when ClickUtils2 reports a double click, so that tap sends no
                // request.
                if (ClickUtils2.isDoubleClick()) {
                    return;
                }

                MaunsCheckParams maunsCheckParams = new MaunsCheckParams();
                maunsCheckParams.setContentIds(contentItem.getId());
                // Type 3 serves both 下线 and 撤稿; any other type sends nothing and leaves the popup
                // open.
                if (type == 1) {
                    mPresenter.checkManus(maunsCheckParams);
                } else if (type == 2) {
                    mPresenter.submitManus(maunsCheckParams);
                } else if (type == 3) {
                    mPresenter.unPublishManus(maunsCheckParams);
                }
            }
        });
        mPopView.showPopupWindow();
    }

    private void updateFontSize(int size) {
        if (contentItem != null) {
            // Mirrors the condition handleDetails uses to choose its fragment, so the call reaches
            // the fragment actually shown; onIndexChangeListener stores the new size under
            // WORD_SIZE before this runs.
            if (1 == contentItem.getContentType() || 3 == contentItem.getState()) {
                textDetailsFragment.initFontSize();
            } else {
                manusDetailFragment.initFontSize();
            }
        }
    }

    private void initGoBackPop() {
        // A new popup is built on every 退回 tap; the typed opinion goes into the shared checkParams
        // and its result arrives in checkManusView.
        goBackPop = new InputConfirmPopup(mContext, "退回", "审核意见 ", "取消", "退回", "", new InputConfirmPopup.InputListener() {
            @Override
            public void onConfirm(String content) {
                checkParams.setOpinion(content);
                mPresenter.requestManusCheck(checkParams);
                goBackPop.dismiss();
            }
        });
    }

    private void requestDetail() {
        //网络请求-拿到数据后，初始化组件
        detailParams = new DetailParams();
        detailParams.setId(manuscript);
        detailParams.setContentType(contentType);
        presenter.getContentDetail(detailParams);
        checkParams = new CmsManusCheckParams();
        checkParams.setContentId(manuscript);
    }

    private void showMoreOptions() {
        // The tapped index is read against moreOptions as it stands at tap time, which is the list
        // the popup was built with unless a reload rebuilt it meanwhile.
        listPopView = new ListPopup(mContext, moreOptions, new ListPopup.ItemClickListener() {
            @Override
            public void onItemClick(int i) {
                String name = moreOptions.get(i);
                reuqest(name);
                listPopView.dismiss();
            }
        });
        listPopView.showPopupWindow(rightBtn);
    }

    /**
     * 设置标题布局
     */
    private void setTitleLayout(ContentItem contentItem) {
        // Cleared first because a reload after 转审 calls this again and would otherwise duplicate
        // entries.
        moreOptions.clear();
        // 根据稿件状态和权限生成更多操作菜单
        switch (contentItem.getState()) {
            case 1:
                moreOptions.add("提交");
                if (contentItem.getIsAblePublish() == 1) {
                    moreOptions.add("审核");
                }
                break;
            case 2:
                if (contentItem.getIsAblePublish() == 1) {
                    moreOptions.add("审核");
                    moreOptions.add("转审");
                    moreOptions.add("退回");
                }
                moreOptions.add("流转");
                break;
            case 3:
                if (contentItem.getIsAbleUnPublish() == 1) {
                    moreOptions.add("下线");
                }
                // Only the manuscript's own author, whose userId equals the session's, gets 分享.
                if (contentItem.getUserId().equals(UserSession.getInstance().getUserId())) {
                    moreOptions.add("分享");
                }
                moreOptions.add("流转");
                moreOptions.add("签发");
                moreOptions.add("签发记录");
                if (contentItem.getIsAbleUnPublish() == 1) {
                    moreOptions.add("撤稿");
                }
                break;
            case 4:
                moreOptions.add("提交");
                if (contentItem.getIsAblePublish() == 1) {
                    moreOptions.add("审核");
                }
                moreOptions.add("流转");
                break;
            case 5:
                // A string containment test on reviewerId, so the session user must appear inside
                // it as well as hold publish permission.
                if (contentItem.getIsAblePublish() == 1 && contentItem.getReviewerId().contains(UserSession.getInstance().getUserId())) {
                    moreOptions.add("审核");
                    moreOptions.add("退回");
                    moreOptions.add("转审");
                }
                moreOptions.add("流转");
                break;
        }
        // Listeners are set again on each load, replacing earlier ones.
        rightBtn.setOnClickListener(v -> {
            showMoreOptions();
        });
        leftBtn.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void finish() {
        // Posted before closing so it fires for the back button, the success path and any other
        // finish alike.
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        super.finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_manus_details;
    }

    /**
     * 处理详情接口回调
     */
    @Override
    public void handleDetails(ContentItem model) {
        contentItem = model;
        // Moves emptyView from the type 2 set in initData to type 4; handleError sets type 1
        // instead.
        emptyView.setErrorType(4);
        //稿件详情
        ManusDetailsModel manusDetailsModel = new ManusDetailsModel();
        manusDetailsModel.setPageType(2);
        manusDetailsModel.setData(model);
        setTitleLayout(model);
        //处理字体大小的展示
        if (11 == model.getContentType() || model.getContentType() == 1) {
            moreOptions.add(getResources().getString(R.string.text_size));
        }
        // Plain text (content type 1) and state-3 items show a page loaded from the item's URL;
        // everything else gets the whole model as a parcelable.
        if (model.getContentType() == 1 || model.getState() == 3) {
            textDetailsFragment = ((TextDetailsFragment) ARouter.getInstance()
                    .build("/work/TextDetailsFragment")
                    .withString("text_url", model.getUrl())
                    .navigation());
            showFragment(R.id.fl_content, textDetailsFragment);
        } else {
            manusDetailFragment = (ManusDetailFragment) ARouter.getInstance()
                    .build("/work/workManusDetail")
                    .withParcelable("maunsBean", manusDetailsModel)
                    .navigation();
            showFragment(R.id.fl_content, manusDetailFragment);
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> what, int errorCode, String msg) {
        emptyView.setErrorType(1);
        LogUtils.log(errorCode + "---------" + msg);
        ToastUtils2.showShort(msg);
    }

    @Override
    protected void initData() {
        // Must come before requestDetail, which reads manuscript and contentType filled in here.
        ARouter.getInstance().inject(this);
        // Null checks keep an existing presenter when one was already set, such as through
        // setPresenter.
        if (presenter == null) {
            presenter = new ContentDetailPresenter(mContext, this);
        }
        if (mPresenter == null) {
            mPresenter = new CheckManusPresenter(mContext, checkManusView);
        }
        setHeader(R.drawable.ic_left_back, "详情", R.drawable.ic_right_more_blue);
        requestDetail();
        // Set after the request starts; handleDetails or handleError replaces it when the response
        // arrives.
        emptyView.setErrorType(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // 1000 matches the request code of the 转审 navigation, so only a successful return
                // from that screen reloads the detail and rebuilds the menu.
                if (requestCode == 1000) {
                    presenter.getContentDetail(detailParams);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(ContentDetailWrapper.Presenter presenter) {
        // The view contract hands in the interface type; this screen expects the concrete
        // ContentDetailPresenter.
        this.presenter = (ContentDetailPresenter) presenter;
    }

    @Override
    protected void onDestroy() {
        // Stops the check presenter so its pending requests end with the screen.
        if (mPresenter != null) {
            mPresenter.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onIndexChangeListener(RangeBar rangeBar, int rightThumbIndex) {
        // Thumb index 0 to 3 maps to stored sizes 1 to 4, for example index 2 stores WORD_SIZE 3;
        // any other index changes nothing.
        switch (rightThumbIndex) {
            case 0:
                SpUtil.putInt2(mContext, "WORD_SIZE", 1);
                updateFontSize(1);
                break;
            case 1:
                SpUtil.putInt2(mContext, "WORD_SIZE", 2);
                updateFontSize(2);
                break;
            case 2:
                SpUtil.putInt2(mContext, "WORD_SIZE", 3);
                updateFontSize(3);
                break;
            case 3:
                SpUtil.putInt2(mContext, "WORD_SIZE", 4);
                updateFontSize(4);
                break;

        }
    }

    public void reuqest(String data) {
        // Fast repeated taps are dropped before any popup or navigation starts.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (data) {
            case "审核":
                showConfirmPopup("是否确认审核通过该稿件？", 1);
                break;
            case "下线":
                showConfirmPopup("是否确认下线该稿件？", 3);
                break;
            case "撤稿":
                showConfirmPopup("是否确认撤回该稿件？", 3);
                break;
            case "提交":
                showConfirmPopup("是否确认提交该稿件？", 2);
                break;
            case "流转":
                // Routed screens take the intent's manuscript id, while 分享 and the confirm actions
                // use contentItem's id.
                ARouter.getInstance()
                        .build("/work/PassOnActivity")
                        .withString("CONTENT_ID", manuscript)
                        .withString("type", "cms")
                        .navigation();
                break;
            case "签发记录":
                ARouter.getInstance()
                        .build("/work/IssueRecordActivity")
                        .withString("type", "cms")
                        .withString("CONTENT_ID", manuscript)
                        .navigation();
                break;
            case "签发":
                ARouter.getInstance()
                        .build("/work/IssueChannelActivity")
                        .withString("SOURCE_TYPE", "cms")
                        .withInt("CONTENT_TYPE", contentItem.getContentType())
                        .withString("MANUS_ID", manuscript)
                        .navigation();
                break;
            case "分享":
                ARouter.getInstance()
                        .build("/work/ShareActivity")
                        .withString("SOURCE_TYPE", "cms")
                        .withString("MANUS_ID", contentItem.getId())
                        .navigation();
                break;
            case "退回":
                initGoBackPop();
                goBackPop.showPopupWindow();
                break;
            case "转审":
                ARouter.getInstance()
                        .build("/work/CmsTransferActivity")
                        .withString("id", manuscript)
                        .withString("siteId", contentItem.getSiteId())
                        .withString("channelId", contentItem.getChannelId())
                        .withInt("REQUEST_TYPE", 1)
                        .navigation(activity, 1000);
                break;
            case "字体大小":
                fontSizePopup = new FontSizePopup(this);
                // This activity becomes the range bar listener, so slider moves arrive in
                // onIndexChangeListener.
                fontSizePopup.getRangeBar().setOnRangeBarChangeListener(this);
                fontSizePopup.showPopupWindow();
                break;
        }
    }
}
