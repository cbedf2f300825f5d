/*
 * Creates a collaborative group from a typed name, one charger and optional executors, then sends
 * the result to the presenter when the right bar button is tapped. initData builds the presenter
 * and a params object. As each contact-picker result returns under request code 1001 or 1002,
 * onActivityResult stores ids in the params, and submit adds the name. The chosen lists are kept
 * so that reopening the picker starts from the current selection.
 */
package com.dravator.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.im.CreatTeamTaskParams;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.presenter.im.CreateTeamTaskPresenter;
import com.dravator.ydrm.dao.wrapper.im.CreatTeamTaskWrapper;
import com.dravator.ydrm.im.R;

import java.util.ArrayList;
import java.util.List;

public class CreatTeamTaskActivity extends BaseActivity<CreateTeamTaskPresenter> 
implements CreatTeamTaskWrapper.View, TextWatcher {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;

    @BindView(R.id.tv_person)
    TextView tvCharger;

    @BindView(R.id.ll_person_team)
    LinearLayout llTeam;
    @BindView(R.id.tv_person_team)
    TextView tvTeam;
    /**
     * Collects the request across picks: chargerId and executors are set only in onActivityResult,
     * and name is set only in submit.
     */
    private CreatTeamTaskParams params;

    /**
     * Each OK picker result replaces this list, and the list is handed back to the picker as its
     * initial selection.
     */
    private List<OrgContactBean> chargerContacts = new ArrayList<>();
    private List<OrgContactBean> executorContacts = new ArrayList<>();

    public static void start(Activity mContext) {
        Intent intent = new Intent(mContext, CreatTeamTaskActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_creat_team_task;
    }

    @Override
    protected void initData() {
        setBarContent(R.drawable.icon_close_left, "新建协同群组", "完成");
        presenter = new CreateTeamTaskPresenter(mContext, this);
        params = new CreatTeamTaskParams();

        leftBtn.setOnClickListener(v -> {
            finish();
        });
        rightTv.setOnClickListener(v -> {
            submit();
        });

        // The counter shows zero before any typing; afterTextChanged keeps it current.
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, 0));
        etTitle.addTextChangedListener(this);

    }

    private void submit() {
        // The button is disabled first so a double tap cannot send two requests. Every early
        // return enables it again, and after the request is sent only handleError enables it.
        rightTv.setEnabled(false);
        // Only an empty name is rejected; a name of spaces passes because isEmpty does not trim.
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            ToastUtils2.showShort("群组名称不能为空");
            rightTv.setEnabled(true);
            return;
        }
        params.setName(etTitle.getText().toString());

        // A charger is required but executors are not; TextUtils.isEmpty treats both null and ""
        // as missing.
        if (TextUtils.isEmpty(params.getChargerId())) {
            ToastUtils2.showShort("负责人不能为空");
            rightTv.setEnabled(true);
            return;
        }
        presenter.CreatTeamTask(params);
    }

    @OnClick({R.id.ll_person, R.id.ll_person_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_person:
                Bundle bundle = new Bundle();
                // The selection is copied into an ArrayList because putParcelableArrayList needs
                // that type.
                ArrayList<OrgContactBean> contactBeanList = new ArrayList<>();
                contactBeanList.addAll(chargerContacts);
                bundle.putParcelableArrayList("mContactBeanList", contactBeanList);
                bundle.putBoolean("isHide", false);
                // Request code 1001 ties this result to the charger; the executor branch below
                // uses 1002 with the same route and type 4.
                ARouter.getInstance().build("/work/PersonListActivity").withBundle("mContactBeanList", bundle).withString("title", "通讯录")
                        .withInt("type", 4).navigation(CreatTeamTaskActivity.this, 1001);
                break;
            case R.id.ll_person_team:
                Bundle bundle2 = new Bundle();
                ArrayList<OrgContactBean> contactBeanList2 = new ArrayList<>();
                contactBeanList2.addAll(executorContacts);
                bundle2.putParcelableArrayList("mContactBeanList", contactBeanList2);
                bundle2.putBoolean("isHide", false);
                ARouter.getInstance().build("/work/PersonListActivity").withBundle("mContactBeanList", bundle2).withString("title", "通讯录")
                        .withInt("type", 4).navigation(CreatTeamTaskActivity.this, 1002);
                break;
        }
    }

    @Override
    public void setPresenter(CreatTeamTaskWrapper.Presenter presenter) {
        this.presenter = (CreateTeamTaskPresenter) presenter;
    }

    @Override
    public void handleCreatTeamTask(BaseResponse response) {
        ToastUtils2.showShort("创建成功");
        finish();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> baseContract, int code, String msg) {
        // Enables the button again after a failed create so the user can retry.
        rightTv.setEnabled(true);
        ToastUtils2.showShort(msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts every character of the current text; for example, "ab" shows 2.
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the earlier selection and params unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (1001 == requestCode) {
                //获取选择的用户
                chargerContacts = data.getParcelableArrayListExtra("select_reporter_list");
                // The cast holds because the extra is read as an ArrayList; the returned
                // comma-joined ids become the charger id.
                params.setChargerId(handleReportersName((ArrayList<OrgContactBean>) chargerContacts, tvCharger));
            } else if (1002 == requestCode) {
                //获取选择的用户
                executorContacts = data.getParcelableArrayListExtra("select_reporter_list");
                params.setExecutors(handleReportersName((ArrayList<OrgContactBean>) executorContacts, tvTeam));
            }
        }

    }

    /**
     * Joins names with ';' for display and ids with ',' for the return value, then drops the last
     * separator from each. For example, A (id 3) and B (id 7) show "A;B" and return "3,7". A null
     * or empty list clears the text and returns "".
     */
    public String handleReportersName(ArrayList<OrgContactBean> list, TextView textView) {
        if (list != null && list.size() > 0) {
            String reportersName = "";
            String reportersId = "";
            for (OrgContactBean bean : list) {
                reportersName = reportersName + bean.getUsername() + ";";
                reportersId = reportersId + bean.getId() + ",";
            }
            textView.setText(reportersName.substring(0, reportersName.length() - 1));
            return reportersId.substring(0, reportersId.length() - 1);
        } else {
            textView.setText("");
            return "";
        }
    }
}
