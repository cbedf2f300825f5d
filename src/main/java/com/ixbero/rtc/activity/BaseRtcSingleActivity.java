/*
 * Drives a one-to-one voice or video call screen on top of the shared RtcManager singleton, and
 * leaves layout, button state, auth and ringtone choice to subclasses. onCreate reads the call
 * parameters and, when the shared status is CHAT_IDLE, sets it to CALL_ING or ANSWER_ING and
 * starts ringing. Once permissions are granted, allInitEvent sets up the engine, the wait timer
 * and, on the caller side, room creation. The caller then goes through room creation, push and
 * socket connect, and joins the channel when the callee's CONNECTION_PASS arrives. The callee
 * joins through actionAcceptCall. Engine and socket callbacks are posted to the UI thread, and the
 * ending paths all go through hangUp, which runs its teardown once and finishes after a short
 * delay.
 */
package com.ixbero.rtc.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.ixbero.rtc.R;
import com.ixbero.rtc.RtcParam;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcEngineEventListener;
import com.ixbero.rtc.manager.RtcEngineNotifyListener;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.auth.AuthCallback;
import com.ixbero.rtc.net.push.ActionPush;
import com.ixbero.rtc.net.push.PushCallback;
import com.ixbero.rtc.net.push.PushExecute;
import com.ixbero.rtc.net.room.CreateRoomCallback;
import com.ixbero.rtc.net.room.RoomExecute;
import com.ixbero.rtc.net.socket.SocketEventListener;
import com.ixbero.rtc.net.socket.message.ReceiveData;
import com.ixbero.rtc.net.socket.message.ReceiveEvent;
import com.ixbero.rtc.util.BaseNetWorkStateChangeReceiver;
import com.ixbero.rtc.util.NamedThreadFactory;
import com.ixbero.rtc.util.RtcUtil;
import com.ixbero.rtc.util.UserIdGenerator;
import com.ixbero.rtc.view.FingerMoveViewContainer;
import com.ixbero.rtc.view.RtcCommonDialog;
import com.ixbero.rtc.view.chat.ChatUser;

import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements the room-creation and push callbacks so that the caller's setup chain reports back
 * here. It also implements the move-view click so that a tap on the floating preview swaps the two
 * video feeds.
 */
