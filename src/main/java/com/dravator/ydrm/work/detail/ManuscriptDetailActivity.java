/*
 * Shows one manuscript by the id in the launching intent and offers the actions allowed for it.
 * initData injects the extras, creates the detail and transmit presenters, builds the request
 * parameters and asks for the detail. It also builds the confirm and input dialogs. When the
 * detail arrives, the activity keeps the response and builds the menu items from it. It then shows
 * a picture fragment or a text fragment. Choosing a menu item either opens a screen with request
 * code 1000 or shows a prepared dialog. Check and recall results reload the detail and post a
 * CancelMaunsEvent.
 */
package com.dravator.ydrm.work.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.utils.PopMenuItemUtils;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.core.widget.popup.ListPopup;
import com.dravator.ydrm.core.widget.popup.InputConfirmPopup;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.logic.work.RequestManuscriptDetailLogic;
import com.dravator.ydrm.dao.model.events.CancelMaunsEvent;
import com.dravator.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.dravator.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.dravator.ydrm.dao.model.params.work.ManusCheckParams;
import com.dravator.ydrm.dao.model.params.work.ManusTransmitParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.model.work.ManusDetailsModel;
import com.dravator.ydrm.dao.model.work.PopItemBean;
import com.dravator.ydrm.dao.presenter.work.ManusTransmitPresenter;
import com.dravator.ydrm.dao.presenter.work.ManuscriptDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.ManusTransmitWrapper;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptDetailWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.PicturesDetailsFragment;
import com.dravator.ydrm.work.widget.RangeBar;
import com.dravator.ydrm.work.widget.FontSizePopup;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Other screens reach this activity through this route path, passing the extras read below.
 */
@Route(path = "/work/circulationDetail")
public class ManuscriptDetailActivity extends BaseActivity<ManuscriptDetailPresenter> implements ManuscriptDetailWrapper.View, RangeBar.OnIndexChangeListener {
    /**
     * Filled by the injection in initData from the "manuscript" extra. It becomes the id in every
     * request parameter and every screen opened from the menu.
     */
    @Autowired(name = "manuscript")
    String manuscriptId;
    /**
     * When present, this must be the name of an EnumFragment constant.
     * handleManuscriptDetailResult passes it to EnumFragment.valueOf, which throws for any other
     * non-empty text.
     */
    @Autowired(name = "manuscript_from")
    String manuscriptFrom;
    /**
     * Only passed through unchanged into the model given to the content fragment.
     */
    @Autowired(name = "auditFlowList")
    String auditFlowList;


    /**
     * These dialogs are built once in initData. The menu handlers only show them, so they must
     * exist before the first menu click.
     */
    public ConfirmPopup finshCheckPop;
    public ConfirmPopup cancleCheckPop;
    public InputConfirmPopup goBackPop;
    public ManuscriptDetailWrapper.Presenter presenter;

    /**
     * Carries the manuscript id from initParams. The pass dialog sets type 3, and the go-back
     * dialog sets type 4 plus an opinion, before either calls doManusCheck.
     */
    public ManusCheckParams checkParams;
    public ManscriptDetailParams detailParams;
    /**
     * Created in initData. Its id and receiver ids are filled only when a 1001 result returns with
     * RESULT_OK.
     */
    private ManusTransmitParams transmitParams;

    private ListPopup actionPopup;
    /**
     * Replaced on every detail result, so the menu always reflects the latest response.
     */
    private List<PopItemBean> popItems = new ArrayList<>();
    /**
     * The code of the last menu item chosen. handleManusCheck reloads the detail only when it is 2
     * or 3, and a successful transmit or check reload resets it to 0.
     */
    public int requestType;
    public ManusTransmitPresenter mPresenter;
    public ConfirmPopup recallDialog;
    private FontSizePopup fontSizePopup;
    /**
     * Set only for manuscripts whose type is not 3. The text-size item (code 11) is added only for
     * those manuscripts, so the font popup appears only when this fragment exists.
     */
    private ManusDetailFragment detailFragment;
    private PicturesDetailsFragment pictureFragment;
    /**
     * The latest detail response. It is null until the first result, and the menu handler and
     * initContentView read it without checking.
     */
    ManuscriptResponse response;


