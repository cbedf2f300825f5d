/*
 * A form for creating or editing a work entry, with a theme, body text and a date-time. If the
 * launching intent carries a WorkListBean under "data", initData fills the form from it and keeps
 * its id, so the save updates that entry. Otherwise the time starts at the current date-time. The
 * submit text in the title bar runs checkAndSubmit, which checks the fields, builds SaveWorkParams
 * and posts them through WorkApi.saveMyWork. On a success response the screen sets RESULT_OK and
 * closes, and MyWorkActivity uses that result to refresh its lists.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.luck.picture.lib.media.utils.StringUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.picker.BottomDialogPicker;
import com.dravator.ydrm.common.network.NetworkClient;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.api.WorkApi;
import com.dravator.ydrm.dao.model.params.work.SaveWorkParams;
import com.dravator.ydrm.dao.model.work.WorkListBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

@Route(path = "/work/MyWorkSubmitActivity")
public class MyWorkSubmitActivity extends BaseActivity {

    @BindView(R2.id.tv_time_text)
    TextView workTime;
    @BindView(R2.id.tv_theme_text)
    EditText etTheme;
    @BindView(R2.id.tv_content_text)
    EditText etContent;
    /**
     * Id of the entry being edited. It stays null for a new entry, which keeps the id key out of
     * the request.
     */
    private String workId;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_work_submit;
    }

    @Override
    protected void initData() {
        setHeaderResources(R.drawable.ic_back_black, R.string.my_work, 0);
        // The right-hand title text acts as the submit button and is wired below.
        setTitleBarTexts("", getString(R.string.submit));
        WorkListBean item = getIntent().getParcelableExtra("data");
        if (item != null) {
            fillForm(item);
            workId = item.getId();
        } else {
            workTime.setText(TimeUtil.getNowDatetime());
        }
        workTime.setOnClickListener(v -> pickTime(workTime));
        rightTv.setOnClickListener(v -> checkAndSubmit());
        leftBtn.setOnClickListener(v -> finish());
    }

    private void fillForm(WorkListBean item) {
        etTheme.setText(item.getTheme());
        etContent.setText(item.getContent());
        workTime.setText(item.getStartTime());
    }

    private void checkAndSubmit() {
        // The required fields are checked after trimming, in the order theme, body, time. The
        // first empty one shows its toast and stops the submit, so a field holding only spaces
        // counts as empty.
        if (StringUtil.isEmpty(etTheme.getText().toString().trim())) {
            ToastUtils.show(mContext, "标题不可为空");
            return;
        }

        if (StringUtil.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.show(mContext, "正文不可为空");
            return;
        }

        if (StringUtil.isEmpty(workTime.getText().toString().trim())) {
            ToastUtils.show(mContext, "工作时间不可为空");
            return;
        }

        SaveWorkParams params = new SaveWorkParams();
        // The request carries the untrimmed text, so leading and trailing spaces typed in a field
        // are sent as typed.
        params.setTheme(etTheme.getText().toString());
        params.setContent(etContent.getText().toString());
        params.setStartTime(workTime.getText().toString());
        // The user name is read from the stored login each time a submit is built.
        params.setUserName(UserSession.getInstance().reloadLoginBean().getUserName());
        // An existing work item is updated instead of created
        if (!StringUtil.isEmpty(workId))
            params.getMap().put("id", workId);
        saveWork(params);
    }

    private void saveWork(SaveWorkParams params) {
        // The request runs on the io scheduler. Its result arrives on the main thread, where the
        // toasts, setResult and finish are called.
        NetworkClient.getInstance().create(WorkApi.class)
                .saveMyWork(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Only a success response closes the screen. Any other response leaves the form
                // open as it was, with no message shown.
                if (baseResponse.is_success()) {
                    ToastUtils.show(mContext, baseResponse.msg);
                    // MyWorkActivity checks for RESULT_OK before it refreshes its work lists.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the request shows the exception's message and leaves the form
                // open, so the user can submit again.
                ToastUtils.show(mContext, e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void pickTime(TextView tvTime) {
        boolean[] type = new boolean[]{true, true, true, true, true, true};
        BottomDialogPicker mDialogAllTime = new BottomDialogPicker(activity, type) {

            @Override
            protected void onDateTimeSelected(Date date, View v) {
                // Overwrites the given text view with the picked date, formatted by
                // DateUtil.formatDateTime. The required-field check reads this text later.
                tvTime.setText(DateUtil.formatDateTime(date));
            }

        };
        mDialogAllTime.show(null);
    }
}
