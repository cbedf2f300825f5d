/*
 * Lets the user choose reviewers to hand a content item's review over to, then submits the
 * transfer. After ARouter injects the id, siteId and channelId extras, the presenter is asked for
 * the common reviewer groups of that site and channel, and each group is added to the flow layout
 * as a clickable chip. Tapping a chip merges that group's ids into reviewerIds and its names into
 * tvName. Tapping the name field opens a person picker with the current ids preselected, and the
 * picker's result replaces the whole selection. Confirm sends reviewerIds and the shown names;
 * success closes the screen with RESULT_OK, and an error re-enables the button.
 */
package com.dravator.ydrm.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dravator.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.dravator.ydrm.dao.model.params.work.CmsReviewParams;
import com.dravator.ydrm.dao.model.response.work.CmsCheckListResponse;
import com.dravator.ydrm.dao.model.response.work.CmsCheckPersonBean;
import com.dravator.ydrm.dao.model.response.work.CmsCommonCheckListResponse;
import com.dravator.ydrm.dao.presenter.work.CmsTransferTrialPresenter;
import com.dravator.ydrm.dao.wrapper.work.CmsTransferTrialWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.ArrayList;

@Route(path = "/work/CmsTransferActivity")
public class CmsTransferTrialActivity extends BaseActivity<CmsTransferTrialPresenter> implements CmsTransferTrialWrapper.View {

