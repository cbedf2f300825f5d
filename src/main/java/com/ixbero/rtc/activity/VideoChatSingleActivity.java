/*
 * Screen for a one-to-one audio or video call built on BaseRtcSingleActivity. It has a full-size
 * video container, a draggable FingerMoveViewContainer for the small picture, and a peer block
 * with name and head. callStatusUi uses the RtcManager status and callType to pick the buttons,
 * the status text, and whether the small picture or the peer block shows. convertVideoOff swaps in
 * placeholders when a user's video stream is off. Elapsed time reaches tvStatus through the
 * calling-time listener, and a failed AuthExecute request hangs up.
 */
package com.ixbero.rtc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixbero.rtc.R;
import com.ixbero.rtc.RtcParam;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.auth.AuthCallback;
import com.ixbero.rtc.net.auth.AuthExecute;
import com.ixbero.rtc.util.UserIdGenerator;
import com.ixbero.rtc.view.FingerMoveViewContainer;
import com.ixbero.rtc.view.chat.ChatUser;

/**
 * 一对一音视频通话：呼叫方和被叫方共用，大画面 + 可拖动小画面
 */
public class VideoChatSingleActivity extends BaseRtcSingleActivity {

    private FrameLayout flMainVideo;
    private FingerMoveViewContainer flMoveVideo;
    private View llPeer, tvMute, tvCamera, tvSwitchCamera, tvHangUp, tvAccept, tvRefuse;
    private TextView tvStatus;

    /**
     * Builds the same intent as launchAnswer; the RtcParam is the only extra the activity
     * receives.
     */
    public static void launchCall(Context context, RtcParam rtcParam) {
        launch(context, rtcParam);
    }

    public static void launchAnswer(Context context, RtcParam rtcParam) {
        launch(context, rtcParam);
    }

    /**
     * Outside an Activity context startActivity throws unless FLAG_ACTIVITY_NEW_TASK is added.
     */
    private static void launch(Context context, RtcParam rtcParam) {
        Intent intent = new Intent(context, VideoChatSingleActivity.class);
        intent.putExtra("BUNDLE_KEY_RTC_PARAM", rtcParam);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.rtc_activity_video_chat_single;
    }

    @Override
    protected void initWidget() {
        flMainVideo = findViewById(R.id.rtc_fl_main_video);
        flMoveVideo = findViewById(R.id.rtc_fl_move_video);
        llPeer = findViewById(R.id.rtc_ll_peer);
        tvStatus = findViewById(R.id.rtc_tv_status);
        tvMute = findViewById(R.id.rtc_tv_mute);
        tvCamera = findViewById(R.id.rtc_tv_camera);
        tvSwitchCamera = findViewById(R.id.rtc_tv_switch_camera);
        tvHangUp = findViewById(R.id.rtc_tv_hang_up);
        tvAccept = findViewById(R.id.rtc_tv_accept);
        tvRefuse = findViewById(R.id.rtc_tv_refuse);
        ((TextView) findViewById(R.id.rtc_tv_peer_name)).setText(callUserName);
        // The default head shows while loading, and also when callUserHead is missing or fails to
        // load.
        Glide.with(this).load(callUserHead).placeholder(R.drawable.rtc_ic_default_user_head)
                .error(R.drawable.rtc_ic_default_user_head).into((ImageView) findViewById(R.id.rtc_iv_peer_head));
        tvMute.setOnClickListener(v -> actionChangeMute());
        tvCamera.setOnClickListener(v -> actionSwitchCameraOpenState());
        tvSwitchCamera.setOnClickListener(v -> actionChangeCameraDirection());
        tvHangUp.setOnClickListener(v -> actionHangUp());
        tvAccept.setOnClickListener(v -> actionAcceptCall());
        tvRefuse.setOnClickListener(v -> actionRefuseAnswer());
    }

    @Override
    protected FrameLayout getFullVideoContainer() {
        // These fields are assigned in initWidget, so both getters return null until it has run.
        return flMainVideo;
    }

