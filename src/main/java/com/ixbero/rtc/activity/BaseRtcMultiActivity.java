/*
 * Runs a multi-party voice or video call screen built on AliRtcEngine through the RtcManager
 * singleton, which holds the call status, the main-screen user record and the socket connections
 * across activity instances. onCreate reads the call parameters, starts a fresh call if the status
 * is idle, and checks permissions before allInitEvent binds the member list, engine and listeners.
 * A caller first waits on the zero socket for a room assignment, then switches to the room socket
 * and joins the channel. A callee joins through actionAcceptCall. Engine, notify and socket
 * callbacks arrive off the UI thread and are posted back to it before touching the member adapter
 * or the main screen. Every ending path goes through hangUp, which resets the shared status and
 * finishes the activity.
 */
package com.ixbero.rtc.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.rtc.AliRtcEngine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixbero.rtc.R;
import com.ixbero.rtc.RtcParam;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcEngineEventListener;
import com.ixbero.rtc.manager.RtcEngineNotifyListener;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.auth.AuthCallback;
import com.ixbero.rtc.net.push.PushCallback;
import com.ixbero.rtc.net.push.PushExecute;
import com.ixbero.rtc.net.socket.SocketEventListener;
import com.ixbero.rtc.net.socket.message.ReceiveData;
import com.ixbero.rtc.net.socket.message.ReceiveEvent;
import com.ixbero.rtc.net.socket.message.RtcUser;
import com.ixbero.rtc.util.ImageCoverHelp;
import com.ixbero.rtc.util.NamedThreadFactory;
import com.ixbero.rtc.util.RtcUtil;
import com.ixbero.rtc.util.UserIdGenerator;
import com.ixbero.rtc.view.RtcCommonDialog;
import com.ixbero.rtc.view.chat.ChartUserAdapter;
import com.ixbero.rtc.view.chat.ChatUser;
import com.ixbero.rtc.view.itemdivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the layout, the widgets returned by the abstract getters, the authentication
 * step and the UI reactions to status, mute, camera and direction changes. This class owns the
 * call flow and the member list clicks, and it receives the push result from PushExecute.
 */
