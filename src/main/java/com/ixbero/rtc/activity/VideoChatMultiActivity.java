/*
 * Screen for a group audio or video call built on BaseRtcMultiActivity. It supplies the layout,
 * the main video container, the preview views and the member list, and maps the base class's
 * actions and state changes onto buttons. callStatusUi reads the shared RtcManager status and
 * callType to choose which buttons show and what tvStatus says, while the calling-time listener
 * set in initData keeps tvStatus showing the elapsed time. Authentication goes through
 * AuthExecute, and a failed request hangs up.
 */
package com.ixbero.rtc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbero.rtc.R;
import com.ixbero.rtc.RtcParam;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.auth.AuthCallback;
import com.ixbero.rtc.net.auth.AuthExecute;
import com.ixbero.rtc.util.UserIdGenerator;

/**
 * 多人音视频通话：邀请 web 指挥中心、接听群聊；主屏 + 成员列表
 */
public class VideoChatMultiActivity extends BaseRtcMultiActivity {

    private View tvMute, tvCamera, tvSwitchCamera, tvHangUp, tvAccept, tvRefuse;
    private TextView tvStatus;

    /**
     * Starting from a non-Activity context, such as a service, needs FLAG_ACTIVITY_NEW_TASK, or
     * startActivity throws.
     */
    public static void launchSelf(Context context, RtcParam rtcParam) {
        Intent intent = new Intent(context, VideoChatMultiActivity.class);
        intent.putExtra("BUNDLE_KEY_RTC_PARAM", rtcParam);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.rtc_activity_video_chat_multi;
    }

    @Override
    protected void initWidget() {
        tvStatus = findViewById(R.id.rtc_tv_status);
        tvMute = findViewById(R.id.rtc_tv_mute);
        tvCamera = findViewById(R.id.rtc_tv_camera);
        tvSwitchCamera = findViewById(R.id.rtc_tv_switch_camera);
        tvHangUp = findViewById(R.id.rtc_tv_hang_up);
        tvAccept = findViewById(R.id.rtc_tv_accept);
        tvRefuse = findViewById(R.id.rtc_tv_refuse);
        ((TextView) findViewById(R.id.rtc_tv_peer_name)).setText(hostName);
        tvMute.setOnClickListener(v -> actionChangeMute());
        tvCamera.setOnClickListener(v -> actionSwitchCameraOpenState());
        tvSwitchCamera.setOnClickListener(v -> actionChangeCameraDirection());
        tvHangUp.setOnClickListener(v -> actionHangUp());
        tvAccept.setOnClickListener(v -> actionAcceptCall());
        tvRefuse.setOnClickListener(v -> actionRefuseAnswer());
    }

    @Override
    protected FrameLayout getFullVideoContainer() {
        return findViewById(R.id.rtc_fl_main_video);
    }

    @Override
    protected RelativeLayout getMainPreviewClose() {
        return findViewById(R.id.rtc_rl_main_close);
    }

    @Override
    protected ImageView getMainPreviewHead() {
        return findViewById(R.id.rtc_iv_main_head);
    }

    @Override
    protected RecyclerView getUserDisplayView() {
        return findViewById(R.id.rtc_rv_users);
    }

    @Override
    protected TextView getDisplayViewName() {
        return findViewById(R.id.rtc_tv_display_name);
    }

    @Override
    protected void initData() {
        // The listener fires on the timer thread, hence runOnUiThread; 125 seconds gives 2 and 5
        // as the minute and second format arguments.
        RtcManager.getInstance().setCallingTimeListener(seconds -> runOnUiThread(() ->
                tvStatus.setText(getString(R.string.rtc_string_calling_time, seconds / 60, seconds % 60))));
    }

    @Override
    protected void callStatusUi() {
        RtcChatStatus status = RtcManager.getInstance().getRtcStatus();
        // Accept and refuse show only while waiting to answer. Hang-up hides then and after
        // CHAT_OFF. The camera buttons need a video call (callType 2) outside answering. For
        // example, an audio call in CHAT_CONNECTION shows mute and hang-up, hides the camera
        // buttons and reads connecting.
        boolean answering = status == RtcChatStatus.ANSWER_ING;
        boolean video = callType == 2;
        tvAccept.setVisibility(answering ? View.VISIBLE : View.GONE);
        tvRefuse.setVisibility(answering ? View.VISIBLE : View.GONE);
        tvHangUp.setVisibility(answering || status == RtcChatStatus.CHAT_OFF ? View.GONE : View.VISIBLE);
        tvMute.setVisibility(answering ? View.GONE : View.VISIBLE);
        tvCamera.setVisibility(video && !answering ? View.VISIBLE : View.GONE);
        tvSwitchCamera.setVisibility(video && !answering ? View.VISIBLE : View.GONE);
        // CHAT_ON and CHAT_IDLE leave tvStatus unchanged, so during a call the elapsed time
        // written by the timer listener stays.
        if (status == RtcChatStatus.CALL_ING) {
            tvStatus.setText(R.string.rtc_string_calling);
        } else if (answering) {
            tvStatus.setText(video ? R.string.rtc_string_invite_video : R.string.rtc_string_invite_audio);
        } else if (status == RtcChatStatus.CHAT_CONNECTION) {
            tvStatus.setText(R.string.rtc_string_connecting);
        } else if (status == RtcChatStatus.CHAT_OFF) {
            tvStatus.setText(R.string.rtc_string_chat_end);
        }
    }

    @Override
    protected int[] getSoundRes() {
        // Raw sounds in a fixed order: calling first, hang-up second.
        return new int[]{R.raw.rtc_calling, R.raw.rtc_hang_up};
    }

    @Override
    protected void onMuteChange(boolean isMute) {
        // Selected state and label flip together, so while muted the button offers unmute.
        tvMute.setSelected(isMute);
        ((TextView) tvMute).setText(isMute ? R.string.rtc_string_unmute : R.string.rtc_string_mute);
    }

    @Override
    protected void onCameraStateChange(boolean isClose) {
        // While the camera is closed the button is selected and offers to open it.
        tvCamera.setSelected(isClose);
        ((TextView) tvCamera).setText(isClose ? R.string.rtc_string_camera_open : R.string.rtc_string_camera_close);
    }

    @Override
    protected void onChangeCameraDirection(boolean isFront) {
        // Selected marks the rear camera.
        tvSwitchCamera.setSelected(!isFront);
    }

    /**
     * Failed authentication ends the call instead of leaving it connecting.
     */
    @Override
    protected void performAuth(AuthCallback callback) {
        // OkHttpClientProvide delivers the reply on the main thread, so the Toast and actionHangUp
        // run there; callback only ever receives non-null auth info.
        new AuthExecute(roomId, UserIdGenerator.getInstance().generate(selfUserId)).auth(authInfo -> {
            if (authInfo == null) {
                Toast.makeText(this, R.string.rtc_string_connect_error, Toast.LENGTH_SHORT).show();
                actionHangUp();
            } else {
                callback.onGetAuth(authInfo);
            }
        });
    }
}
