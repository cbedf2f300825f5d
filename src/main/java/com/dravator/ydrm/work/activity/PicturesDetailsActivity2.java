/*
 * Shows one picture manuscript: its title, description, a time/department/creator line and a
 * three-column grid of attached images, plus a "more" menu of actions. initData injects the
 * manuscript id, wires the grid, creates the detail and transmit presenters, requests the detail
 * and builds the confirmation popups. handleManuscriptDetailResult then fills the views and builds
 * the menu from the response. Each menu choice records its type in requestType, and the later
 * success callbacks read it to decide whether to reload or show the withdrawn state. Screens
 * opened for result with code 1000 trigger a fresh detail request on success, and each check,
 * cancel or transmit success posts a CancelMaunsEvent on EventBus.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.utils.PopMenuItemUtils;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.core.widget.popup.InputConfirmPopup;
import com.dravator.ydrm.core.widget.popup.ListPopup;
import com.dravator.ydrm.dao.logic.work.RequestManuscriptDetailLogic;
import com.dravator.ydrm.dao.model.events.CancelMaunsEvent;
import com.dravator.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.dravator.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.dravator.ydrm.dao.model.params.work.ManusCheckParams;
import com.dravator.ydrm.dao.model.params.work.ManusTransmitParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.dravator.ydrm.dao.model.response.work.ManuscriptDetail;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.model.work.PopItemBean;
import com.dravator.ydrm.dao.presenter.work.ManusTransmitPresenter;
import com.dravator.ydrm.dao.presenter.work.ManuscriptDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.ManusTransmitWrapper;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptDetailWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.ImageAdapter;
import com.dravator.ydrm.work.detail.ManusDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path; the manuscript id arrives as the "manuscript" extra.
 */
