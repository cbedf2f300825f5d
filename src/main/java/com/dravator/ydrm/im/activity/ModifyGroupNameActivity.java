/*
 * Lets the user rename an IM group and save the new name. The launcher passes the group id and
 * current name as intent extras, and initData reads them into the edit field. The save action
 * trims and checks the input, then renames the group by one of two routes chosen by team type.
 * Advanced teams go through the presenter, whose callbacks report back here; other teams call the
 * NIM team service directly. Both success routes show a toast, post a ModifyGroupNameEvent with
 * the new name on the default EventBus, and close the screen.
 */
package com.dravator.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.events.ModifyGroupNameEvent;
import com.dravator.ydrm.dao.model.params.im.ModifyGroupNameParams;
import com.dravator.ydrm.dao.presenter.im.ModifyGroupNamePresenter;
import com.dravator.ydrm.dao.wrapper.im.ModifyGroupNameWrapper;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;

public class ModifyGroupNameActivity extends BaseActivity implements ModifyGroupNameWrapper.View {

    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.name_et)
    EditText nameEt;
    @BindView(R2.id.clear_iv)
    ImageView clearIv;
    private String groupId;
    private String groupName;
    private ModifyGroupNameWrapper.Presenter presenter;

    /**
     * Writes the id and name under the same extra keys that initData reads back.
     */
    public static void start(Activity baseActivity, String groupId, String name) {
        Intent intent = new Intent();
        intent.setClass(baseActivity, ModifyGroupNameActivity.class);
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_group_name", name);
        baseActivity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_group_name;
    }

    @Override
    protected void initData() {
        initContentView();
        // A presenter already supplied through setPresenter is kept; a new one is created only
        // when none is set yet.
        if (null == presenter) {
            presenter = new ModifyGroupNamePresenter(mContext, this);
        }
        groupId = getIntent().getStringExtra("extra_group_id");
        groupName = getIntent().getStringExtra("extra_group_name");
        // The original name is also kept in groupName, so a later save can tell whether the user
        // changed it.
        nameEt.setText(groupName);
    }

    private void initContentView() {
        setBarContent(R.drawable.icon_close_left, getString(R.string.group_name), getString(R.string.save));
        // Back closes the screen without saving anything.
        leftBtn.setOnClickListener(view -> {
            finish();
            showKeyboard(false);
        });
        // The keyboard is hidden after any save attempt, including one rejected by validation.
        rightTv.setOnClickListener(view -> {
            modifyGroupName();
            showKeyboard(false);
        });
        clearIv.setOnClickListener(view -> nameEt.setText(""));
    }

    private void modifyGroupName() {
        String name = nameEt.getText().toString().trim();
        // The comparison uses the trimmed input, so "  Sales " against an original "Sales" counts
        // as unchanged and sends no request.
        if (groupName.equals(name)) {
            ToastUtils2.showShortRes(R.string.group_name_no_changed);
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            // Names longer than 50 characters are rejected before any request, so 50 passes and 51
            // shows the length toast.
            if (name.length() > 50) {
                ToastUtils2.showShortRes(R.string.group_name_to_length);
                return;
            }

            // Advanced teams are renamed through the presenter, other teams directly through the NIM service
            Team team = TeamDataCache.getInstance().getTeamById(groupId);
            // For advanced teams the result arrives later in handleUpdateTeam or handleError. The
            // group id is sent as the params' task id.
            if (team.getType() == TeamTypeEnum.Advanced) {
                ModifyGroupNameParams params = new ModifyGroupNameParams();
                params.setName(name);
                params.setTaskId(groupId);
                presenter.updateTeam(params);
            } else {
                // The callback gets a response code. Only RES_SUCCESS counts as success; any other
                // code leaves the screen open.
                NIMClient.getService(TeamService.class).updateTeam(groupId, TeamFieldEnum.Name, name).setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == ResponseCode.RES_SUCCESS) {
                            ToastUtils2.showShortRes(R.string.modify_group_name_success);
                            org.greenrobot.eventbus.EventBus
                                    .getDefault()
                                    .post(new ModifyGroupNameEvent(name));
                            finish();
                        } else {
                            // The failure string resource is a format pattern, and the numeric
                            // response code is filled into it.
                            ToastUtils2.showShort(String.format(getResources().getString(R.string.modify_group_name_failed), code));
                        }
                    }
                });
            }
        } else {
            ToastUtils2.showShortRes(R.string.group_name_no_empty);
        }
    }

    @Override
    public void setPresenter(ModifyGroupNameWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleUpdateTeam(CommonResponse response) {
        // The event name is read again from the edit field and trimmed, not taken from the value
        // validated in modifyGroupName.
        ToastUtils2.showShortRes(R.string.modify_group_name_success);
        org.greenrobot.eventbus.EventBus
                .getDefault()
                .post(new ModifyGroupNameEvent(nameEt.getText().toString().trim()));
        finish();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int code, String msg) {
        // Only the message text is shown; the class and code are not used here, and the screen
        // stays open.
        ToastUtils2.showShort(msg);
    }
}