    /**
     * Filled from the "id" route extra by the inject call in initData.
     */
    @Autowired(name = "id")
    String contentId;
    @Autowired
    String siteId;
    @Autowired
    String channelId;

    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.flow_layout)
    FlowLayout mFlowLayout;

    /**
     * Comma-separated ids with no trailing comma; an empty string means nothing is selected. Chip
     * clicks and the picker result write it, and submit reads it.
     */
    String reviewerIds = "";
    ArrayList<CmsCheckPersonBean> selectedPersons = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_cms_transfer_trial;
    }

    @Override
    protected void initData() {
        // Must run first, because siteId and channelId are read by initContentView and by the
        // picker launch below.
        ARouter.getInstance().inject(this);

        // A presenter already assigned through setPresenter is kept; one is created only when none
        // exists.
        if (presenter == null) {
            presenter = new CmsTransferTrialPresenter(mContext, this);
        }
        setBarContent(R.drawable.ic_left_close, "转审", "确定");
        rightTv.setTextColor(getResources().getColor(R.color.blue));
        tvName.setHint("审核人");
        leftBtn.setOnClickListener(v -> {
            finish();
        });
        rightTv.setOnClickListener(v -> {
            submitTransferTrial();
        });
        // Rebuilds selectedPersons from reviewerIds with only the ids set, so the picker can mark
        // them. For example "3,7" becomes two beans with ids 3 and 7, and neither carries a name.
        tvName.setOnClickListener(v -> {
            selectedPersons.clear();
            Bundle bundle1 = new Bundle();
            // pre-select the reviewers already chosen
            if (!TextUtils.isEmpty(reviewerIds)) {
                String[] split = reviewerIds.split(",");
                for (int i = 0; i < split.length; i++) {
                    CmsCheckPersonBean cmsCheckPersonBean = new CmsCheckPersonBean();
                    cmsCheckPersonBean.setId(split[i]);
                    selectedPersons.add(cmsCheckPersonBean);
                }
            }
            bundle1.putParcelableArrayList("mContactBeanList", selectedPersons);
            bundle1.putString("siteId", siteId);
            bundle1.putString("channelId", channelId);
            // Request code 1000 is the one onActivityResult matches, and the picker receives type
            // 5.
            ARouter.getInstance().build("/work/PersonListActivity").
                    withBundle("mContactBeanList", bundle1).withInt("type", 5).navigation(activity, 1000);
        });
        initContentView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request leaves the current selection as it is.
        if ((resultCode == Activity.RESULT_OK && requestCode == 1000)) {
            // Replaces the whole list; handleReportersName then rebuilds reviewerIds and the name
            // text from it.
            selectedPersons = data.getParcelableArrayListExtra("select_reporter");
            handleReportersName(selectedPersons);
        }
    }

    private void initContentView() {
        CmsCheckPersonParams cmsBindParams = new CmsCheckPersonParams();
        cmsBindParams.setChannelId(channelId);
        cmsBindParams.setSiteId(siteId);
        presenter.requestCommonCheckPerson(cmsBindParams);
    }

    private void submitTransferTrial() {
        // Disabled to stop repeat submits. It comes back on in the empty branch below or in
        // handleError, and on success the screen finishes instead.
        rightTv.setEnabled(false);
        if (TextUtils.isEmpty(reviewerIds)) {
            ToastUtils2.showShort("请选择审核人");
            rightTv.setEnabled(true);
            return;
        }
        CmsReviewParams cmsRejectParams = new CmsReviewParams();
        cmsRejectParams.setContentId(contentId);
        cmsRejectParams.setReviewerIds(reviewerIds);
        // Names are shown separated by ';' and sent separated by commas, so "A;B" is sent as
        // "A,B".
        cmsRejectParams.setReviewerNames(tvName.getText().toString().replace(";", ","));
        presenter.requestTransferTrial(cmsRejectParams);
    }


    /**
     * Does nothing; this screen only uses the common-group response.
     */
    @Override
    public void handleCheckPerson(CmsCheckListResponse cmsTwoCheckBean) {
    }

    @Override
    public void handleCommonCheckPerson(final CmsCommonCheckListResponse response) {
        // Each chip is tagged with its group's index, and the click handler uses that tag to look
        // the group up in the response list again.
        for (int i = 0; i < response.getList().size(); i++) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_audit, mFlowLayout, false);
            // Commas become ';' so the chip text matches the separator tvName uses.
            tv.setText(response.getList().get(i).getUserNames().replace(",", ";"));
            tv.setTag(i);
            mFlowLayout.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // merge the group's reviewer ids and names into the current selection
                    String[] split = response.getList().get((int) v.getTag()).getUserIds().split(",");
                    for (int i1 = 0; i1 < split.length; i1++) {
                        // Wrapping both strings in commas makes this a whole-id match. With
                        // reviewerIds "12,3" and id "2", ",12,3," does not contain ",2,", so 2 is
                        // appended.
                        if (!("," + reviewerIds + ",").contains("," + split[i1] + ",")) {
                            if (TextUtils.isEmpty(reviewerIds)) {
                                reviewerIds += split[i1];
                            } else {
                                reviewerIds += "," + split[i1];
                            }
                        }
                    }

                    String mText = tvName.getText().toString();
                    String[] split2 = response.getList().get((int) v.getTag()).getUserNames().split(",");
                    for (int j = 0; j < split2.length; j++) {
                        // Names are checked against the whole displayed text rather than entry by
                        // entry.
                        if (!mText.contains(split2[j])) {
                            if (TextUtils.isEmpty(mText)) {
                                mText += split2[j];
                            } else {
                                mText += ";" + split2[j];
                            }
                        }
                    }
                    tvName.setText(mText);

                }
            });
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int errCode, String errMsg) {
        // Re-enables confirm so the user can try again.
        ToastUtils2.showShort(errMsg);
        rightTv.setEnabled(true);
    }

    @Override
    public void handleMTransferTrial(BaseResponse baseResponse) {
        ToastUtils2.showShort("操作成功");
        // RESULT_OK tells the caller the transfer went through.
        setResult(Activity.RESULT_OK, null);
        finish();
    }

    private void handleReportersName(ArrayList<CmsCheckPersonBean> cmsCheckPersonBeans) {
        // An empty result leaves the previous ids and text untouched.
        if (!cmsCheckPersonBeans.isEmpty()) {
            String name = "";
            reviewerIds = "";
            for (int i = 0; i < cmsCheckPersonBeans.size(); i++) {
                name += cmsCheckPersonBeans.get(i).getName() + ";";
                // Ids are joined with commas and no trailing one, so ids 4 and 9 give "4,9" and a
                // single id gives "4". Each name is followed by ';' and the last character is cut
                // off below, so "A;B;" becomes "A;B".
                if (cmsCheckPersonBeans.size() >= 2) {
                    if (i == cmsCheckPersonBeans.size() - 1) {
                        reviewerIds += cmsCheckPersonBeans.get(i).getId();
                    } else {
                        reviewerIds += cmsCheckPersonBeans.get(i).getId() + ",";
                    }
                } else {
                    reviewerIds += cmsCheckPersonBeans.get(i).getId();
                }
            }
            tvName.setTextColor(Color.BLACK);
            tvName.setText(name.substring(0, name.length() - 1));
        }
    }


    @Override
    public void setPresenter(CmsTransferTrialWrapper.Presenter presenter) {
        // The cast expects the concrete CmsTransferTrialPresenter.
        this.presenter = (CmsTransferTrialPresenter) presenter;
    }

    /**
     * Expects a non-empty list, because the final substring drops the trailing comma.
     */
    private String joinPersonIds(CmsCheckListResponse cmsTwoCheckBean) {
        String personIds = "";
        for (CmsCheckPersonBean cmsCheckPersonBean : cmsTwoCheckBean.getList()) {
            personIds += cmsCheckPersonBean.getId() + ",";
        }
        return personIds.substring(0, personIds.length() - 1);
    }

    /**
     * Names are joined with commas, and those commas are then replaced with spaces, so "A" and "B"
     * give "A B".
     */
    private String joinPersonNames(CmsCheckListResponse cmsTwoCheckBean) {
        String personNames = "";
        for (CmsCheckPersonBean cmsCheckPersonBean : cmsTwoCheckBean.getList()) {
            personNames += cmsCheckPersonBean.getName() + ",";
        }
        return personNames.substring(0, personNames.length() - 1).replace(",", " ");
    }
}
