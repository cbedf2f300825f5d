/*
 * Screen for returning a manuscript ("退稿"): the user picks a recipient in GiveBackPersonActivity,
 * types an opinion, and confirming sends a GiveBackParams through the presenter. initData injects
 * manusId, sets up the header and the name field; the picker's result comes back through
 * onActivityResult and sets nextId. The presenter then answers through handleGiveback or
 * handleError. The confirm button stays disabled while a request is in flight and is re-enabled on
 * a validation failure or an error.
 */
package com.dravator.ydrm.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.work.GiveBackParams;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.presenter.work.GiveBackManusPresenter;
import com.dravator.ydrm.dao.wrapper.work.GiveBackWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

@Route(path = "/work/GiveBackActivity")
public class GiveBackActivity extends BaseActivity<GiveBackManusPresenter> implements GiveBackWrapper.View {

    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.vline)
    View v_line;

    /**
     * Set from the "MANUS_ID" extra only when ARouter inject runs in initData; it is null before
     * that call.
     */
    @Autowired(name = "MANUS_ID")
    String manusId;

    /**
     * Id of the chosen recipient. It stays empty until a picker result arrives, and the empty
     * check in initContentView blocks submission until then.
     */
    String nextId = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_give_back;
    }

    @Override
    protected void initData() {
        // Inject must run first, so manusId is set before the name field's click forwards it to
        // the picker.
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new GiveBackManusPresenter(mContext, this);
        }

        setHeader(R.drawable.ic_left_close, "退稿", 0);
        setTitleBarTexts("", "确认");

        leftBtn.setOnClickListener(v -> finish());
        rightTv.setOnClickListener(v -> initContentView());
        // Request code 1000 must match the check in onActivityResult, or the chosen recipient is
        // ignored.
        tvName.setOnClickListener(v -> ARouter.getInstance().build("/work/GiveBackPersonActivity")
                .withString("manusId", manusId).navigation(activity, 1000));

    }

    private void initContentView() {
        // Disabled before validation to stop double submits. Each early return re-enables it;
        // after a request is sent, only handleError re-enables it, because success finishes the
        // screen.
        rightTv.setEnabled(false);
        if (TextUtils.isEmpty(nextId)) {
            ToastUtils2.showShort("请选择退稿人");
            rightTv.setEnabled(true);
            return;
        }
        // TextUtils.isEmpty does not trim, so an opinion of only spaces passes this check.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils2.showShort("请输入退稿意见");
            rightTv.setEnabled(true);
            return;
        }
        GiveBackParams params = new GiveBackParams();
        params.setManusId(manusId);
        params.setNextId(nextId);
        params.setOpinion(etContent.getText().toString());
        presenter.giveBackManus(params);
    }


    @Override
    public void setPresenter(GiveBackWrapper.Presenter presenter) {
        this.presenter = (GiveBackManusPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int errorCode, String msg) {
        ToastUtils2.showShort(msg);
        rightTv.setEnabled(true);
    }

    @Override
    public void handleGiveback(BaseResponse response) {
        ToastUtils2.showShort("操作成功");
        // RESULT_OK with no data tells the caller the return succeeded.
        setResult(Activity.RESULT_OK, null);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // Assumes an OK result for request 1000 carries a ReporterBean under
            // "select_reporter", which GiveBackPersonActivity's item click supplies.
            ReporterBean bean = data.getParcelableExtra("select_reporter");
            nextId = bean.getId();
            tvName.setText(bean.getUsername());
        }
    }
}