    @Override
    protected FingerMoveViewContainer getUserDisplayView() {
        return flMoveVideo;
    }

    @Override
    protected void initData() {
        // The timer-thread callback is moved to the UI thread; 75 seconds gives 1 and 15 as the
        // minute and second format arguments.
        RtcManager.getInstance().setCallingTimeListener(seconds -> runOnUiThread(() ->
                tvStatus.setText(getString(R.string.rtc_string_calling_time, seconds / 60, seconds % 60))));
    }

    @Override
    protected void callStatusUi() {
        RtcChatStatus status = RtcManager.getInstance().getRtcStatus();
        boolean answering = status == RtcChatStatus.ANSWER_ING;
        // The small picture shows only for a video call in CHAT_ON, and the peer block shows in
        // every other case, so an audio call keeps the name and head on screen throughout.
        boolean chatting = status == RtcChatStatus.CHAT_ON;
        boolean video = callType == 2;
        tvAccept.setVisibility(answering ? View.VISIBLE : View.GONE);
        tvRefuse.setVisibility(answering ? View.VISIBLE : View.GONE);
        // Hang-up is hidden while answering, where accept and refuse take its place, and after
        // CHAT_OFF.
        tvHangUp.setVisibility(answering || status == RtcChatStatus.CHAT_OFF ? View.GONE : View.VISIBLE);
        tvMute.setVisibility(answering ? View.GONE : View.VISIBLE);
        tvCamera.setVisibility(video && !answering ? View.VISIBLE : View.GONE);
        tvSwitchCamera.setVisibility(video && !answering ? View.VISIBLE : View.GONE);
        flMoveVideo.setVisibility(video && chatting ? View.VISIBLE : View.GONE);
        llPeer.setVisibility(video && chatting ? View.GONE : View.VISIBLE);
        // CHAT_ON and CHAT_IDLE leave the text untouched, so the elapsed time stays.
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
        // Calling sound first, hang-up sound second.
        return new int[]{R.raw.rtc_calling, R.raw.rtc_hang_up};
    }

    @Override
    protected void convertVideoOff(ChatUser chatUser, boolean isMoveView) {
        // For the small view, a user without video gets the default head as background, and 0
        // removes it once video returns. For the main view, the peer block covers the missing
        // video only in CHAT_ON, so callStatusUi keeps control of it in other states.
        boolean off = !chatUser.isOpenVideoStream();
        if (isMoveView) {
            movePreviewContainer.setBackgroundResource(off ? R.drawable.rtc_ic_default_user_head : 0);
        } else if (RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CHAT_ON) {
            llPeer.setVisibility(off ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCameraStateChange(boolean isClose) {
        // Selected, with the open-camera label, while the camera is closed.
        tvCamera.setSelected(isClose);
        ((TextView) tvCamera).setText(isClose ? R.string.rtc_string_camera_open : R.string.rtc_string_camera_close);
    }

    @Override
    protected void onChangeCameraDirection(boolean isAhead) {
        // Selected while the rear camera is in use.
        tvSwitchCamera.setSelected(!isAhead);
    }

    @Override
    protected void onMuteChange(boolean isMute) {
        // While muted the button is selected and shows the unmute label.
        tvMute.setSelected(isMute);
        ((TextView) tvMute).setText(isMute ? R.string.rtc_string_unmute : R.string.rtc_string_mute);
    }

    /**
     * Failed authentication ends the call instead of leaving it connecting.
     */
    @Override
    protected void performAuth(AuthCallback authCallback) {
        // Auth replies arrive on the main thread, so the Toast and hang-up need no thread switch;
        // authCallback only sees non-null info.
        new AuthExecute(roomId, UserIdGenerator.getInstance().generate(selfUserId)).auth(authInfo -> {
            if (authInfo == null) {
                Toast.makeText(this, R.string.rtc_string_connect_error, Toast.LENGTH_SHORT).show();
                actionHangUp();
            } else {
                authCallback.onGetAuth(authInfo);
            }
        });
    }
}