public abstract class BaseRtcSingleActivity extends AppCompatActivity
        implements CreateRoomCallback, PushCallback, FingerMoveViewContainer.MoveViewClick {
    /**
     * Call parameters copied from RtcParam in initBundle. Most comparisons with engine-side ids
     * first pass these raw ids through UserIdGenerator.
     */
    protected String selfUserId, selfUserName, selfUserHead, callUserId, callUserName, callUserHead, callUserClientId, roomId, tenantId;
    //是否是呼叫端
    protected boolean isCall, isMute, isCloseCamera, isAheadCamera, mGrantPermission;
    /**
     * Full-screen container for the feed on the main screen, supplied by the subclass.
     */
    protected FrameLayout mainPreviewContainer;
    /**
     * Small draggable container for the other feed; its click is routed to onClick.
     */
    protected FingerMoveViewContainer movePreviewContainer;
    /**
     * Single-thread scheduler for the ringing timeout. startAnswerIngWaitTimer creates it lazily,
     * and stopAnswerWaitTimer shuts it down and nulls it, so a later start builds a fresh one.
     */
    private ScheduledThreadPoolExecutor answerExecutor;
    protected RtcParam rtcParam;
    //呼叫类型 {1语音 2视频}
    protected int callType;
    /**
     * Created only on the caller side after permissions are granted; hangUp closes it.
     */
    protected RoomExecute roomExecute;
    /**
     * Created in onCreateSuccess; hangUp uses it to cancel the push while the status is still
     * CALL_ING.
     */
    protected ActionPush pushExecute;

    /**
     * Counts the 30-second ticks of the wait timer. The first tick fires immediately, so the count
     * reaches 2 after about 30 seconds and 3 after about 60.
     */
    private int waitTimeCount;
    /**
     * Engine callbacks, registered in allInitEvent and cleared in hangUp. Each one that touches
     * views or toasts posts its work through runOnUiThread.
     */
    private RtcEngineEventListener mEventListener = new RtcEngineEventListener() {
        @Override
        public void onError() {
            runOnUiThread(() -> {
                Toast.makeText(BaseRtcSingleActivity.this, "", Toast.LENGTH_SHORT).show();
                hangUp();
            });
        }

        @Override
        public void onJoinChannelResult(boolean isSuccess) {
            // Sent before the result is checked, so the peer receives CONNECTION_PASS whether the
            // join succeeded or failed.
            RtcManager.getInstance().sendRtcSocketAction("CONNECTION_PASS");
            runOnUiThread(() -> {
                if (isSuccess) {
                    // On success, a new ChatUser is filled from the local fields by
                    // setLocalUserData.
                    ChatUser chatUser = new ChatUser();
                    setLocalUserData(chatUser);
                } else {
                    Toast.makeText(BaseRtcSingleActivity.this, "", Toast.LENGTH_SHORT).show();
                    hangUp();
                }
            });
        }

        // 网络状态差的提示
        @Override
        public void onNetworkBad(String uid) {
            // 对方的uid
            final String remoteUid = UserIdGenerator.getInstance().generate(callUserId, !isCall);
            // Only a bad network on the peer's side is reported. The peer's id is derived from
            // callUserId with the flag !isCall, so caller and callee compute the other side's
            // engine id with opposite flags.
            if (TextUtils.equals(uid, remoteUid)) {
                runOnUiThread(() -> Toast.makeText(BaseRtcSingleActivity.this, "对方网络缓慢", Toast.LENGTH_SHORT).show());
            }
        }

        @Override
        public void onNetworkDisconnect(String uid) {
            // A disconnect counts as the peer dropping only while this device still has internet;
            // otherwise the event is ignored here.
            if (RtcUtil.hasInternet(BaseRtcSingleActivity.this)) {
                // 对方的uid
                final String remoteUid = UserIdGenerator.getInstance().generate(callUserId, !isCall);
                if (TextUtils.equals(uid, remoteUid)) {
                    runOnUiThread(() -> {
                        Toast.makeText(BaseRtcSingleActivity.this, "对方网络中断", Toast.LENGTH_SHORT).show();
                        hangUp();
                    });
                }
            }
        }

        @Override
        public void onSubscribeResult(ChatUser chatUser) {
            runOnUiThread(() -> {
                // A successful subscription to the peer's stream moves the shared status to
                // CHAT_ON for both roles.
                RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_ON);
                //监听订阅，当电话被接听
                if (callType == 2) {
                    // For video calls this simulates a tap on the floating view. allInitEvent
                    // placed self on the main screen, so the swap in onClick puts the peer there.
                    onClick(movePreviewContainer);
                }
                //变更状态
                stopAnswerWaitTimer();
                // Only the caller stops the ringtone here; the callee already stopped it in
                // actionAcceptCall.
                if (isCall) {
                    //停止铃声
                    RtcManager.getInstance().stopCallingSound();
                    callStatusUi();
                }
            });
        }

        @Override
        public void onUnsubscribeResult(ChatUser chatUser) {
        }
    };
    /**
     * Remote-user notifications. The peer going offline or unpublishing ends the call through
     * onEnd.
     */
    private RtcEngineNotifyListener mEngineNotify = new RtcEngineNotifyListener() {
        @Override
        public void onEnd() {
            runOnUiThread(() -> hangUp());
        }

        @Override
        public void onRemoteUserOnLine(ChatUser chatUser) {
        }

        @Override
        public void onRemoteUserOffLine(String uid) {
            // A peer going offline ends the call the same way as an explicit end event.
            onEnd();
        }

        @Override
        public void onRemoteUserTrackAvailable(ChatUser chatUser) {
            runOnUiThread(() -> {
                //显示画面
                chatUser.setUserHead(callUserHead);
                final ChatUser mainScreenUserData = RtcManager.getInstance().getMainScreenUserData();
                //是否是主视图
                if (TextUtils.equals(chatUser.getUserId(), mainScreenUserData.getUserId())) {
                    displayOnMainScreen(chatUser);
                } else {
                    displayOnMoveScreen(chatUser);
                }
            });
        }

        @Override
        public void onRemoteUserUnPublish(ChatUser chatUser) {
            onEnd();
        }

        @Override
        public void onRemoteUserVideoMuted(String userId, boolean isMuted) {
            runOnUiThread(() -> {
                // The mute flag is stored on the ChatUser before redrawing, so the subclass's
                // convertVideoOff sees the new value.
                final ChatUser mainScreenUserData = RtcManager.getInstance().getMainScreenUserData();
                //是否是主视图
                if (TextUtils.equals(userId, mainScreenUserData.getUserId())) {
                    mainScreenUserData.setOpenVideoStream(!isMuted);
                    displayOnMainScreen(mainScreenUserData);
                } else {
                    // Users not on the main screen are looked up in the user map; an unknown id is
                    // ignored.
                    final ChatUser chatUser = RtcManager.getInstance().getUserMap().get(userId);
                    if (chatUser != null) {
                        chatUser.setOpenVideoStream(!isMuted);
                        displayOnMoveScreen(chatUser);
                    }
                }
            });
        }

        @Override
        public void onRemoteUserAudioMuted(String userId, boolean isMuted) {
        }
    };

    @Override
    public void onClick(View view) {
        // Only taps on the floating preview swap feeds; any other view passed in is ignored.
        if (view == movePreviewContainer) {
            //主要替换都是从map中取值，因为移动视图的本质是map value的互换
            ChatUser mainScreenUserData = RtcManager.getInstance().getMainScreenUserData();
            // The raw callUserId is turned into the engine-side id so it can be compared with the
            // main-screen user's id.
            final String callGenerateUserId = UserIdGenerator.getInstance().generate(callUserId);
            String targetUserId;
            if (TextUtils.equals(callGenerateUserId, mainScreenUserData.getUserId())) {
                //如果当前主视图是对方，那么要移动的就是自己的视频
                targetUserId = UserIdGenerator.getInstance().generate(selfUserId);
            } else {
                //如果当前主视图是自己，那么要移动的就是对方的视频
                targetUserId = callGenerateUserId;
            }
            LinkedHashMap<String, ChatUser> userMap = RtcManager.getInstance().getUserMap();
            final ChatUser moveUserData = userMap.get(targetUserId);
            // If the map has no entry for the target, the swap is skipped entirely.
            if (moveUserData != null) {
                //主要 改数据
                userMap.clear();
                userMap.put(mainScreenUserData.getUserId(), mainScreenUserData);
                RtcManager.getInstance().setMainScreenUserData(moveUserData);
                //改界面
                displayOnMainScreen(moveUserData);
                displayOnMoveScreen(mainScreenUserData);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getContentView());
        // initBundle must run before anything reads isCall, callType or the ids below.
        if (getIntent() != null) {
            initBundle(getIntent().getExtras());
        }
        initWidget();
        // The containers are fetched after initWidget so the subclass has already inflated and
        // bound its views.
        mainPreviewContainer = getFullVideoContainer();
        movePreviewContainer = getUserDisplayView();
        movePreviewContainer.setMoveViewClick(this);
        // Only a session whose shared status is CHAT_IDLE sets a new status and starts ringing;
        // otherwise the existing shared state is reused as it is.
        if (RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CHAT_IDLE) {
            if (isCall) {
                RtcManager.getInstance().setRtcStatus(RtcChatStatus.CALL_ING);
            } else {
                RtcManager.getInstance().setRtcStatus(RtcChatStatus.ANSWER_ING);
                // The callee connects to the signalling socket immediately, using its own id and
                // the caller's id. The caller connects only after its push succeeds, in
                // onPushSuccess.
                RtcManager.getInstance().connectRtcSocket(roomId,
                        UserIdGenerator.getInstance().generate(selfUserId),
                        UserIdGenerator.getInstance().generate(callUserId, true));
                RtcManager.getInstance().setRtcSocketEventListener(mSocketEventListener);
            }
            //播放铃声
            RtcManager.getInstance().setSoundResource(getSoundRes());
            RtcManager.getInstance().playCallingSound(this);
        }
        //UI 状态
        callStatusUi();
        //设置状态
        isMute = RtcManager.getInstance().isAudioMute();
        // The toggle callbacks are driven from RtcManager's stored state so the buttons match a
        // session that is already running.
        onMuteChange(isMute);
        isCloseCamera = RtcManager.getInstance().isVideoMute();
        onCameraStateChange(isCloseCamera);
        isAheadCamera = RtcManager.getInstance().isAheadCamera();
        onChangeCameraDirection(isAheadCamera);
        //判断权限
        mGrantPermission = RtcUtil.checkPermission(this, Manifest.permission.CAMERA)
                && RtcUtil.checkPermission(this, Manifest.permission.RECORD_AUDIO)
                && RtcUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //有权限再初始化
        if (mGrantPermission) {
            // Engine setup waits until all three permissions are held; otherwise it continues in
            // onRequestPermissionsResult under request code 1.
            allInitEvent();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        //监听网络变化
        IntentFilter filter = new IntentFilter();
        // The receiver is registered here and unregistered in onDestroy.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetWorkStateChangeListener = new BaseNetWorkStateChangeListener();
        registerReceiver(mNetWorkStateChangeListener, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ringing timer so its ticks stop once the activity is destroyed.
        stopAnswerWaitTimer();
        if (mNetWorkStateChangeListener != null) {
            unregisterReceiver(mNetWorkStateChangeListener);
        }
    }

    /**
     * Layout resource id passed to setContentView.
     */
    protected abstract int getContentView();

    protected abstract void initWidget();

    protected abstract FrameLayout getFullVideoContainer();

    protected abstract FingerMoveViewContainer getUserDisplayView();

    /**
     * Called from allInitEvent before the engine is initialised, and only while the status is
     * ANSWER_ING or CALL_ING.
     */
    protected abstract void initData();

    /**
     * Called after the status changes here, so the subclass can redraw its buttons and labels from
     * RtcManager's status.
     */
    protected abstract void callStatusUi();

    /**
     * Sound resources handed to RtcManager before the ringtone starts.
     */
    protected abstract int[] getSoundRes();

    /**
     * Runs once permissions are available. Engine, preview, timer and room setup happen only while
     * the status is ANSWER_ING or CALL_ING. Listeners are attached and the main screen is drawn in
     * every case, so the activity can also attach to a call already in another status.
     */
    private void allInitEvent() {
        RtcChatStatus rtcChatStatus = RtcManager.getInstance().getRtcStatus();
        final ChatUser mainScreenUserData = RtcManager.getInstance().getMainScreenUserData();
        //如果是等待应答或者正在呼叫状态
        if (rtcChatStatus == RtcChatStatus.ANSWER_ING || rtcChatStatus == RtcChatStatus.CALL_ING) {
            //初始化
            initData();
            // Must come before startPreview, which works on this engine.
            RtcManager.getInstance().initRtcEngine(getApplicationContext());
            //如果是视频通话，那么就直接预览
            if (callType == 2) {
                RtcManager.getInstance().startPreview(this);
            }
            //设置本地用户数据
            setLocalUserData(mainScreenUserData);
            // The lookup uses the raw callUserId; displayOnMoveScreen ignores a null result.
            final ChatUser chatUser = RtcManager.getInstance().getUserMap().get(callUserId);
            displayOnMoveScreen(chatUser);
            //如果是可操作状态，那么就走超时计时器
            startAnswerIngWaitTimer();
            //如果是呼叫方的话，那么就先去创建房间
            if (isCall) {
                // Only the caller creates a room; the result comes back through onCreateSuccess or
                // onCreateFailure.
                roomExecute = new RoomExecute(roomId, callUserId, callUserName, callUserHead, selfUserId, selfUserName, selfUserHead);
                roomExecute.create(BaseRtcSingleActivity.this);
            }
        }
        // Listeners are set after setup, so engine events are handled by this activity from here
        // on.
        RtcManager.getInstance().setRtcEngineEventListener(mEventListener);
        RtcManager.getInstance().setRtcEngineNotifyListener(mEngineNotify);
        displayOnMainScreen(mainScreenUserData);
    }

    private void requestUserInfoFromSocket() {
        RtcManager.getInstance().sendRtcSocketAction("GET_USER_INFO");
    }

    /**
     * Schedules a tick every 30 seconds with no initial delay, counting in waitTimeCount. The
     * second tick warns the caller, the third sends CONNECTION_TIMEOUT and hangs up, and any later
     * tick stops the timer.
     */
    private void startAnswerIngWaitTimer() {
        RtcChatStatus rtcChatStatus = RtcManager.getInstance().getRtcStatus();
        // The status is read once here, so the ticks keep the role they had when scheduled even if
        // the status changes later.
        if (rtcChatStatus == RtcChatStatus.ANSWER_ING || rtcChatStatus == RtcChatStatus.CALL_ING) {
            if (answerExecutor == null) {
                answerExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("rtc-answer"));
            }
            // 每30秒计数一次，第二次提示，第三次超时挂断
            answerExecutor.scheduleAtFixedRate(() -> runOnUiThread(() -> {
                waitTimeCount++;
                if (waitTimeCount == 2) {
                    if (rtcChatStatus == RtcChatStatus.CALL_ING) {
                        Toast.makeText(BaseRtcSingleActivity.this, "对方可能手机不在身边", Toast.LENGTH_SHORT).show();
                    }
                } else if (waitTimeCount == 3) {
                    RtcManager.getInstance().sendRtcSocketAction("CONNECTION_TIMEOUT");
                    // hungUpToast sees waitTimeCount equal to 3 here, so a caller still in
                    // CALL_ING gets the timeout toast instead of the refusal one.
                    hungUpToast();
                    hangUp();
                } else if (waitTimeCount > 3) {
                    stopAnswerWaitTimer();
                }
            }), 0L, 30L, TimeUnit.SECONDS);
        }
    }

    /**
     * Shows a user's feed full screen, skipping voice calls and null users. The SurfaceView is
     * first taken out of its current FrameLayout parent by clearing that parent, because Android
     * rejects adding a view that already has a parent.
     */
    public void displayOnMainScreen(ChatUser chatUser) {
        if (callType == 1) {
            return;
        }
        if (chatUser == null) {
            return;
        }
        // convertVideoOff runs before the surface is placed; false means the main container.
        convertVideoOff(chatUser, false);
        SurfaceView cameraSurface = chatUser.getCameraSurface();
        if (cameraSurface != null) {
            ViewParent parent = cameraSurface.getParent();
            if (parent != null) {
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeAllViews();
                }
            }
            mainPreviewContainer.removeAllViews();
            mainPreviewContainer.addView(cameraSurface, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The main surface stays below other surfaces so the floating preview can draw over
            // it.
            cameraSurface.setZOrderOnTop(false);
            cameraSurface.setZOrderMediaOverlay(false);
        } else {
            mainPreviewContainer.removeAllViews();
        }
    }

    /**
     * Mirrors displayOnMainScreen for the floating container. Here the surface is raised on top,
     * and convertVideoOff runs after placement with true.
     */
    public void displayOnMoveScreen(ChatUser chatUser) {
        if (callType == 1) {
            return;
        }
        if (chatUser == null) {
            return;
        }
        SurfaceView cameraSurface = chatUser.getCameraSurface();
        if (cameraSurface != null) {
            ViewParent parent = cameraSurface.getParent();
            if (parent != null) {
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeAllViews();
                }
            }
            movePreviewContainer.removeAllViews();
            movePreviewContainer.addView(cameraSurface, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Both z-order flags place this surface above the full-screen one; without them the
            // floating feed can be hidden behind the main video.
            cameraSurface.setZOrderOnTop(true);
            cameraSurface.setZOrderMediaOverlay(true);
        } else {
            movePreviewContainer.removeAllViews();
        }
        convertVideoOff(chatUser, true);
    }

    protected abstract void convertVideoOff(ChatUser chatUser, boolean isMoveView);

    protected abstract void onCameraStateChange(boolean isClose);

    protected abstract void onChangeCameraDirection(boolean isAhead);

    protected abstract void onMuteChange(boolean isMute);

    /**
     * Room creation failed, so the call is abandoned; hangUp is posted to the UI thread because it
     * touches views.
     */
    @Override
    public void onCreateFailure() {
        runOnUiThread(this::hangUp);
    }

    @Override
    public void onCreateSuccess() {
        // Second step of the caller chain: once the room exists, a push goes to the callee,
        // answered by onPushSuccess or onPushFailure.
        pushExecute = new PushExecute(roomId, selfUserId, selfUserName, selfUserHead, callUserId, callUserClientId, tenantId);
        pushExecute.push(this);
    }

    @Override
    public void onPushFailure(String msg) {
        runOnUiThread(this::hangUp);
    }

    @Override
    public void onPushSuccess() {
        // The caller joins the socket with the flag true on its own id. The call itself starts
        // when the callee's CONNECTION_PASS reaches handleSocketEvent.
        RtcManager.getInstance().connectRtcSocket(roomId, UserIdGenerator.getInstance().generate(selfUserId, true));
        RtcManager.getInstance().setRtcSocketEventListener(mSocketEventListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Collects the name of each denied permission followed by 和, and substring trims the
            // trailing separator before display. For example, two denied permissions A and B give
            // 'A和B和', which is shown as 'A和B'.
            StringBuilder builder = new StringBuilder();
            boolean permission = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    builder.append(RtcUtil.getPermissionName(permissions[i]));
                    builder.append("和");
                    permission = true;
                }
            }
            if (permission) {
                RtcCommonDialog.newBuilder(this)
                        .setTitle(R.string.rtc_string_apply_permission)
                        .setContent(getString(R.string.rtc_string_apply_content, builder.toString().substring(0, builder.length() - 1)))
                        .setConfirm(R.string.rtc_string_apply_confirm)
                        .setOnDialogClickListener(new RtcCommonDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirmClick() {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(settingIntent);
                                // The call is refused after opening settings as well, so it ends
                                // whichever button is pressed.
                                actionRefuseAnswer();
                            }

                            @Override
                            public void onCancelClick() {
                                actionRefuseAnswer();
                            }

                            @Override
                            public void onContentInput(String content) {

                            }
                        }).build().show();
            } else {
                allInitEvent();
            }
        }
    }

    /**
     * Teardown guarded by isHangUpped. The caller closes its room and, if still in CALL_ING,
     * cancels the push. Then the timer stops, the status passes through CHAT_OFF for one UI update
     * and settles at CHAT_IDLE, the hang-up tone replaces the ringtone, and the listeners are
     * detached.
     */
    protected void hangUp() {
        if (isHangUpped) {
            return;
        }
        isHangUpped = true;
        if (isCall) {
            if (roomExecute != null) {
                roomExecute.close();
            }
            // The push is cancelled only while still ringing, and this check runs before the
            // status is changed below.
            if (RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CALL_ING) {
                if (pushExecute != null) {
                    pushExecute.hangUp();
                }
            }
        }
        stopAnswerWaitTimer();
        // CHAT_OFF is held just long enough for callStatusUi to draw the ended state. The
        // CHAT_IDLE set afterwards lets the next onCreate start a fresh call.
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_OFF);
        callStatusUi();
        movePreviewContainer.removeAllViews();
        movePreviewContainer.setVisibility(View.GONE);
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_IDLE);
        RtcManager.getInstance().stopCallingSound();
        RtcManager.getInstance().playHangUpSound(this);
        // Clearing the listeners stops further engine callbacks from reaching this finishing
        // activity.
        RtcManager.getInstance().setRtcEngineEventListener(null);
        RtcManager.getInstance().setRtcEngineNotifyListener(null);

        // Engine release and finish run 200 ms later on this thread's looper.
        new Handler().postDelayed(() -> {
            RtcManager.getInstance().releaseAll();
            finish();
        }, 200L);
    }

    /**
     * Set by the first hangUp, so later calls from timers, socket events or engine events return
     * at once.
     */
    private boolean isHangUpped = false;

    /**
     * Interprets signalling events on the UI thread. CONNECTION_REJECT, CAT_CONNECT and
     * CONNECTION_TIMEOUT end the call with a toast, and CONNECTION_PASS starts the caller's join.
     */
    public void handleSocketEvent(ReceiveEvent event) {
        if (event == null) {
            return;
        }
        String evt = event.getEvent();
        if (TextUtils.equals(evt, "CONNECTION_REJECT")
                || TextUtils.equals(evt, "CAT_CONNECT")) {
            hungUpToast();
            hangUp();
        } else if (TextUtils.equals(evt, "CONNECTION_TIMEOUT")) {
            hungUpToast();
            hangUp();
        } else if (TextUtils.equals(evt, "CONNECTION_PASS")) {
            // Only a caller still in CALL_ING reacts, and only when the event's user id matches
            // the callee's engine id.
            if (RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CALL_ING) {
                ReceiveData data = event.getData();
                if (data != null) {
                    if (TextUtils.equals(data.getUserId(), UserIdGenerator.getInstance().generate(callUserId))) {
                        //呼叫对方
                        runOnUiThread(this::actionCall);
                    }
                }
            }
        }
    }

    /**
     * Toggles the microphone and tells the peer with AUDIO_OFF_APP or AUDIO_ON_APP.
     */
    protected void actionChangeMute() {
        isMute = !isMute;
        onMuteChange(isMute);
        RtcManager.getInstance().muteLocalMic(isMute);
        ChatUser mainScreenUserData = RtcManager.getInstance().getMainScreenUserData();
        if (TextUtils.equals(mainScreenUserData.getUserId(), selfUserId)) {
            mainScreenUserData.setOpenVoiceStream(!isMute);
        }
        RtcManager.getInstance().sendRtcSocketAction(isMute ? "AUDIO_OFF_APP" : "AUDIO_ON_APP");
    }

    protected void actionSwitchCameraOpenState() {
        //语音通话不处理摄像头
        if (callType == 1) {
            return;
        }
        // Turning the camera off stops publishing, mutes the camera track and stops the preview;
        // turning it on reverses each step.
        isCloseCamera = !isCloseCamera;
        if (isCloseCamera) {
            RtcManager.getInstance().configLocalCameraPublish(false);
            RtcManager.getInstance().muteLocalCamera(true, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            RtcManager.getInstance().stopPreview();
        } else {
            RtcManager.getInstance().configLocalCameraPublish(true);
            RtcManager.getInstance().muteLocalCamera(false, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            RtcManager.getInstance().startPreview(this);
        }
        onCameraStateChange(isCloseCamera);
        // The local ChatUser is updated wherever it currently lives, on the main screen or in the
        // user map. While the camera is off it gets a null surface, so its container is cleared.
        ChatUser mainScreenUserData = RtcManager.getInstance().getMainScreenUserData();
        final String selfGenerateUserId = UserIdGenerator.getInstance().generate(selfUserId);
        if (TextUtils.equals(mainScreenUserData.getUserId(), selfGenerateUserId)) {
            mainScreenUserData.setCameraSurface(isCloseCamera ? null : RtcManager.getInstance().getVideoCanvas().view);
            mainScreenUserData.setOpenVideoStream(!isCloseCamera);
            displayOnMainScreen(mainScreenUserData);
        } else {
            final ChatUser chatUser = RtcManager.getInstance().getUserMap().get(selfGenerateUserId);
            if (chatUser != null) {
                chatUser.setCameraSurface(isCloseCamera ? null : RtcManager.getInstance().getVideoCanvas().view);
                chatUser.setOpenVideoStream(!isCloseCamera);
                displayOnMoveScreen(chatUser);
            }
        }
        RtcManager.getInstance().sendRtcSocketAction(isCloseCamera ? "VIDEO_OFF_APP" : "VIDEO_ON_APP");
    }

    /**
     * Switching is refused while the camera is off, which leaves isAheadCamera unchanged.
     */
    protected void actionChangeCameraDirection() {
        if (isCloseCamera) {
            Toast.makeText(BaseRtcSingleActivity.this, "摄像头已关闭", Toast.LENGTH_SHORT).show();
            return;
        }
        isAheadCamera = !isAheadCamera;
        onChangeCameraDirection(isAheadCamera);
        RtcManager.getInstance().switchCamera();
    }

    /**
     * Sends CONNECTION_REJECT and ends the call; the permission dialog uses it, and subclasses can
     * call it too.
     */
    protected void actionRefuseAnswer() {
        RtcManager.getInstance().sendRtcSocketAction("CONNECTION_REJECT");
        hangUp();
    }

    /**
     * Before the shared teardown, the caller sends CAT_CONNECT_BATCH and the callee sends
     * CONNECTION_REJECT.
     */
    protected void actionHangUp() {
        if (isCall) {
            RtcManager.getInstance().sendRtcSocketAction("CAT_CONNECT_BATCH");
        } else {
            RtcManager.getInstance().sendRtcSocketAction("CONNECTION_REJECT");
        }
        hangUp();
    }

    /**
     * The callee's answer. The status becomes CHAT_CONNECTION, the ringtone stops and, once the
     * subclass supplies auth, the channel is joined; the outcome arrives in onJoinChannelResult.
     */
    protected void actionAcceptCall() {
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_CONNECTION);
        callStatusUi();
        RtcManager.getInstance().stopCallingSound();
        performAuth(new AuthCallback() {
            @Override
            public void onGetAuth(AliRtcAuthInfo authInfo) {
                // A null auth result leaves the call waiting, and the wait timer can still end it.
                if (authInfo != null) {
                    // selfUserId is taken from the auth info only when the parameters did not
                    // supply one.
                    if (selfUserId == null) {
                        selfUserId = authInfo.getUserId();
                    }
                    RtcManager.getInstance().joinChannel(authInfo, selfUserName);
                }
            }
        });
    }

    /**
     * The subclass obtains AliRtcAuthInfo and hands it to the callback; both callers ignore a null
     * value.
     */
    protected abstract void performAuth(AuthCallback authCallback);

    /**
     * The caller's join, triggered from handleSocketEvent on CONNECTION_PASS. It follows the same
     * steps as actionAcceptCall, without the status change or stopping the sound.
     */
    protected void actionCall() {
        performAuth(new AuthCallback() {
            @Override
            public void onGetAuth(AliRtcAuthInfo authInfo) {
                if (authInfo != null) {
                    if (selfUserId == null) {
                        selfUserId = authInfo.getUserId();
                    }
                    RtcManager.getInstance().joinChannel(authInfo, selfUserName);
                }
            }
        });
    }

    /**
     * Chooses the toast from the current status, so it must run before hangUp moves the status to
     * CHAT_OFF. Any other status shows nothing.
     */
    protected void hungUpToast() {
        RtcChatStatus rtcChatStatus = RtcManager.getInstance().getRtcStatus();
        if (rtcChatStatus == RtcChatStatus.ANSWER_ING) {
            Toast.makeText(BaseRtcSingleActivity.this, "对方已挂断，通话结束", Toast.LENGTH_SHORT).show();
        } else if (rtcChatStatus == RtcChatStatus.CHAT_ON) {
            Toast.makeText(BaseRtcSingleActivity.this, "对方已挂断，通话结束", Toast.LENGTH_SHORT).show();
        } else if (rtcChatStatus == RtcChatStatus.CALL_ING) {
            // A waitTimeCount of 3 means the caller's own timer fired, as opposed to a reject sent
            // by the peer.
            if (waitTimeCount == 3) {
                Toast.makeText(BaseRtcSingleActivity.this, "", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(BaseRtcSingleActivity.this, "对方已拒绝，通话结束", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fills the given user with local data. The camera surface is set only if the engine already
     * has a video canvas, and the stream flags follow isMute and isCloseCamera.
     */
    public void setLocalUserData(ChatUser chatUser) {
        chatUser.setUserId(UserIdGenerator.getInstance().generate(selfUserId));
        chatUser.setUserName("");
        chatUser.setUserHead(selfUserHead);
        if (RtcManager.getInstance().getVideoCanvas() != null) {
            chatUser.setCameraSurface(RtcManager.getInstance().getVideoCanvas().view);
        }
        chatUser.setOpenVoiceStream(!isMute);
        chatUser.setOpenVideoStream(!isCloseCamera);
    }

    /**
     * Copies the RtcParam stored under BUNDLE_KEY_RTC_PARAM into the fields. If the param is
     * missing, every field keeps its default, for example isCall false and callType 0.
     */
    protected void initBundle(Bundle bundle) {
        final RtcParam param = (RtcParam) bundle.getSerializable("BUNDLE_KEY_RTC_PARAM");
        rtcParam = param;
        if (rtcParam != null) {
            selfUserId = rtcParam.getUserId();
            selfUserName = rtcParam.getUserName();
            selfUserHead = rtcParam.getUserHead();
            callUserId = rtcParam.getCallId();
            callUserName = rtcParam.getCallName();
            callUserHead = rtcParam.getCallHead();
            callUserClientId = rtcParam.getCallCid();
            roomId = rtcParam.getRoomId();
            tenantId = rtcParam.getTenantId();
            isCall = rtcParam.isCall();
            callType = rtcParam.getCallType();
        }
    }

    /**
     * shutdown stops further ticks from starting, and nulling the field lets
     * startAnswerIngWaitTimer build a new executor; a second call does nothing.
     */
    public void stopAnswerWaitTimer() {
        if (answerExecutor != null && !answerExecutor.isShutdown()) {
            answerExecutor.shutdown();
            answerExecutor = null;
        }
    }

    /**
     * Signalling socket listener, set by the callee in onCreate and by the caller in
     * onPushSuccess.
     */
    private SocketEventListener mSocketEventListener = new SocketEventListener() {
        @Override
        public void onClose(int code) {
            // Only close code 1001 ends the call; other codes are ignored here.
            if (code == 1001) {
                runOnUiThread(() -> {
                    Toast.makeText(BaseRtcSingleActivity.this, "", Toast.LENGTH_SHORT).show();
                    hangUp();
                });
            }
        }

        @Override
        public void onConnectRetry() {
            runOnUiThread(() -> Toast.makeText(BaseRtcSingleActivity.this, "", Toast.LENGTH_LONG).show());
        }

        @Override
        public void onReceiveEvent(ReceiveEvent event) {
            // Non-null events are handed to handleSocketEvent on the UI thread.
            if (event != null) {
                runOnUiThread(() -> handleSocketEvent(event));
            }
        }
    };

    /**
     * Registered in onCreate, and unregistered in onDestroy when non-null.
     */
    protected BaseNetWorkStateChangeListener mNetWorkStateChangeListener;

    /**
     * Both callbacks are empty, so this activity takes no action of its own on network changes.
     */
    class BaseNetWorkStateChangeListener extends BaseNetWorkStateChangeReceiver {

        @Override
        public void onNetStateChange(int netStateType) {
        }

        @Override
        public void isNetAvailable(boolean isNetAvailable) {
        }
    }
}