    /**
     * Maps the bar index to the stored WORD_SIZE value plus one, then makes the text fragment
     * re-read it. For example, index 2 stores 3. Any index outside 0 to 3 changes nothing.
     */
    @Override
    public void onIndexChangeListener(RangeBar rangeBar, int index) {
        switch (index) {
            case 0:
                SpUtil.putInt2(mContext,"WORD_SIZE",1);
                detailFragment.initFontSize();
                break;
            case 1:
                SpUtil.putInt2(mContext,"WORD_SIZE",2);
                detailFragment.initFontSize();
                break;
            case 2:
                SpUtil.putInt2(mContext,"WORD_SIZE",3);
                detailFragment.initFontSize();
                break;
            case 3:
                SpUtil.putInt2(mContext,"WORD_SIZE",4);
                detailFragment.initFontSize();
                break;
            default:
                break;
        }

    }

    /**
     * A separate view for the transmit presenter, so transmit callbacks do not mix with the detail
     * presenter's callbacks. Its errors are only logged.
     */
    ManusTransmitWrapper.View transmitView = new ManusTransmitWrapper.View() {
        @Override
        public void setPresenter(ManusTransmitWrapper.Presenter presenter) {
            // Replaces the transmit presenter created in initData with the one that registers
            // itself.
            mPresenter = (ManusTransmitPresenter) presenter;
        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> logicClass, int errorCode, String msg) {
            LogUtils.error(errorCode+"-----"+msg);
        }

        @Override
        public void handleTransmit(CommonResponse response) {
            // After a transmit, shows the server message, reloads the detail so the menu and
            // content match the new state, and tells listeners about the change.
            ToastUtils2.showShort(response.msg);
            presenter.requestManuscriptDetailResult(detailParams);
            requestType = 0;
            EventBus.getDefault().post(new CancelMaunsEvent());
        }
    };

    /**
     * Wraps the manuscript in a model with page type 1 and the audit-flow text. Type 3 opens the
     * picture fragment, and any other type opens the text fragment. Both go into contentFrame. It
     * runs on every detail result, so each reload shows a newly created fragment.
     */
    private void initContentView() {
        ManusDetailsModel mans  = new ManusDetailsModel();
        mans.setPageType(1);
        mans.setData(response.getManus());
        mans.setAuditFlowList(auditFlowList);
        if(response.getManus().getType() == 3){
            pictureFragment = (PicturesDetailsFragment)ARouter.getInstance()
                    .build("/work/PicturesDetailsFragment")
                    .withParcelable("maunsBean", mans)
                    .navigation();
            showFragment(R.id.contentFrame, pictureFragment);
        }else {
            detailFragment = (ManusDetailFragment)ARouter.getInstance()
                    .build("/work/workManusDetail")
                    .withParcelable("maunsBean", mans)
                    .navigation();
            showFragment(R.id.contentFrame, detailFragment);
        }

    }