@Route(path = "/work/PicturesDetailsActivity2")
public class PicturesDetailsActivity2 extends BaseActivity<ManuscriptDetailPresenter> implements ManuscriptDetailWrapper.View, ImageAdapter.ImageItemClickListener {
    @BindView(R2.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R2.id.tv_short_title)
    TextView tvShortTitle;
    @BindView(R2.id.tv_image_desc)
    TextView tvImageDesc;
    @BindView(R2.id.ll_info)
    LinearLayout mInfoLayout;
    @BindView(R2.id.right_photo_btn)
    ImageButton rightPhotoBtn;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.rl_pics)
    RecyclerView rlPics;
    @BindView(R2.id.tv_node)
    TextView tvNode;
    private ManusDetailFragment manusDetailFragment;
    /**
     * Detail presenter, set through setPresenter or created in initData when still null; it serves
     * the detail, check and cancel requests.
     */
    public ManuscriptDetailWrapper.Presenter presenter;
    /**
     * The popups are built once in initData and reused each time a menu choice opens them.
     */
    public InputConfirmPopup goBackPop;
    public ConfirmPopup finshCheckPop;
    public ConfirmPopup cancleCheckPop;
    public ConfirmPopup recallDialog;
    /**
     * Created in requestDetail with the manuscript id; the approve and return popups set its type
     * (3 or 4) and opinion before sending it.
     */
    public ManusCheckParams checkParams;
    @Autowired(name = "manuscript")
    String manuscriptId;
    private ImageAdapter picsAdapter;
    /**
     * A single list instance shared with the grid adapter and handed to PictureViewActivity;
     * showDetail refills it in place and never replaces it.
     */
    private ArrayList<ManuscriptAttaches> attaches = new ArrayList<>();
    public ManusTransmitPresenter mPresenter;
    private ManusTransmitParams transmitParams;
    public ManscriptDetailParams detailParams;
    /**
     * Rebuilt from each detail response; when the result is empty, no new menu is built.
     */
    private List<PopItemBean> popItems = new ArrayList<>();
    /**
     * Assigned in initMoreMenu once a detail response yields menu items.
     */
    private ListPopup moreMenuPop;
    /**
     * Menu type of the user's latest choice, reset to 0 after a reload is triggered;
     * handleCancleCheck and handleManusCheck read it.
     */
    public int requestType;
    /**
     * Last detail response; menu choice 1 passes it to the edit screen.
     */
    ManuscriptResponse manuscriptResponse;
    /**
     * A separate view object keeps the transmit presenter's callbacks, including its own
     * handleError, apart from the detail callbacks the activity implements.
     */
    ManusTransmitWrapper.View transmitView = new ManusTransmitWrapper.View() {

        @Override
        public void setPresenter(ManusTransmitWrapper.Presenter presenter) {
            mPresenter = ((ManusTransmitPresenter) presenter);
        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> clazz, int errorType, String message) {
            LogUtils.log(errorType + "-----" + message);
        }

        // After a successful transmit, shows the server message, reloads the detail, clears
        // requestType and notifies listeners.
        @Override
        public void handleTransmit(CommonResponse response) {
            ToastUtils2.showShort(response.msg);
            presenter.requestManuscriptDetailResult(detailParams);
            requestType = 0;
            org.greenrobot.eventbus.EventBus.getDefault().post(new CancelMaunsEvent());
        }
    };


    @Override
    protected int getContentView() {
        return R.layout.activity_pictures2;
    }


    @Override
    protected void initData() {
        // Must run first, because it sets manuscriptId, which requestDetail copies into both
        // request parameter objects.
        ARouter.getInstance().inject(this);
        rlPics.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts on the empty shared list and shows images once showDetail fills it.
        picsAdapter = new ImageAdapter(this, attaches);
        rlPics.setAdapter(picsAdapter);
        picsAdapter.setOnItemClickListener(this);
        // Presenters are only created here if setPresenter has not already supplied them.
        if (presenter == null) {
            presenter = new ManuscriptDetailPresenter(mContext, this);
        }
        if (mPresenter == null) {
            mPresenter = new ManusTransmitPresenter(this, transmitView);
        }
        if (transmitParams == null) {
            transmitParams = new ManusTransmitParams();
        }
        // requestDetail also creates checkParams and detailParams, which the popup callbacks built
        // below read.
        requestDetail();

        doNothing();
        initContentView();
        showGoBackDialog();
        showRecallDialog();
        setHeaderResources(R.drawable.ic_left_back, R.string.web_detail, 0);
        leftBtn.setOnClickListener(view -> {
            finish();
        });
        rightBtn.setOnClickListener(view -> {
            moreMenuPop.showPopupWindow(view);
        });
        // Starts the empty view at error type 2, the same value handleError sets; a successful
        // detail response switches it to 4.
        emptyView.setErrorType(2);
    }

    /**
     * Builds a withdraw confirmation: the right button sends a cancel-check request with
     * detailParams, and either button closes the popup.
     */
    private void initContentView() {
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
     * Builds the approval confirmation, which menu choice 3 opens. Confirming marks checkParams as
     * type 3 and sends it, so handleManusCheck sees requestType 3 and reloads the detail.
     */
    private void doNothing() {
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

    /**
     * Builds the return popup with an opinion field. Confirming sends a type 4 check carrying the
     * entered text, then finishes the activity right after sending, before any response arrives.
     */
    private void showGoBackDialog() {
        goBackPop = new InputConfirmPopup(mContext, "退回", "审核意见 ", "取消", "退回", "请输入审核意见！", new InputConfirmPopup.InputListener() {
            @Override
            public void onConfirm(String edtString) {
                checkParams.setOpinion(edtString);
                checkParams.setType(4);
                doManusCheck();
                goBackPop.dismiss();
                finish();
            }
        });
    }

    /**
     * Builds the right-hand menu from popItems. Each selection stores its type in requestType, is
     * ignored when ClickUtils reports a fast repeat click, and then closes the menu. Types 1, 2, 4
     * and 10 open screens for result with request code 1000, which onActivityResult answers with a
     * detail reload. Types 6, 7 and 8 open screens without a result, and 3, 5 and 9 show the
     * approve, return and withdraw popups.
     */
    private void initMoreMenu() {
        moreMenuPop = new ListPopup<PopItemBean>(this, popItems, type -> {
            requestType = type;
            // Any other type only records requestType and closes the menu.
            switch (type) {
                case 1:
                    if (!ClickUtils.isFastClick()) {
                        ARouter.getInstance().build("/work/PictureManusEidtActivity").withString("id", manuscriptId)
                                .withParcelable("manusBean", manuscriptResponse)
                                .navigation(activity, 1000);
                    }
                    break;
                case 2:
                    if (!ClickUtils.isFastClick()) {
                        // Choices 2 and 4 open the same transfer screen and differ only in
                        // REQUEST_TYPE, 1 or 2.
                        ARouter.getInstance().build("/work/TransferActivity").withString("id", manuscriptId)
                                .withInt("REQUEST_TYPE", 1)
                                .navigation(activity, 1000);
                    }
                    break;
                case 3:
                    if (!ClickUtils.isFastClick()) {
                        finshCheckPop.showPopupWindow();
                    }
                    break;
                case 4:
                    if (!ClickUtils.isFastClick()) {
                        ARouter.getInstance().build("/work/TransferActivity").withString("id", manuscriptId)
                                .withInt("REQUEST_TYPE", 2)
                                .navigation(activity, 1000);
                    }
                    break;
                case 5:
                    if (!ClickUtils.isFastClick()) {
                        goBackPop.showPopupWindow();
                    }
                    break;
                case 6:
                    if (!ClickUtils.isFastClick()) {
                        ARouter.getInstance().build("/work/PassOnActivity").withString("CONTENT_ID", manuscriptId).withString("type", "editor").navigation();
                    }
                    break;
                case 7:
                    if (!ClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("mContactBeanList", new ArrayList<>());
                        bundle.putBoolean("isHide", false);
                        ARouter.getInstance().build("/work/SendManuscriptActivity")
                                .withString("manuscript", manuscriptId)
                                .withInt("type", 4)
                                .withBundle("mContactBeanList", bundle)
                                .navigation();
                    }
                    break;
                case 8:
                    if (!ClickUtils.isFastClick()) {
                        ARouter.getInstance().build("/work/ShareActivity")
                                .withString("SOURCE_TYPE", "editor")
                                .withString("MANUS_ID", manuscriptId).navigation();
                    }
                    break;
                case 9:
                    if (!ClickUtils.isFastClick()) {
                        recallDialog.showPopupWindow();
                    }
                    break;
                case 10:
                    if (!ClickUtils.isFastClick()) {
                        ARouter.getInstance().build("/work/GiveBackActivity")
                                .withString("MANUS_ID", manuscriptId)
                                .navigation(activity, 1000);
                    }
                    break;
            }
            moreMenuPop.dismiss();
        });
        // The right header button only becomes visible once the response has produced menu items.
        rightBtn.setImageResource(R.drawable.ic_right_more_blue);
        rightBtn.setVisibility(View.VISIBLE);
    }


    /**
     * Both parameter objects carry the same manuscript id; detailParams is then reused for every
     * reload and every cancel request.
     */
    private void requestDetail() {
        checkParams = new ManusCheckParams();
        checkParams.setId(manuscriptId);
        detailParams = new ManscriptDetailParams();
        detailParams.setId(manuscriptId);
        presenter.requestManuscriptDetailResult(detailParams);
    }

    /**
     * A second withdraw confirmation, opened by menu choice 9. Because requestType is then 9, a
     * successful cancel puts the screen into the withdrawn state in handleCancleCheck.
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
    public <T extends BaseLogic> void handleError(Class<T> clazz, int errorType, String message) {
        // Only failures of the detail request change the screen, and the class names are compared
        // ignoring case; errors from other logic classes are ignored here.
        if (RequestManuscriptDetailLogic.class.getName().equalsIgnoreCase(clazz.getName())) {
            emptyView.setErrorType(2);
            ToastUtils2.showShort(message);
        }
    }

    @Override
    public void setPresenter(ManuscriptDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void handleCheckerList(ReporterListBean checkerList) {

    }

    /*
    loadingPager中请求成功的网络回来的数据
     */
    @Override
    public void handleManuscriptDetailResult(ManuscriptResponse manuscriptResponse) {
        this.manuscriptResponse = manuscriptResponse;
        emptyView.setErrorType(4);
        // Each non-empty result builds a new menu, so after a reload the menu follows the
        // manuscript's current state.
        popItems = PopMenuItemUtils.buildPopItems(manuscriptResponse);
        if (!popItems.isEmpty()) {
            initMoreMenu();
        }
        // With a null manus the views keep their previous content.
        if (manuscriptResponse.getManus() != null) {
            showDetail(manuscriptResponse.getManus());
        }
    }

    /**
     * When the cancel came from menu choice 9, the empty view shows the withdrawn message and the
     * menu button is disabled; the event below is posted for every successful cancel.
     */
    @Override
    public void handleCancleCheck(BaseResponse baseResponse) {
        if (requestType == 9) {
            emptyView.setErrorType(9);
            emptyView.setErrorMessage("稿件已被撤回，无法查看");
            org.greenrobot.eventbus.EventBus.getDefault().post(new CancelMaunsEvent());
            rightBtn.setEnabled(false);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new CancelMaunsEvent());
    }

    @Override
    public void handleManusCheck(BaseResponse checkResponse) {
        ToastUtils2.showShort("操作成功");
        // Reloads only after an approval (type 3) or transfer (type 2) choice; other types, such
        // as a return made through choice 5, trigger no reload.
        if (requestType == 3 || requestType == 2) {
            presenter.requestManuscriptDetailResult(detailParams);
            requestType = 0;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new CancelMaunsEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Code 1000 comes from the menu screens; code 1001
        // sends the selected reporter ids to the transmit presenter, whose success reloads the
        // detail in handleTransmit.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                presenter.requestManuscriptDetailResult(detailParams);
            } else if (requestCode == 1001) {
                String reporters = data.getStringExtra("select_reporter");
                transmitParams.setId(manuscriptId);
                transmitParams.setReceiveIds(reporters);
                mPresenter.requestTransmit(transmitParams);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both presenters when the activity goes away.
        if (presenter != null) {
            presenter.stop();
        }
        if (mPresenter != null) {
            mPresenter.stop();
        }

    }

    /**
     * Sends checkParams as it currently stands, so callers set its type, and opinion where needed,
     * first.
     */
    public void doManusCheck() {
        presenter.requestManusCheck(checkParams);
    }

    @Override
    public void finish() {
        // Posts a ContentFragmentRefreshEvent before finishing, on every way out, including the
        // back button and the return popup.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        super.finish();
    }

    @Override
    public void onItemClick(int pos) {
        // Opens the viewer at the tapped position with the whole attachment list.
        Intent intent = new Intent(this, PictureViewActivity.class);
        intent.putExtra("index", pos);
        intent.putParcelableArrayListExtra("pics", attaches);
        startActivity(intent);
    }

    /**
     * Appends the department and creator to the formatted time only when they are non-empty, each
     * after " │ ". For example, time T, department D and an empty creator give "T │ D".
     * Attachments are copied only when the list is present, so a null list keeps the previous
     * images.
     */
    private void showDetail(ManuscriptDetail detail) {
        if (detail != null) {
            tvShortTitle.setText(detail.getTitle());
            tvImageDesc.setText(detail.getDescription());
            String sb = DateUtil.formatDateTime(detail.getCreatetime());
            if (!TextUtils.isEmpty(detail.getDeptName())) {
                sb = sb + " │ " + detail.getDeptName();
            }
            if (!TextUtils.isEmpty(detail.getCreator())) {
                sb = sb + " │ " + detail.getCreator();
            }
            tvTime.setText(sb);
            if (detail.getManuscriptAttachesList() != null) {
                attaches.clear();
                attaches.addAll(detail.getManuscriptAttachesList());
                picsAdapter.setData(attaches);
            }
        }
    }
}
