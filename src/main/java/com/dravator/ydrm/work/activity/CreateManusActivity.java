/*
 * Lets a user write a manuscript in a title box and a web editor held by CreateManusFragment, save
 * it as a local draft through DraftsManager, and publish or submit it through
 * PublishNewsPresenter. initData injects route extras, shows the editor and a loading view, and
 * editorInitComplete then dismisses it and, for a draft opened from DraftsActivity (manus_from
 * 6002), fills the title and body. Clicks run the page's getNode() script and read htmlContent 500
 * ms later, after getContent has had time to store it. Saving writes the draft, then shows
 * MaunsSelectDialog, whose submit choice decides between publishing directly, picking approvers in
 * PersonListActivity, or confirming a review submission.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastManage;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.LoadingView;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.fragment.MaunsSelectDialog;
import com.dravator.ydrm.core.ui.upload.UploadData;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.api3.DraftsManager;
import com.dravator.ydrm.dao.model.params.work.ContentLabelBean;
import com.dravator.ydrm.dao.model.params.work.NewsParams;
import com.dravator.ydrm.dao.model.response.user.ContentExtendedInfoResponse;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;
import com.dravator.ydrm.dao.model.response.work.DraftFileBean;
import com.dravator.ydrm.dao.model.response.work.InterviewDetailReponse;
import com.dravator.ydrm.dao.model.response.work.RelationPlanBean;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.work.DraftsInfo;
import com.dravator.ydrm.dao.presenter.work.PublishNewsPresenter;
import com.dravator.ydrm.dao.wrapper.work.PublishNewsWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.CreateManusFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/CreateManusActivity")

public class CreateManusActivity extends BaseActivity<PublishNewsPresenter> implements PublishNewsWrapper.View, TextWatcher,MaunsSelectDialog.TagSelectListener {

    @BindView(R2.id.ed_new_title)
    EditText editTitle;
    @BindView(R2.id.tv_input_count)
    TextView mCount;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.tv_save)
    TextView tvSave;

    /**
     * Body HTML as last passed to getContent; null until then, and both finishPage and the save
     * check treat null or empty as no body.
     */
    public String htmlContent;
    /**
     * Plain text of the body from getContent; its length is what the 10000-character limit is
     * checked against.
     */
    private String plainText;
    public ConfirmPopup exitPop;
    private MaunsSelectDialog selectDialog;
    private CreateManusFragment contentFragment;

    @Autowired(name = "fromInterview")
    boolean fromInterview;
    @Autowired(name = "interview_detail")
    InterviewDetailReponse interviewDetail;

    private int sourceFrom; //创建稿件来源，新建或草稿
    /**
     * draftTime is the stored id of a draft opened from the drafts list (the manus_time extra);
     * draftId is the id of a draft created here, 0 until the first save sets it from the clock.
     */
    private long draftTime,draftId;
    /**
     * Choices last returned by the select dialog's submit listener; null before the first submit,
     * which makes submitNews skip copying onto an existing draft.
     */
    private UploadData publishOptions;
    /**
     * Approvers returned from PersonListActivity; the same list is sent back to it as the current
     * selection.
     */
    ArrayList<ReporterBean> reporters = new ArrayList<>();
    /**
     * Replaced whole by selectChangeListener and read by both labelNames and labelsToJson.
     */
    List<ContentExtendedInfoResponse.LabelListBean> labels = new ArrayList<>();

    /**
     * One NewsParams reused by every getParams call; fields that a call does not set keep values
     * from earlier calls.
     */
    private NewsParams newsParams;
    protected LoadingView loadingDialog;
    public ConfirmPopup checkDialog;

    @Override
    public void handleSectionList(DeptListResponse response) {
    }

    /**
     * Success path: refreshes the stored draft, closes the dialog and leaves the screen.
     * selectDialog is set here because every publishNews call starts from submitNews or from the
     * approver result that follows it.
     */
    @Override
    public void handleNewsResult(BaseResponse baseBean) {
        ToastUtils2.showShort("操作成功");
        refreshDraft();
        selectDialog.dismiss();
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_manuscript;
    }

    @Override
    public void setPresenter(PublishNewsWrapper.Presenter presenter) {
        this.presenter = (PublishNewsPresenter) presenter;
    }

    @Override
    public void handleUploadProcess(long current, long total, boolean completed) {
    }

    @Override
    protected void initData() {
        // Must run before fromInterview or interviewDetail are read, since it fills them from the
        // Intent extras.
        ARouter.getInstance().inject(this);
        tvSubmit.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        // A presenter already handed in through setPresenter is kept; only when none exists is one
        // created for this view.
        if (presenter == null)
            presenter = new PublishNewsPresenter(mContext, this);
        contentFragment = CreateManusFragment.newInstance();
        showFragment(R.id.fl_content, contentFragment);
        loadingDialog = new LoadingView(this);
        loadingDialog.setMessage("加载中");
        // The loading view stays up until editorInitComplete dismisses it.
        loadingDialog.show();
        editTitle.addTextChangedListener(this);
    }


    @Override
    public void selectChangeListener(List<ContentExtendedInfoResponse.LabelListBean> mLabels) {
        labels = mLabels;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counter shows the current length over 50, e.g. 12 characters gives "12/50"; at 50 or
        // more only a toast appears, typing itself is not blocked here.
        mCount.setText(s.length() + "/50");
        if (s.length() >= 50) {
            ToastUtils2.showShort("最多只能输入50个字");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Any error shows its message and closes the screen; a draft already stored by submitNews
     * stays stored.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> className, int code, String msg) {
        LogUtils.log(code + "-------" + msg);
        ToastUtils2.showShort(msg);
        selectDialog.dismiss();
        finish();
    }

    @OnClick({R2.id.iv_back, R2.id.tv_temp_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // For back the fast-click check comes first, so repeated taps neither rerun the script
            // nor queue finishPage twice.
            if (ClickUtils2.isFastClick()) return;
            // Asks the page for its current content; finishPage runs 500 ms later so htmlContent
            // reflects the latest body.
            contentFragment.getWebView().loadUrl("javascript:getNode()");
            Runnable runnable = () -> finishPage();
            Handler mHandler = new Handler();
            mHandler.postDelayed(runnable, 500);
        } else if (id == R.id.tv_temp_save) {
            // For save the script runs before the fast-click check, so even a rejected tap
            // refreshes the stored content.
            contentFragment.getWebView().loadUrl("javascript:getNode()");
            if (ClickUtils2.isFastClick()) return;
            // The title is checked at once; the body checks wait inside the delayed runnable until
            // the page has reported its content.
            if (TextUtils.isEmpty(editTitle.getText().toString())) {
                ToastManage.s(this, "请输入标题");
                return;
            }
            Runnable runnable = () -> {
                if (TextUtils.isEmpty(htmlContent)) {
                    ToastManage.s(this, "请输入正文");
                    return;
                }
                // The limit counts plain-text characters, so HTML markup does not count toward the
                // 10000.
                if(plainText.length()>10000){
                    ToastUtils2.showShort("最多只能输入10000字");
                    return;
                }
                submitNews();

            };
            Handler mHandler = new Handler();
            mHandler.postDelayed(runnable, 500);
        }

    }

    private void finishPage() {
        // Since && binds tighter than ||, confirmation appears when the title is non-empty or the
        // body is non-empty; otherwise the screen closes at once.
        if (editTitle != null && !TextUtils.isEmpty(editTitle.getText().toString()) || !TextUtils.isEmpty(htmlContent)) {
            confirmExit();
        } else {
            finish();
        }
    }


    /**
     * Reloads the stored draft by the id this screen used (draftTime for an opened draft, draftId
     * otherwise) and passes it to updateDraft.
     */
    private void refreshDraft() {
        if (sourceFrom == 6002) {
            DraftsManager.getInstance(mContext).loadDraft(draftTime, draftsInfo -> {
                DraftsManager.getInstance(mContext).updateDraft(draftsInfo);
            });
        } else {
            DraftsManager.getInstance(mContext).loadDraft(draftId, draftsInfo -> {
                DraftsManager.getInstance(mContext).updateDraft(draftsInfo);
            });
        }
    }


    public void editorInitComplete() {
        // Dismissal goes through runOnUiThread so this method can be called from a non-UI thread.
        runOnUiThread(() -> loadingDialog.dismiss());
        // Defaults to 6001 when the extra is absent, so only the drafts list's 6002 makes this
        // screen load existing content.
        sourceFrom = getIntent().getIntExtra("manus_from", 6001);
        if (sourceFrom == 6002) {
            draftTime = getIntent().getLongExtra("manus_time", 0L);
            DraftsManager.getInstance(mContext).loadDraft(draftTime, draftsInfo -> {
                runOnUiThread(() -> {
                    editTitle.setText(draftsInfo.getTitle());
                    // The body goes through toJsString so quotes or line breaks in it cannot break
                    // the javascript: URL.
                    contentFragment.getWebView().loadUrl("javascript:setNode(" + toJsString(draftsInfo.getContent()) + ")");
                });

            });
        }
    }

    public void getContent(String html, String text) {
        htmlContent = html;
        plainText = text;
    }

    private static String toJsString(String value) {
        return new Gson().toJson(value == null ? "" : value).replace("%", "\\u0025");
    }

    /**
     * 保存草稿，发稿
     */
    private void submitNews() {
        // An opened draft is only overwritten once the dialog has returned options; the new
        // DraftsInfo is built without an id and copied onto the loaded one.
        if (sourceFrom == 6002) {
            DraftsManager.getInstance(mContext).loadDraft(draftTime, draftsInfo -> {
                if(publishOptions!=null) {
                    DraftsManager.getInstance(mContext).copyDraft(buildDraft(htmlContent, publishOptions, true), draftsInfo);
                }
            });
        } else {
            // First save of a new manuscript takes the current time as draftId and inserts a draft
            // with that id and empty options; later saves copy onto it once options exist.
            if (draftId == 0) {
                draftId = System.currentTimeMillis();
                DraftsManager.getInstance(mContext).insertDraft(buildDraft(htmlContent, new UploadData(), false));
            } else {
                DraftsManager.getInstance(mContext).loadDraft(draftId, draftsInfo -> {
                    if(publishOptions!=null) {
                        DraftsManager.getInstance(mContext).copyDraft(buildDraft(htmlContent, publishOptions, true), draftsInfo);
                    }
                });
            }
        }

        // The dialog is built once and reused, so its params and any interview plan are set only
        // on the first save.
        if(selectDialog == null) {
            selectDialog = new MaunsSelectDialog();
            selectDialog.setParams(UserSession.getInstance().getSiteId(), 1,fromInterview);
            selectDialog.setTagSelectListener(this);
            if(interviewDetail!=null)
            {
                // The interview detail is mapped onto a RelationPlanBean so the dialog can show it
                // as a linked plan.
                RelationPlanBean planBean = new RelationPlanBean();
                planBean.setId(interviewDetail.getId());
                planBean.setName(interviewDetail.getTaskName());
                planBean.setContent(interviewDetail.getContent());
                planBean.setTimes(interviewDetail.getTimes());
                planBean.setSendName(interviewDetail.getSendName());
                planBean.setExecutorName(interviewDetail.getExecutor());
                planBean.setTaskId(interviewDetail.getTaskId());
                selectDialog.addRelationPlan(planBean);
            }
        }

        // The dialog loads the same draft id that refreshDraft uses.
        if(sourceFrom != 6002) {
            selectDialog.loadDraft(draftId);
        }else{
            selectDialog.loadDraft(draftTime);
        }

        // A previous copy is removed before re-adding under the tag "select"; both commits
        // tolerate saved state instead of throwing.
        if (selectDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(selectDialog).commitAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(selectDialog, "select").commitAllowingStateLoss();
        // Set again on every save, replacing the earlier listener.
        selectDialog.setSubmitListener((view, data) -> {
            selectDialog.dismiss();
            publishOptions = data;
            // data.count picks the action and is also sent as the operate value: 1 publishes at
            // once; 2 submits, where channel code 2 first opens PersonListActivity with request
            // code 1000 to choose approvers and other codes ask for confirmation through
            // ManusDialogListener. ClickUtils drops rapid repeat submits.
            switch (data.count) {
                case 1:
                    if (!ClickUtils.isFastClick()) {
                        NewsParams params = getParams(htmlContent, data);
                        presenter.publishNews(params);
                    }
                    break;
                case 2:
                    if (!ClickUtils.isFastClick()) {
                        if (data.code == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("mContactBeanList", reporters);
                            ARouter.getInstance().build("/work/PersonListActivity")
                                    .withBundle("mContactBeanList", bundle)
                                    .withInt("type", 2)
                                    .navigation(activity, 1000);
                        } else {
                            checkDialog = new ConfirmPopup(mContext, "是否确认提交审核？", "取消",
                                    "确定", new ManusDialogListener(this, data));
                            checkDialog.showPopupWindow();
                        }

                    }
                    break;
                default:
                    LogUtils.log("The submitState is unknown type!");
                    break;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the dialog first, whatever its request or result code.
        if(selectDialog!=null){
            selectDialog.handleActivityResult(requestCode, resultCode, data);
        }
        // Approver flow: reporters come back under "select_reporter", the params are rebuilt from
        // the saved publishOptions and approve is set to their joined ids before publishing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    reporters = data.getParcelableArrayListExtra("select_reporter");
                    NewsParams params = getParams(htmlContent, publishOptions);
                    params.setApprove(joinReporterIds(reporters));
                    presenter.publishNews(params);
                    break;
            }
        }
    }

    private String joinReporterIds(ArrayList<ReporterBean> reporters) {

        StringBuilder stringBuilder = new StringBuilder();

        // Appends each id followed by a comma, e.g. ids 7 and 9 give "7,9,"; the trailing comma is
        // cut below, giving "7,9", and an empty list gives "".
        for (int i = 0; i < reporters.size(); i++) {
            stringBuilder.append(reporters.get(i).getId());
            stringBuilder.append(',');
        }

        return reporters.isEmpty() ?
                "" : stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Collects title, body, attachments, dialog choices, topics, tasks, plans and labels into the
     * shared NewsParams; the editor's attachment list joins with commas, and a null or empty list
     * gives "".
     */
    public NewsParams getParams(String content, UploadData data) {
        if (newsParams == null) {
            newsParams = new NewsParams();
        }
        newsParams.setTitle(editTitle.getText().toString());
        newsParams.setContent(content);
        newsParams.setType(1);
        List<String> mAttach = contentFragment.getFileArrList();
        if(mAttach!=null&&!mAttach.isEmpty()) {
            newsParams.setRelationFileArr(DraftFileBean.appendList(mAttach, ','));
        }else{
            newsParams.setRelationFileArr("");
        }
        newsParams.setChannel(data.code);
        newsParams.setPub(data.total);
        // Only for channel code 1 are picture ids from data.results joined with commas; for other
        // codes picListArr is not touched by this call.
        if (data.code == 1) {
            List<String> mimgList = new ArrayList<>();
            for (int j = 0; j < data.results.size(); j++) {
                mimgList.add(data.results.get(j).getId());
            }
            newsParams.setPicListArr(DraftFileBean.appendList(mimgList, ','));
        }
        newsParams.setOperate(data.count);
        // Cleared on every build; the approver result sets it afterwards.
        newsParams.setApprove("");
        newsParams.setOrg(data.path);
        newsParams.setTopicIds(selectDialog.getTopicIdsJoined());
        newsParams.setTally(labelNames());
        newsParams.setTaskIds(selectDialog.getTaskIdsJoined());
        newsParams.setPlanIds(selectDialog.getRelationPlanIds());
        newsParams.setContentLabelStr(labelsToJson());
        return newsParams;
    }


    private String labelsToJson(){
        // Returns "" when there are no labels; otherwise a Gson array of objects carrying each
        // label's id and code.
        if(labels==null||labels.size()==0) return "";
        List<ContentLabelBean> list = new ArrayList<>();
        for(ContentExtendedInfoResponse.LabelListBean listBean : labels){
            ContentLabelBean bean = new ContentLabelBean();
            bean.labelId = listBean.getId();
            bean.labelCode = listBean.getCode();
            list.add(bean);
        }
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    private String labelNames(){
        if(labels==null||labels.size()==0) return "";
        StringBuilder str = new StringBuilder();
        // Joins label names with commas and no trailing comma, e.g. A, B and C give "A,B,C".
        for(int i=0;i<labels.size();i++){
            str.append(labels.get(i).getCodeName());
            if(i != labels.size()-1){
                str.append(",");
            }
        }
        return str.toString();
    }



    private DraftsInfo buildDraft(String content, UploadData data, boolean isCopy) {
        DraftsInfo draftsInfo = new DraftsInfo();
        // Only an inserted draft gets draftId as its id; a copy is built without one.
        if (!isCopy) {
            draftsInfo.setId(draftId);
        }
        // Origin 1 is the value DraftsActivity routes back to this screen.
        draftsInfo.setOrigin(1);
        draftsInfo.setMaunsType(data.code);
        draftsInfo.setOrgId(data.path);
        draftsInfo.setOrgName(data.name);
        draftsInfo.setImgList(DraftsInfo.beanToJson(data.results));
        draftsInfo.setPub(data.total);
        draftsInfo.setCreateTime(System.currentTimeMillis());
        draftsInfo.setTitle(editTitle.getText().toString());
        draftsInfo.setContent(content);
        return draftsInfo;
    }


    /**
     * A new popup is built on every call; the right button closes it and the screen, the left only
     * closes it.
     */
    private void confirmExit() {
        exitPop = new ConfirmPopup(this, getResources().getString(R.string.cancel_edit_operation), "取消",
                "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                exitPop.dismiss();
                finish();
            }

            @Override
            public void onleftClick() {
                exitPop.dismiss();
            }
        });
        if (!exitPop.isShowing()) {
            exitPop.showPopupWindow();
        }
    }

}