    /**
     * Handles only RESULT_OK. Code 1000 comes from the edit, transfer, cancel-final and give-back
     * screens and reloads the detail. Code 1001 sends the selected reporter ids as receivers for a
     * transmit of this manuscript.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    presenter.requestManuscriptDetailResult(detailParams);
                    break;
                case 1001:
                    String select_reporter = data.getStringExtra("select_reporter");
                    transmitParams.setId(manuscriptId);
                    transmitParams.setReceiveIds(select_reporter);
                    mPresenter.requestTransmit(transmitParams);
                    break;
                default:
            }
        }
    }

    /**
     * The right button sends the recall request with the detail parameters. handleCancleCheck then
     * reloads the detail.
     */
    private void showCancelCheckDialog() {
        cancleCheckPop = new ConfirmPopup(mContext, "确认撤回稿件？", "取消", "撤回", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                presenter.requestCancleCheckResult(detailParams);
                cancleCheckPop.dismiss();
            }

            @Override
            public void onleftClick() {
                cancleCheckPop.dismiss();
            }
        });
    }

    /**
     * Sends checkParams as it stands, so callers must set the type, and the opinion where needed,
     * first.
     */
    public void doManusCheck() {
        presenter.requestManusCheck(checkParams);
    }

    /**
     * Confirming sets check type 3 before sending the check.
     */
    private void showFinishCheckDialog() {
        finshCheckPop = new ConfirmPopup(mContext, "是否确认审核通过该稿件？", "取消", "通过", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                checkParams.setType(3);
                doManusCheck();
                finshCheckPop.dismiss();
            }

            @Override
            public void onleftClick() {
                finshCheckPop.dismiss();
            }
        });
    }

    private void showCancelFinalDialog() {
        cancleCheckPop = new ConfirmPopup(mContext, "确认取消终审？", "取消", "撤回", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                presenter.requestCancleCheckResult(detailParams);
                cancleCheckPop.dismiss();
            }

            @Override
            public void onleftClick() {
                cancleCheckPop.dismiss();
            }
        });
    }

    /**
     * The typed text becomes the opinion and the check type becomes 4. The check is sent and the
     * activity then finishes at once, which also posts the refresh event.
     */
    private void showGoBackDialog() {
        goBackPop = new InputConfirmPopup(mContext, "退回", "审核意见 ", "取消", "退回", "请输入审核意见！", new InputConfirmPopup.InputListener() {
            @Override
            public void onConfirm(String content) {
                checkParams.setOpinion(content);
                checkParams.setType(4);
                doManusCheck();
                goBackPop.dismiss();
                finish();
            }
        });
    }

    /**
     * Builds the action list from popItems. The lambda receives the code of the chosen item.
     * Screens that can change the manuscript are opened with request code 1000, so a RESULT_OK
     * return reloads the detail. This must run only after response is set, because several
     * branches read it.
     */
    private void initActionMenu() {

        actionPopup = new ListPopup<Integer>(this, popItems, (requestType) -> {
            // Stored before the switch so that handleManusCheck can later decide whether to
            // reload.
            this.requestType = requestType;
            switch (requestType) {
                case 1:
                    // Picture manuscripts (type 3) go to the picture editor with the whole
                    // response. All other types go to the text editor with the title and content.
                    if(response.getManus().getType() == 3){
                        ARouter.getInstance().build("/work/PictureManusEidtActivity")
                                .withString("id", manuscriptId)
                                .withParcelable("manusBean", response)
                                .navigation(activity, 1000);
                    }else{
                        ARouter.getInstance()
                                .build("/work/EditorActivity")
                                .withString("MANUS_ID", manuscriptId)
                                .withString("TITLE", response.getManus().getTitle())
                                .withString("CONTENT", response.getManus().getContent())
                                .navigation(activity, 1000);
                    }
                    break;
                case 2:
                    // Codes 2 and 4 open the same transfer screen and differ only in REQUEST_TYPE,
                    // which is 1 or 2.
                    ARouter.getInstance()
                            .build("/work/TransferActivity")
                            .withString("id", manuscriptId)
                            .withInt("REQUEST_TYPE", 1)
                            .navigation(activity, 1000);
                    break;
                case 9:
                    recallDialog.showPopupWindow();
                    break;
                case 4:
                    ARouter.getInstance()
                            .build("/work/TransferActivity")
                            .withString("id", manuscriptId)
                            .withInt("REQUEST_TYPE", 2)
                            .navigation(activity, 1000);
                    break;
                case 3:
                    finshCheckPop.showPopupWindow();
                    break;
                case 5:
                    goBackPop.showPopupWindow();
                    break;
                case 12:
                    ARouter.getInstance()
                            .build("/work/CancelFinalActivity")
                            .withString("id", manuscriptId)
                            .navigation(activity, 1000);
                    break;
                case 7:
                    // Starts the send screen with an empty contact list and the hide flag off.
                    Bundle mbundle = new Bundle();
                    mbundle.putParcelableArrayList("mContactBeanList", new ArrayList<>());
                    mbundle.putBoolean("isHide",false);

                    ARouter.getInstance()
                            .build("/work/SendManuscriptActivity")
                            .withString("manuscript", manuscriptId)
                            .withInt("type",4)
                            .withBundle("mContactBeanList",mbundle)
                            .navigation();
                    break;
                case 8:
                    ARouter.getInstance()
                            .build("/work/ShareActivity")
                            .withString("SOURCE_TYPE", "editor")
                            .withString("MANUS_ID", manuscriptId)
                            .navigation();
                    break;
                case 6:
                    ARouter.getInstance()
                            .build("/work/PassOnActivity")
                            .withString("CONTENT_ID", manuscriptId)
                            .withString("type","editor")
                            .navigation();
                    break;
                case 10:
                    ARouter.getInstance()
                            .build("/work/GiveBackActivity")
                            .withString("MANUS_ID", manuscriptId)
                            .navigation(activity, 1000);
                    break;
                case 11:
                    actionPopup.dismiss();

                    // A new font popup is created on each use. Its bar reports changes back to
                    // onIndexChangeListener in this activity.
                    fontSizePopup = new FontSizePopup(this);
                    fontSizePopup.getRangeBar().setOnRangeBarChangeListener(this);
                    fontSizePopup.showPopupWindow();
                    break;
                case 13:
                    actionPopup.dismiss();

                    ARouter.getInstance()
                            .build("/work/RevokeActivity")
                            .withString("MANUS_ID", manuscriptId)
                            .navigation();

                    break;
                case 14:
                    actionPopup.dismiss();

                    ARouter.getInstance()
                            .build("/work/IssueChannelActivity")
                            .withString("SOURCE_TYPE", "editor")
                            .withInt("CONTENT_TYPE",response.getManus().getType())
                            .withString("MANUS_ID", manuscriptId)
                            .navigation();

                    break;

                case 15:
                    actionPopup.dismiss();

                    ARouter.getInstance()
                            .build("/work/IssueRecordActivity")
                            .withString("type", "editor")
                            .withString("CONTENT_ID", manuscriptId)
                            .navigation();

                    break;

                default:
                    break;
            }
            // Dismisses the list after every code, including the codes that already dismissed it
            // and unknown codes.
            actionPopup.dismiss();
        });
        // The more button becomes visible only here, so it stays as set by the layout until a
        // response yields at least one menu item.
        rightBtn.setImageResource(R.drawable.ic_right_more_blue);
        rightBtn.setVisibility(View.VISIBLE);
    }



    /**
     * Both parameter objects carry the injected id, so injection must already have run. The detail
     * request is started here.
     */
    private void initParams() {
        checkParams = new ManusCheckParams();
        checkParams.setId(manuscriptId);

        detailParams = new ManscriptDetailParams();
        detailParams.setId(manuscriptId);

        presenter.requestManuscriptDetailResult(detailParams);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_circulation_detail;
    }

    @Override
    protected void initData() {
        // Must come first, because initParams reads manuscriptId.
        ARouter.getInstance().inject(this);
        // A presenter is created only if none has been set, for example through setPresenter.
        if (presenter == null) {
            presenter = new ManuscriptDetailPresenter(mContext, this);
        }

        if (mPresenter == null) {
            mPresenter = new ManusTransmitPresenter(this, transmitView);
        }
        if (transmitParams == null) {
            transmitParams = new ManusTransmitParams();
        }
        // The dialogs are built after the parameters, and their handlers read checkParams and
        // detailParams only when clicked.
        initParams();
        showFinishCheckDialog();
        showCancelCheckDialog();
        showGoBackDialog();
        showRecallDialog();
        setHeaderResources(R.drawable.ic_left_back, R.string.web_detail, 0);
        leftBtn.setOnClickListener(v -> finish());
        // Relies on actionPopup, which exists only once initActionMenu has run.
        rightBtn.setOnClickListener(v -> actionPopup.showPopupWindow(v));
        // Type 2 is also set when the detail request fails. A successful detail result switches it
        // to 4.
        emptyView.setErrorType(2);
    }

    @Override
    public void handleCancleCheck(BaseResponse response) {
        presenter.requestManuscriptDetailResult(detailParams);
        EventBus.getDefault().post(new CancelMaunsEvent());
    }

    @Override
    public void handleManusCheck(BaseResponse response) {
        ToastUtils2.showShort("操作成功");
        if (requestType == 3
                || requestType == 2) {
            presenter.requestManuscriptDetailResult(detailParams);
            requestType = 0;
        }
        EventBus.getDefault().post(new CancelMaunsEvent());
    }

    @Override
    public void handleManuscriptDetailResult(ManuscriptResponse response) {
        this.response = response;
        // 提醒的稿件不显示取消终审、退稿功能
        if(!TextUtils.isEmpty(manuscriptFrom) && (EnumFragment.valueOf(manuscriptFrom) == EnumFragment.REMIND_MANUS)){
            this.response.setCancelFinal(false);
            this.response.setGiveBack(false);
        }
        emptyView.setErrorType(4);
        // The item list comes from the response. Text size (code 11) is appended for every type
        // except 3.
        popItems = PopMenuItemUtils.buildPopItems(response);
        if(response.getManus().getType()!=3){
            popItems.add(new PopItemBean(getResources().getString(R.string.text_size), 11));
        }
        // With no items, the menu is not built and the more button is left unconfigured.
        if (!popItems.isEmpty()) {
            initActionMenu();
        }
        initContentView();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logicClass, int errorCode, String msg) {
        if (RequestManuscriptDetailLogic.class.getName().equalsIgnoreCase(logicClass.getName())) {
            emptyView.setErrorType(2);
            ToastUtils2.showShort(msg);
        }
    }

    /**
     * Shown by menu code 9. It sends the same recall request as the cancel-check dialog.
     */
    private void showRecallDialog() {
        recallDialog = new ConfirmPopup(mContext, "是否确认撤回该稿件？", "取消", "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                presenter.requestCancleCheckResult(detailParams);
                recallDialog.dismiss();
            }

            @Override
            public void onleftClick() {
                recallDialog.dismiss();
            }
        });
    }

    @Override
    public void setPresenter(ManuscriptDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
        if (mPresenter != null) {
            mPresenter.stop();
        }
    }

    @Override
    public void finish() {
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        super.finish();
    }

    @Override
    public void handleCheckerList(ReporterListBean bean) {
    }
}
