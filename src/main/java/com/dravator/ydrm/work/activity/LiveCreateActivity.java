/*
 * A form for creating a live stream, with a title field, start and end time pickers and a create
 * button. Title edits and picker choices are copied into one SaveLiveParams as they happen, while
 * startTime and endTime keep millisecond values for validation. Submitting disables the button,
 * validates, and passes the params to the presenter. The presenter answers through handleSaveLive
 * or handleError. Back asks for confirmation once anything has been entered, and every finish
 * posts a ContentFragmentRefreshEvent.
 */
package com.dravator.ydrm.work.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.picker.BottomDialogPicker;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.dravator.ydrm.dao.model.params.work.SaveLiveParams;
import com.dravator.ydrm.dao.model.response.work.LiveDetailResponse;
import com.dravator.ydrm.dao.presenter.work.LiveCreatePresenter;
import com.dravator.ydrm.dao.wrapper.work.LiveCreateWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

@Route(path = "/work/LiveCreateActivity")
public class LiveCreateActivity extends BaseActivity<LiveCreatePresenter> implements LiveCreateWrapper.View, TextWatcher {
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R2.id.LL_start_time)
    LinearLayout LLStartTime;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R2.id.LL_end_time)
    LinearLayout LLEndTime;
    @BindView(R2.id.btn_live_create)
    Button lvieCreate;
    /**
     * The request that is built up field by field. It is created in initData, so the title watcher
     * and the pickers must not fire before that.
     */
    public SaveLiveParams saveLiveParams;
    /**
     * Set either in initData or through setPresenter. Submission calls it without a null check.
     */
    private LiveCreateWrapper.Presenter createPresenter;
    /**
     * Picked start time in epoch milliseconds, null until the start picker reports a date.
     * validateInput unboxes it only after tvStartTime is non-empty, and that label is set together
     * with this field.
     */
    public Long startTime;
    public Long endTime;
    /**
     * Kept in a field so the popup's own callbacks can dismiss it.
     */
    public ConfirmPopup closePopView;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_create;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, "新建", 0);
        // A presenter is created only when none has been assigned yet, so one supplied through
        // setPresenter is kept.
        if (createPresenter == null) {
            createPresenter = new LiveCreatePresenter(mContext, this);
        }
        // The length counter starts at 0 because the title is empty when the screen opens.
        tvTitleLength.setText(getString(R.string.string_live_tilte_length, 0));

        leftBtn.setOnClickListener(v -> handleBack());
        etTitle.addTextChangedListener(this);

        saveLiveParams = new SaveLiveParams();

    }

    @OnClick({R2.id.LL_start_time, R2.id.LL_end_time, R2.id.btn_live_create})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.LL_start_time) {
            // Each tap opens a fresh picker. A picked date updates three things: the millisecond
            // value used for validation, the label in slash-minute form, and the seconds-precision
            // string sent in the request.
            new BottomDialogPicker(this) {
                @Override
                protected void onDateTimeSelected(Date date, View clickView) {
                    startTime = date.getTime();
                    tvStartTime.setText(DateUtil.formatSlashMinute(date));
                    saveLiveParams.setStartTime(DateUtil.formatDateWithSeconds(date));
                }
            }.show(null);
        } else if (id == R.id.LL_end_time) {
            new BottomDialogPicker(this) {
                @Override
                protected void onDateTimeSelected(Date date, View clickView) {
                    endTime = date.getTime();
                    tvEndTime.setText(DateUtil.formatSlashMinute(date));
                    saveLiveParams.setEndTime(DateUtil.formatDateWithSeconds(date));
                }
            }.show(null);
        } else if (id == R.id.btn_live_create) {
            // This filter is applied on top of the binding's click debouncing, so a second fast
            // tap cannot start another submission.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            submitLive();
        }
    }

    private void submitLive() {
        // The button is disabled before validation so a pending save cannot be submitted twice. It
        // is re-enabled here when validation fails, or in handleError when the save fails.
        lvieCreate.setEnabled(false);
        if (validateInput()) {
            createPresenter.saveLive(saveLiveParams);
        } else {
            lvieCreate.setEnabled(true);
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. Example: a
     * 4-character title fails the length check. A start one minute in the past fails the time
     * check. An end exactly equal to the start passes, because only end < start is rejected.
     */
    private boolean validateInput() {
        // "Now" is taken at submit time, not pick time, so a start that was valid when picked can
        // fail later.
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            ToastUtils2.showShort("请输入直播标题");
            return false;
        }
        if (!(etTitle.getText().toString().length() >= 5)){
            ToastUtils2.showShort("最少输入5个文字");
            return false;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            ToastUtils2.showShort("请设置开始时间");
            return false;
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            ToastUtils2.showShort("请设置结束时间");
            return false;
        }
        if (startTime < currentTimeMillis) {
            ToastUtils2.showShort("开始时间不能小于当前时间");
            return false;
        }
        if (endTime < startTime) {
            ToastUtils2.showShort("结束时间必须在开始时间之后");
            return false;
        }
        return true;

    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logic, int rspCode, String errMsg) {
        // Re-enabling the button lets the user retry after any presenter error. The server's
        // message is not shown, only a generic failure toast.
        lvieCreate.setEnabled(true);
        ToastUtils2.showShort("创建失败");
    }

    @Override
    public void handleSaveLive(LiveDetailResponse liveDetailResponse) {
        ToastUtils2.showShort("创建成功");
        // This goes through the overridden finish, so the list screen is sent a refresh event
        // after a successful create.
        finish();
    }

    @Override
    public void setPresenter(LiveCreateWrapper.Presenter presenter) {
        createPresenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The counter reads the EditText and the name comes from the Editable. Both hold the same
        // text after the change.
        tvTitleLength.setText(getString(R.string.string_live_tilte_length, etTitle.getText().toString().length()));
        saveLiveParams.setName(editable.toString());
    }

    /**
     * Leaves at once only when name, start and end are all empty in the params. A title typed and
     * then fully deleted leaves name as "", which still counts as empty.
     */
    private void handleBack() {
        if (TextUtils.isEmpty(saveLiveParams.getName())
                && TextUtils.isEmpty(saveLiveParams.getStartTime())
                && TextUtils.isEmpty(saveLiveParams.getEndTime())) {
            finish();
        } else {
            showCancelConfirm();
        }
    }

    private void showCancelConfirm() {
        // The left button only closes the popup. The right button leaves the screen, then closes
        // the popup.
        closePopView = new ConfirmPopup(mContext, getResources().getString(R.string.cancel_edit_operation), "取消", "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                finish();
                closePopView.dismiss();
            }

            @Override
            public void onleftClick() {
                closePopView.dismiss();
            }
        });
        // Showing is guarded. A new popup is built on each back press, though.
        if (!closePopView.isShowing()) {
            closePopView.showPopupWindow();
        }
    }

    @Override
    public void finish() {
        // Posted before super.finish on every exit path: back with no input, confirmed cancel, and
        // successful create.
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        super.finish();
    }
}