public abstract class BaseRtcMultiActivity extends AppCompatActivity
        implements OnItemClickListener, PushCallback {

    /**
     * 主屏用户的视频/音频状态与成员列表中的状态同步，并刷新主屏
     */
    public void notifyMainVideoEnable(String userId) {
        // The adapter exists only after allInitEvent has run, which waits for permissions, so
        // callbacks arriving before that are ignored here.
        if (mChartUserAdapter == null) {
            return;
        }
        ChatUser mainScreenUserData = RtcManager.getInstance().getMainScreenUserData();
        ChatUser chatUser = mChartUserAdapter.createDataIfNull(userId);
        // Only the user currently on the main screen is refreshed. For any other userId the list
        // entry is looked up through createDataIfNull, but the main screen is left untouched.
        if (TextUtils.equals(userId, mainScreenUserData.getUserId())) {
            mainScreenUserData.setOpenVoiceStream(chatUser.isOpenVoiceStream());
            mainScreenUserData.setOpenVideoStream(chatUser.isOpenVideoStream());
            displayOnMainScreen(mainScreenUserData);
        }
    }

    /**
     * 用本地用户的信息填充数据
     */
    public void setLocalUserData(ChatUser localUser) {
        // The local entry is keyed by selfUserId and always shows the fixed label "我", whatever
        // name came in the bundle.
        localUser.setUserId(selfUserId);
        localUser.setUserName("我");
        if (RtcManager.getInstance().getVideoCanvas() != null) {
            localUser.setCameraSurface(RtcManager.getInstance().getVideoCanvas().view);
        }
        // The stream flags are the inverse of the local toggles, so a muted mic gives
        // openVoiceStream false.
        localUser.setOpenVoiceStream(!isMute);
        localUser.setOpenVideoStream(!isCloseCamera);
    }

    /**
     * Requested with request code 1 on devices below Android 12.
     */
    private final String[] permissions = { android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * From Android 12 (API S) BLUETOOTH_CONNECT is a runtime permission, so this list adds it and
     * onCreate also checks it.
     */
    private final String[] permissionsAndroidS = { android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.BLUETOOTH_CONNECT };


    /**
     * 是否是主叫
     */
    protected boolean isCall;

    /**
     * Taken from RtcParam. Value 2 starts the camera preview during init, any other value mutes
     * the local camera track, and value 1 keeps the blurred avatar cover over the main screen.
     */
    protected int callType;
    /**
     * 用户以及主播名称
     */
    protected String selfUserName;
    protected String hostName;
    /**
     * 租户id
     */
    protected String tenantId;
    /**
     * Sent as the RTC identity. If it is null, it is filled from the auth result in actionCall or
     * actionAcceptCall. The zero-socket listener also matches room assignments against it with
     * endsWith.
     */
    protected String selfUserId;
    /**
     * Fed to UserIdGenerator when the caller switches to the room socket after a room assignment.
     */
    protected String selfUserCid;

    /**
     * Passed to connectRtcSocket as the peer id on both the callee and caller paths.
     */
    protected String hostId;
    /**
     * Set from the bundle for a callee, or overwritten by a SEND_ROOM_TO_CLIENT event for a
     * caller.
     */
    protected String roomId;

    /**
     * 当前是否禁麦
     */
    protected boolean isMute;

    /**
     * 当前是否关闭视频
     */
    protected boolean isCloseCamera;

    /**
     * 是否是前置摄像头
     */
    protected boolean isAheadCamera;

    /**
     * 是否同意过权限
     */
    protected boolean mGrantPermission;

    /**
     * 房间成员显示view
     */
    protected RecyclerView mUserChatRecyclerView;
    /**
     * 成员adapter
     */
    protected ChartUserAdapter mChartUserAdapter;

    /**
     * 全屏视频容器
     */
    protected FrameLayout mainPreviewContainer;
    /**
     * 关闭视频显示的用户信息
     */
    protected RelativeLayout mainClosePreviewContainer;
    /**
     * 关闭视频的用户头像显示
     */
    protected ImageView mainClosePreviewAvatar;
    /**
     * 预览视频时，显示用户名称
     */
    protected TextView tvDisplayViewName;

    /**
     * Deserialized from the "BUNDLE_KEY_RTC_PARAM" extra. When it is absent, every call field
     * keeps its default.
     */
    protected RtcParam rtcParam;

    /**
     * Created only on the caller's fresh-call path. Its result comes back through onPushSuccess or
     * onPushFailure.
     */
    protected PushExecute pushExecute;

    protected BaseNetWorkStateChangeListener mNetWorkStateChangeListener;

    /**
     * Handed to RtcManager.setSoundResource before the calling tone starts on a fresh call.
     */
    protected abstract int[] getSoundRes();



    /**
     * Single-thread scheduler for the answer-wait timer. It is created lazily and set back to null
     * when shut down, so a later start builds a new one.
     */
    private ScheduledThreadPoolExecutor answerExecutor;

    /**
     * Counts timer ticks. hungUpToast reads it, and a value of exactly 3 means the wait timed out
     * rather than being refused.
     */
    private int waitTimeCount;


    /**
     * 权限齐全后初始化成员列表、引擎和监听
     */
    private void allInitEvent() {
        // Horizontal strip of members with transparent spacing before the first item, between
        // items and after the last one.
        mUserChatRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mUserChatRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.rtc_dimen_user_list_decoration)
                .color(0)
                .showFirstDivider()
                .showLastDivider()
                .build());
        // The adapter receives callType and routes item clicks to onItemClick in this activity.
        mChartUserAdapter = new ChartUserAdapter(callType);
        mChartUserAdapter.setOnItemClickListener(this);
        mUserChatRecyclerView.setAdapter(mChartUserAdapter);
        ChatUser mainScreenUserData = RtcManager.getInstance().getMainScreenUserData();
        RtcChatStatus status = RtcManager.getInstance().getRtcStatus();
        // Any status other than ringing or answering means a call already exists, for example when
        // the activity is reopened mid-call. In that case the engine is not re-initialised: the
        // member info is re-requested and the previous selection is restored from the shared
        // main-screen record.
        if (status != RtcChatStatus.ANSWER_ING && status != RtcChatStatus.CALL_ING) {
            //已在通话中，恢复成员信息和选中位置
            requestUserInfoFromSocket();
            mChartUserAdapter.setSelectPreviewPosition(mChartUserAdapter.getData().indexOf(mainScreenUserData.getUserId()));
        } else {
            // Fresh call: subclass data first, then the engine, which must exist before the
            // preview or the camera mute is applied.
            initData();
            RtcManager.getInstance().initRtcEngine(getApplicationContext());
            if (callType == 2) {
                RtcManager.getInstance().startPreview(this);
            } else {
                RtcManager.getInstance().muteLocalCamera(true, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            }
            setLocalUserData(mainScreenUserData);
            // The main-screen record starts as the local user, and the answer-wait timer begins
            // only in the ringing or answering states.
            startAnswerIngWaitTimer();
            // Only the caller sends the push. A push failure ends the call through onPushFailure.
            if (isCall) {
                pushExecute = new PushExecute(tenantId, selfUserId, callType);
                pushExecute.pushWeb(this);
            }
        }
        // Listeners are attached on both paths so that a reopened activity replaces the callbacks
        // of the previous instance. hangUp later clears the engine ones.
        RtcManager.getInstance().setRtcEngineEventListener(mEventListener);
        RtcManager.getInstance().setRtcEngineNotifyListener(mEngineNotify);
        RtcManager.getInstance().setRtcSocketEventListener(mSocketEventListener);
        // Runs last so the main screen reflects either the restored record or the freshly filled
        // local user.
        displayOnMainScreen(mainScreenUserData);
    }


    private RtcEngineEventListener mEventListener = new RtcEngineEventListener() {
        @Override
        public void onError() {
            // Engine errors come from a non-UI thread, so the toast and the hang-up are posted to
            // the UI thread.
            runOnUiThread(() -> {
                Toast.makeText(BaseRtcMultiActivity.this, "通话连接异常", Toast.LENGTH_SHORT).show();
                hangUp();
            });
        }

        @Override
        public void onJoinChannelResult(boolean success) {
            // The CONNECTION_PASS action is sent before the result is checked, so it goes out on a
            // failed join as well.
            RtcManager.getInstance().sendRtcSocketAction("CONNECTION_PASS");
            runOnUiThread(() -> {
                if (success) {
                    RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_ON);
                    RtcManager.getInstance().stopCallingSound();
                    callStatusUi();
                    // After a successful join the local user is added to the list and the room
                    // member info is requested so that names and avatars can be filled in.
                    ChatUser localUser = mChartUserAdapter.createDataIfNull(selfUserId);
                    setLocalUserData(localUser);
                    mChartUserAdapter.updateData(localUser, true);
                    requestUserInfoFromSocket();
                } else {
                    Toast.makeText(BaseRtcMultiActivity.this, "通话连接异常", Toast.LENGTH_SHORT).show();
                    hangUp();
                }
            });
        }

        @Override
        public void onSubscribeResult(ChatUser chatUser) {
            if (chatUser != null) {
                // Subscribe and unsubscribe both replace the member's entry. Null users are
                // dropped before posting.
                runOnUiThread(() -> mChartUserAdapter.updateData(chatUser, true));
            }
        }

        @Override
        public void onUnsubscribeResult(ChatUser chatUser) {
            if (chatUser != null) {
                runOnUiThread(() -> mChartUserAdapter.updateData(chatUser, true));
            }
        }

        @Override
        public void onNetworkBad(String userId) {

        }

        @Override
        public void onNetworkDisconnect(String userId) {

        }
    };



    private RtcEngineNotifyListener mEngineNotify = new RtcEngineNotifyListener() {
        @Override
        public void onEnd() {
            runOnUiThread(() -> hangUp());
        }

        @Override
        public void onRemoteUserAudioMuted(String userId, boolean mute) {
            // Mute and offline updates assume the adapter already exists, since these listeners
            // are registered only in allInitEvent after the adapter is built.
            runOnUiThread(() -> mChartUserAdapter.updateDataAudioMute(userId, mute));
        }

        @Override
        public void onRemoteUserOffLine(String userId) {
            // Removes the member's list entry. The main-screen record is not changed here.
            runOnUiThread(() -> mChartUserAdapter.removeData(userId, true));
        }

        @Override
        public void onRemoteUserOnLine(ChatUser chatUser) {
            if (chatUser != null) {
                runOnUiThread(() -> mChartUserAdapter.updateData(chatUser, true));
                // A newly online user triggers a fresh member info request so their display data
                // reaches the adapter through handleSocketEvent.
                requestUserInfoFromSocket();
            }
        }

        @Override
        public void onRemoteUserTrackAvailable(ChatUser chatUser) {
            if (chatUser != null) {
                // Posted to the RecyclerView rather than the activity. Setting the same adapter
                // again makes the RecyclerView drop and rebind its item views, so the new track's
                // surface is attached fresh.
                mUserChatRecyclerView.post(() -> {
                    mUserChatRecyclerView.setAdapter(mChartUserAdapter);
                    mChartUserAdapter.updateData(chatUser, true);
                });
            }
        }

        @Override
        public void onRemoteUserUnPublish(ChatUser chatUser) {
            if (chatUser != null) {
                runOnUiThread(() -> {
                    mUserChatRecyclerView.setAdapter(mChartUserAdapter);
                    mChartUserAdapter.updateData(chatUser, true);
                });
            }
        }

        @Override
        public void onRemoteUserVideoMuted(String userId, boolean mute) {
            runOnUiThread(() -> {
                // The list entry is updated first because notifyMainVideoEnable copies its flags
                // into the main-screen record when that user is on the main screen.
                mChartUserAdapter.updateDataVideoMute(userId, mute);
                notifyMainVideoEnable(userId);
            });
        }
    };


    /**
     * 在全屏容器中显示用户画面，无视频时显示模糊头像
     */
    private void displayOnMainScreen(ChatUser chatUser) {
        if (chatUser == null) {
            return;
        }
        SurfaceView cameraSurface = chatUser.getCameraSurface();
        if (cameraSurface != null) {
            // A View can have only one parent, so the surface is detached from its current
            // FrameLayout. removeAllViews clears every child of that old parent, not only the
            // surface.
            ViewParent parent = cameraSurface.getParent();
            if (parent != null) {
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeAllViews();
                }
            }
            // The full-screen container holds exactly one surface, stretched to match its parent.
            mainPreviewContainer.removeAllViews();
            mainPreviewContainer.addView(cameraSurface, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Keeps the video surface below the window's own views so the avatar cover and the
            // controls can draw over it.
            cameraSurface.setZOrderOnTop(false);
            cameraSurface.setZOrderMediaOverlay(false);
        }
        // The cover is hidden by default and shown again only when the video is off or callType is
        // 1. For example, a user with video on in a type 2 call shows their surface with no cover.
        mainClosePreviewContainer.setVisibility(View.INVISIBLE);
        if (!chatUser.isOpenVideoStream() || callType == 1) {
            mainClosePreviewContainer.setVisibility(View.VISIBLE);
            ImageCoverHelp.loadBlurCoverBackground(this, chatUser.getUserHead(), R.drawable.rtc_ic_default_user_head,
                    drawable -> mainClosePreviewAvatar.setImageDrawable(drawable));
        }
    }

    /**
     * 等待接听计时，每30秒一次，第3次超时挂断
     */
    private void startAnswerIngWaitTimer() {
        RtcChatStatus status = RtcManager.getInstance().getRtcStatus();
        if (status == RtcChatStatus.ANSWER_ING || status == RtcChatStatus.CALL_ING) {
            // Reuses a live executor. After stopAnswerWaitTimer it is null and gets rebuilt.
            if (answerExecutor == null) {
                answerExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("rtc-answer"));
            }
            // Initial delay 0 and period 30 s, so tick 1 fires at once, tick 2 after 30 s and tick
            // 3 after 60 s. Each tick runs on the UI thread. The status is captured when the timer
            // is scheduled, not read on every tick.
            answerExecutor.scheduleAtFixedRate(() -> runOnUiThread(() -> {
                // waitTimeCount is never reset here, so a second schedule continues counting from
                // its previous value.
                int count = ++waitTimeCount;
                // At tick 2 (30 s) only the caller sees the "maybe no response" tip. A callee gets
                // nothing.
                if (count == 2) {
                    if (status == RtcChatStatus.CALL_ING) {
                        String tip = getString(R.string.rtc_string_multi_chat_no_response_maybe);
                        if (!TextUtils.isEmpty(tip)) {
                            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (count == 3) {
                    // At tick 3 (60 s) a timeout action is sent. The toast is shown before hangUp,
                    // because hangUp resets the status that hungUpToast reads to choose its
                    // message.
                    RtcManager.getInstance().sendRtcSocketAction("CONNECTION_TIMEOUT");
                    hungUpToast();
                    hangUp();
                } else if (count > 3) {
                    // Tick 3 already stops the timer through hangUp, so this branch only runs if a
                    // later tick still fires.
                    stopAnswerWaitTimer();
                }
            }), 0L, 30L, TimeUnit.SECONDS);
        }
    }

    private void stopAnswerWaitTimer() {
        // Skips an executor that is null or already shut down, so repeated calls from hangUp and
        // onDestroy do nothing extra. shutdown lets a running tick finish but stops further ticks.
        if (answerExecutor != null && !answerExecutor.isShutdown()) {
            answerExecutor.shutdown();
            answerExecutor = null;
        }
    }


    public SocketEventListener mSocketEventListener = new SocketEventListener() {
        @Override
        public void onClose(int code) {
            // Only close code 1001 ends the call. Any other code is ignored.
            if (code == 1001) {
                runOnUiThread(() -> {
                    Toast.makeText(BaseRtcMultiActivity.this, "网络中断", Toast.LENGTH_SHORT).show();
                    hangUp();
                });
            }
        }

        @Override
        public void onConnectRetry() {
            runOnUiThread(() -> {
                Toast.makeText(BaseRtcMultiActivity.this, "网络重连中", Toast.LENGTH_LONG).show();
            });
        }

        @Override
        public void onReceiveEvent(ReceiveEvent event) {
            if (event != null) {
                runOnUiThread(() -> {
                    handleSocketEvent(event);
                });
            }
        }
    };



    /**
     * Listens on the pre-room zero socket used by the caller while waiting for an answer. Close
     * and retry events are ignored on this socket.
     */
    private SocketEventListener zeroSocketListener = new SocketEventListener() {
        @Override
        public void onClose(int code) {

        }

        @Override
        public void onConnectRetry() {

        }

        @Override
        public void onReceiveEvent(ReceiveEvent event) {
            if (event == null) {
                return;
            }
            String eventStr = event.getEvent();
            // roomId is overwritten on every room event, even when the userId does not match.
            if (TextUtils.equals(eventStr, "SEND_ROOM_TO_CLIENT")) {
                ReceiveData receiveData = event.getData();
                if (receiveData != null) {
                    roomId = receiveData.getRoomId();
                    String userId = receiveData.getUserId();
                    // An assignment matches when its userId ends with selfUserId, so a prefixed id
                    // such as "x-" + selfUserId still matches.
                    if (!TextUtils.isEmpty(userId) && userId.endsWith(selfUserId)) {
                        //匹配成功，切换socket
                        runOnUiThread(() -> {
                            // The room socket is connected and its listener set before actionCall
                            // joins the channel. The zero socket is detached and closed only
                            // afterwards.
                            RtcManager.getInstance().connectRtcSocket(roomId, UserIdGenerator.getInstance().generate(selfUserCid), BaseRtcMultiActivity.this.hostId);
                            RtcManager.getInstance().setRtcSocketEventListener(mSocketEventListener);
                            actionCall();
                            RtcManager.getInstance().setZeroSocketEventListener(null);
                            RtcManager.getInstance().closeZeroSocket();
                        });
                    }
                }
            } else if (TextUtils.equals(eventStr, "WEB_HANG_UP")) {
                runOnUiThread(() -> {
                    hungUpToast();
                    hangUp();
                });
            } else if (TextUtils.equals(eventStr, "ON_THE_LINE")) {
                runOnUiThread(() -> {
                    // Value 1 picks the video chat label and any other value the audio label,
                    // filled into the type-mismatch message before the call ends.
                    String chatType = getString(callType == 1 ? R.string.rtc_string_video_chat : R.string.rtc_string_audio_chat);
                    Toast.makeText(BaseRtcMultiActivity.this, getString(R.string.rtc_string_multi_chat_type_error, chatType), Toast.LENGTH_SHORT).show();
                    hangUp();
                });
            }
        }
    };

    /**
     * 呼叫-webUI时，UI 开始通话
     */
    protected void actionCall() {
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_CONNECTION);
        callStatusUi();
        //停止计时器，停止等待
        stopAnswerWaitTimer();
        //停止提示音
        RtcManager.getInstance().stopCallingSound();
        //鉴权加入频道
        performAuth(rtcAuthInfo -> {
            // A null auth result leaves the status at CHAT_CONNECTION without joining. Only
            // joinChannel's callback moves it on to CHAT_ON or ends the call.
            if (rtcAuthInfo != null) {
                if (selfUserId == null) {
                    selfUserId = rtcAuthInfo.getUserId();
                }
                RtcManager.getInstance().joinChannel(rtcAuthInfo, BaseRtcMultiActivity.this.selfUserName);
            }
        });
    }

    /**
     * app作为被叫，accept通话，开始视频通话，加入频道
     */
    protected void actionAcceptCall() {
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_CONNECTION);
        callStatusUi();
        //停止计时器，停止等待
        stopAnswerWaitTimer();
        //停止来电提示音
        RtcManager.getInstance().stopCallingSound();
        //鉴权加入频道
        performAuth(rtcAuthInfo -> {
            if (rtcAuthInfo != null) {
                if (selfUserId == null) {
                    selfUserId = rtcAuthInfo.getUserId();
                }
                RtcManager.getInstance().joinChannel(rtcAuthInfo, BaseRtcMultiActivity.this.selfUserName);
            }
        });
    }

    protected abstract void performAuth(AuthCallback callback);

    /**
     * 视频通话状态ui
     */
    protected abstract void callStatusUi();


    /**
     * app作为被叫，用户拒绝接听，拒绝加入频道
     */
    protected void actionRefuseAnswer() {
        // The refusal is sent on the room socket before the local teardown.
        RtcManager.getInstance().sendRtcSocketAction("CONNECTION_REJECT");
        hangUp();
    }

    /**
     * 切换麦克风状态
     */
    protected void actionChangeMute() {
        // The assignment flips isMute first, so the subclass, the engine and the list all receive
        // the new value.
        onMuteChange(isMute = !isMute);
        RtcManager.getInstance().muteLocalMic(isMute);
        if (mChartUserAdapter != null) {
            mChartUserAdapter.updateDataAudioMute(selfUserId, isMute);
        }
        ChatUser mainScreenUserData = RtcManager.getInstance().getMainScreenUserData();
        // The shared main-screen record is updated only when the local user is on it, and it is
        // not redrawn because audio does not change the picture.
        if (TextUtils.equals(mainScreenUserData.getUserId(), selfUserId)) {
            //切换静音，改变自己的静音标识
            mainScreenUserData.setOpenVoiceStream(!isMute);
        }
        // Tells the room of the new local audio state. The same method also runs for remote
        // AUDIO_ON or AUDIO_OFF commands, so those are answered the same way.
        RtcManager.getInstance().sendRtcSocketAction(isMute ? "AUDIO_OFF_APP" : "AUDIO_ON_APP");
    }

    /**
     * 控制本地摄像头开启和关闭
     */
    protected void actionSwitchCameraOpenState() {
        // After the flip, true means the camera is now closed: publishing stops, the track is
        // muted and the preview stops. The reopen path runs the same steps in reverse.
        if (isCloseCamera = !isCloseCamera) {
            RtcManager.getInstance().configLocalCameraPublish(false);
            RtcManager.getInstance().muteLocalCamera(true, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            RtcManager.getInstance().stopPreview();
        } else {
            RtcManager.getInstance().configLocalCameraPublish(true);
            RtcManager.getInstance().muteLocalCamera(false, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            RtcManager.getInstance().startPreview(this);
        }
        // The list entry is updated before notifyMainVideoEnable, which copies it into the
        // main-screen record and redraws the main screen if the local user is shown there.
        onCameraStateChange(isCloseCamera);
        if (mChartUserAdapter != null) {
            mChartUserAdapter.updateDataVideoMute(selfUserId, isCloseCamera);
        }
        // Redrawing the main screen also shows or hides the avatar cover to match the new video
        // state.
        notifyMainVideoEnable(selfUserId);
        String action = isCloseCamera ? "VIDEO_OFF_APP" : "VIDEO_ON_APP";
        RtcManager.getInstance().sendRtcSocketAction(action);
    }

    /**
     * 前置/后置摄像头切换
     */
    protected void actionChangeCameraDirection() {
        // Switching direction is refused while the camera is closed, so isAheadCamera keeps its
        // old value.
        if (isCloseCamera) {
            Toast.makeText(this, "摄像头已关闭", Toast.LENGTH_SHORT).show();
            return;
        }
        // The subclass receives the new direction before the engine switches cameras.
        onChangeCameraDirection(isAheadCamera = !isAheadCamera);
        RtcManager.getInstance().switchCamera();
    }

    /**
     * 静音状态改变
     */
    protected abstract void onMuteChange(boolean isMute);

    /**
     * 摄像头状态改变
     */
    protected abstract void onCameraStateChange(boolean isClose);

    /**
     * 摄像头方向改变
     */
    protected abstract void onChangeCameraDirection(boolean isFront);


    protected abstract int getContentView();

    /**
     * onCreate calls initWidget before any of the getters below, so they can return views found
     * there.
     */
    protected abstract void initWidget();

    protected abstract FrameLayout getFullVideoContainer();

    protected abstract RelativeLayout getMainPreviewClose();

    protected abstract ImageView getMainPreviewHead();

    protected abstract RecyclerView getUserDisplayView();

    protected abstract TextView getDisplayViewName();
    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 通过解析bundle，设置通话状态信息
     */
    protected void initBundle(Bundle bundle) {
        // Throws if getExtras returned null. With a null RtcParam, all call fields keep their
        // defaults.
        this.rtcParam = (RtcParam) bundle.getSerializable("BUNDLE_KEY_RTC_PARAM");
        if (rtcParam != null) {
            selfUserId = rtcParam.getUserId();
            selfUserCid = rtcParam.getUserCid();
            selfUserName = rtcParam.getUserName();
            roomId = rtcParam.getRoomId();
            hostId = rtcParam.getCallId();
            hostName = rtcParam.getCallName();
            isCall = rtcParam.isCall();
            tenantId = rtcParam.getTenantId();
            callType = rtcParam.getCallType();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole time this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getContentView());
        // Only the Intent is checked for null here. Its extras are passed to initBundle as they
        // are.
        if (getIntent() != null) {
            //解析数据，给变量赋值
            initBundle(getIntent().getExtras());
        }
        //初始化控件
        initWidget();
        mainPreviewContainer = getFullVideoContainer();
        mainClosePreviewContainer = getMainPreviewClose();
        mainClosePreviewAvatar = getMainPreviewHead();
        tvDisplayViewName = getDisplayViewName();
        mUserChatRecyclerView = getUserDisplayView();
        //初始化播放提示音音乐等
        if (RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CHAT_IDLE) {
            // A caller opens the zero socket and waits for a room assignment. A callee already has
            // roomId, so it connects straight to the room socket. In both cases the calling tone
            // starts, but only from the idle state.
            if (isCall) {
                RtcManager.getInstance().setRtcStatus(RtcChatStatus.CALL_ING);
                RtcManager.getInstance().connectZeroSocket(UserIdGenerator.getInstance().generate(selfUserId), tenantId);
                RtcManager.getInstance().setZeroSocketEventListener(zeroSocketListener);
            } else {
                RtcManager.getInstance().setRtcStatus(RtcChatStatus.ANSWER_ING);
                RtcManager.getInstance().connectRtcSocket(roomId, UserIdGenerator.getInstance().generate(selfUserId), this.hostId);
            }
            // The sound resource is set before playCallingSound, which is the order the manager's
            // calls require.
            RtcManager.getInstance().setSoundResource(getSoundRes());
            RtcManager.getInstance().playCallingSound(this);
        }
        // The UI and the local toggles are synced from the shared manager state, so a reopened
        // activity shows the current mute, camera and direction.
        callStatusUi();
        onMuteChange(isMute = RtcManager.getInstance().isAudioMute());
        onCameraStateChange(isCloseCamera = RtcManager.getInstance().isVideoMute());
        onChangeCameraDirection(isAheadCamera = RtcManager.getInstance().isAheadCamera());
        //检查权限
        mGrantPermission = RtcUtil.checkPermission(this, android.Manifest.permission.CAMERA)
                && RtcUtil.checkPermission(this, android.Manifest.permission.RECORD_AUDIO)
                && RtcUtil.checkPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // On Android 12 and above, BLUETOOTH_CONNECT must also be granted before the init
        // continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //android 12 才有 BLUETOOTH_CONNECT 权限
            mGrantPermission = mGrantPermission && RtcUtil.checkPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
        }
        if (mGrantPermission) {
            allInitEvent();
        } else {
            // Without every permission, the init waits for onRequestPermissionsResult with request
            // code 1.
            ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? permissionsAndroidS : permissions, /*accessCode*/1);
        }
        // Registered on every create and unregistered in onDestroy. Both of the receiver's
        // callbacks are empty.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetWorkStateChangeListener = new BaseNetWorkStateChangeListener();
        registerReceiver(mNetWorkStateChangeListener, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped so no scheduled tick can post to a destroyed activity. The call
        // itself is not ended here.
        stopAnswerWaitTimer();
        if (mNetWorkStateChangeListener != null) {
            unregisterReceiver(mNetWorkStateChangeListener );
        }
    }

    /**
     * 三个参数，第一个adapter，第二个当前点击view，第三个当前索引
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Tapping the member already on the main screen does nothing.
        if (mChartUserAdapter.getSelectPreviewPosition() == position) {
            return;
        }
        ChatUser chatUser = mChartUserAdapter.getUserData(position);
        if (chatUser != null) {
            ChatUser mainData = RtcManager.getInstance().getMainScreenUserData();
            // Swap step: the previous main user's surface goes back to that user's list entry
            // before the shared record is overwritten, so that surface is not lost.
            mChartUserAdapter.createDataIfNull(mainData.getUserId()).setCameraSurface(mainData.getCameraSurface());
            mainData.setOpenVideoStream(chatUser.isOpenVideoStream());
            mainData.setOpenVoiceStream(chatUser.isOpenVoiceStream());
            mainData.setUserHead(chatUser.getUserHead());
            // The shared record is reused in place rather than replaced, since RtcManager hands
            // out this same instance.
            mainData.setUserId(chatUser.getUserId());
            mainData.setUserName(chatUser.getUserName());
            mainData.setCameraSurface(chatUser.getCameraSurface());
            displayOnMainScreen(mainData);
            // The clicked entry gives up its surface, so that SurfaceView now belongs only to the
            // main-screen record.
            chatUser.setCameraSurface(null);
            tvDisplayViewName.setText(chatUser.getUserName());
        }
        // The selection moves even when getUserData returned null, and the whole list is redrawn.
        mChartUserAdapter.setSelectPreviewPosition(position);
        mChartUserAdapter.notifyDataSetChanged();
    }

    /**
     * 挂断用户操作
     */
    protected void actionHangUp() {
        //操作了挂断，则通知
        RtcManager.getInstance().sendRtcSocketAction("CAT_CONNECT");
        //操作了挂断，通知web
        RtcManager.getInstance().sendZeroSocketAction("CLIENT_HANG_UP");
        // Both sockets are notified before the local teardown, because hangUp ends with
        // releaseAll.
        hangUp();
    }

    protected void hangUp() {
        stopAnswerWaitTimer();
        // The subclass sees CHAT_OFF in callStatusUi before the status drops to CHAT_IDLE, which
        // lets the next call start fresh in onCreate.
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_OFF);
        callStatusUi();
        if (mChartUserAdapter != null) {
            mChartUserAdapter.setList(new ArrayList<>());
        }
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_IDLE);
        RtcManager.getInstance().stopCallingSound();
        RtcManager.getInstance().playHangUpSound(this);
        // The engine listeners are cleared, so late engine callbacks cannot reach this finishing
        // activity. The socket listener stays set.
        RtcManager.getInstance().setRtcEngineEventListener(null);
        RtcManager.getInstance().setRtcEngineNotifyListener(null);
        // The Handler uses the calling thread's looper, so hangUp needs a looper thread such as
        // the UI thread. The 100 ms delay runs before releaseAll and finish.
        new Handler().postDelayed(() -> {
            RtcManager.getInstance().releaseAll();
            finish();
        }, 100);
    }

    /**
     * 对方挂电话，toast提示
     */
    protected void hungUpToast() {
        // Reads the live status, so it must be called before hangUp resets it. In any other status
        // no toast is shown.
        RtcChatStatus status = RtcManager.getInstance().getRtcStatus();
        if (status == RtcChatStatus.ANSWER_ING) {
            Toast.makeText(this, "对方已挂断，通话结束", Toast.LENGTH_SHORT).show();
        } else if (status == RtcChatStatus.CHAT_ON) {
            Toast.makeText(this, "对方已挂断，通话结束", Toast.LENGTH_SHORT).show();
        } else if (status == RtcChatStatus.CALL_ING) {
            // Exactly 3 means the answer-wait timer expired. Any other count while calling is
            // treated as a refusal.
            if (waitTimeCount == 3) {
                //超时了
                Toast.makeText(this, getString(R.string.rtc_string_multi_chat_no_response), Toast.LENGTH_SHORT).show();
            } else {
                //被拒绝
                Toast.makeText(this, getString(R.string.rtc_string_multi_chat_reject), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int accessCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(accessCode, permissions, grantResults);
        // Only request code 1, the one used in onCreate, is handled.
        if (accessCode == 1) {
            StringBuilder builder = new StringBuilder();
            boolean isNotAllow = false;
            for (int i = 0; i < grantResults.length; i++) {
                // Any non-zero result means denied, since PERMISSION_GRANTED is 0.
                if (grantResults[i] != 0) {
                    // Each denied name is followed by "和". The trailing one is cut off with
                    // substring, so names A and B give "A和B和" and then "A和B".
                    builder.append(RtcUtil.getPermissionName(permissions[i])).append("和");
                    isNotAllow = true;
                }
            }
            if (isNotAllow) {
                RtcCommonDialog.newBuilder(this)
                        .setTitle(R.string.rtc_string_apply_permission)
                        .setContent(getString(R.string.rtc_string_apply_content, builder.toString().substring(0, builder.length() - 1)))
                        .setConfirm(R.string.rtc_string_apply_confirm)
                        .setOnDialogClickListener(new RtcCommonDialog.OnDialogClickListener() {
                            @Override
                            public void onCancelClick() {
                                actionRefuseAnswer();
                            }

                            @Override
                            public void onConfirmClick() {
                                // Opens this app's settings page and then ends the call.
                                // Cancelling also ends the call, so a denied permission always
                                // ends the call.
                                Uri uri = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                startActivity(intent);
                                actionRefuseAnswer();
                            }

                            @Override
                            public void onContentInput(String content) {

                            }
                        })
                        .build()
                        .show();
            } else {
                allInitEvent();
            }
        }
    }

    /**
     * Network changes are received but not acted on.
     */
    class BaseNetWorkStateChangeListener extends com.ixbero.rtc.util.BaseNetWorkStateChangeReceiver {

        @Override
        public void isNetAvailable(boolean isAvailable) {

        }

        @Override
        public void onNetStateChange(int type) {

        }
    }

    /**
     * Remote control commands are idempotent: each toggle runs only when the current state
     * differs, for example AUDIO_OFF while already muted does nothing.
     */
    public void handleSocketEvent(ReceiveEvent event) {
        if (event != null) {
            String eventStr = event.getEvent();
            if (TextUtils.equals(eventStr, "AUDIO_ON")) {
                if (isMute) {
                    actionChangeMute();
                }
            } else if (TextUtils.equals(eventStr, "AUDIO_OFF")) {
                if (!isMute) {
                    actionChangeMute();
                }
            } else if (TextUtils.equals(eventStr, "VIDEO_ON")) {
                if (isCloseCamera) {
                    actionSwitchCameraOpenState();
                }
            } else if (TextUtils.equals(eventStr, "VIDEO_OFF")) {
                if (!isCloseCamera) {
                    actionSwitchCameraOpenState();
                }
            } else if (TextUtils.equals(eventStr, "CAT_CONNECT") || TextUtils.equals(eventStr, "CONNECTION_TIMEOUT")) {
                // The toast runs before hangUp for the same reason as in the timer.
                hungUpToast();
                hangUp();
            } else if (TextUtils.equals("GET_USER_INFO", eventStr) || TextUtils.equals("RETURN_USER_INFO", eventStr)) {
                // The user list must be non-null and non-empty before it reaches the adapter. Both
                // the request and the reply event names carry the list.
                if (event.getData() != null && event.getData().getRoomResponse() != null && event.getData().getRoomResponse().getUserIds() != null && !event.getData().getRoomResponse().getUserIds().isEmpty()) {
                    List<RtcUser> userIds = event.getData().getRoomResponse().getUserIds();
                    if (mChartUserAdapter != null) {
                        mChartUserAdapter.updateUserInfo(userIds);
                    }
                }
            }
        }
    }

    @Override
    public void onPushFailure(String error) {
        // A push failure shows the error text, if any, and then ends the call.
        runOnUiThread(() -> {
            if (!TextUtils.isEmpty(error)) {
                Toast.makeText(BaseRtcMultiActivity.this, error, Toast.LENGTH_SHORT).show();
            }
            hangUp();
        });
    }

    @Override
    public void onPushSuccess() {

    }

    /**
     * The reply comes back as a GET_USER_INFO or RETURN_USER_INFO event handled in
     * handleSocketEvent.
     */
    public void requestUserInfoFromSocket() {
        RtcManager.getInstance().sendRtcSocketAction("GET_USER_INFO");
    }
}
