/*
 * Runs one process-wide audio/video call session that ties the engine, two websockets, ringtones
 * and a call timer together. getInstance lazily builds the single manager. initRtcEngine creates
 * the engine and installs callbacks; most of them hop to the Android main thread, rebuild ChatUser
 * entries in userMap through updateRemoteDisplay and convertRemoteUserInfo, and forward the result
 * to engineEventListener or engineNotifyListener. A successful join starts a one-second ticker
 * that counts callingTime for callingTimeListener. releaseAll tears down the call socket, engine,
 * sounds and timer and clears INSTANCE, so the next getInstance call builds a fresh manager, while
 * the zero socket is left open.
 */
package com.ixbero.rtc.manager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.SoundPool;
import android.view.SurfaceHolder;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcRemoteUserInfo;
import com.ixbero.rtc.net.socket.OkWebSocket;
import com.ixbero.rtc.net.socket.SocketEventListener;
import com.ixbero.rtc.net.socket.SocketHandler;
import com.ixbero.rtc.net.socket.ZeroWebSocket;
import com.ixbero.rtc.util.NamedThreadFactory;
import com.ixbero.rtc.util.RtcLogTool;
import com.ixbero.rtc.view.chat.ChatUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.webrtc.model.SophonViewStatus;
import org.webrtc.sdk.SophonSurfaceView;

/**
 * rtc 音视频管理器
 *
 */
public class RtcManager {

    /**
     * Volatile so that threads reading it outside the lock in getInstance see a fully constructed
     * manager once it is published.
     */
    private static volatile RtcManager INSTANCE;

    /**
     * 阿里云的rtc引擎
     */
    public AliRtcEngine mAliRtcEngine = null;

    /**
     * Receives join, error, subscribe, unsubscribe and network-quality results; every use is
     * null-checked, so it may stay unset.
     */
    public RtcEngineEventListener engineEventListener;

    /**
     * Receives remote user presence, track, mute and bye notices; every use is null-checked.
     */
    public RtcEngineNotifyListener engineNotifyListener;

    /**
     * 各用户网络质量差的累计次数
     */
    public Map<String, Integer> networkBadCountMap;

    /**
     * rtc 当前的状态
     */
    private RtcChatStatus callStatus = RtcChatStatus.CHAT_IDLE;


    /**
     * Sample ids returned by SoundPool.load on the loader thread and read by the load-complete
     * listener, hence volatile; they stay at the int default 0 until loading assigns them.
     */
    private volatile int callingRingId;
    private volatile int hangUpRingId;

    /**
     * Stream id of the playing ring, or -1 when none; playSound refuses to start a second stream
     * of the same ring while this is not -1.
     */
    private int callingStreamId = -1;
    private int hangUpStreamId = -1;

    /**
     * Raw resource ids set through setSoundResource; -1 means unset and makes playSound log and
     * return.
     */
    private int callingResId = -1;
    private int handUpResId = -1;

    /**
     * Built lazily by the first playSound call and released and nulled by releaseSound.
     */
    private SoundPool soundPool;

    /**
     * These three flags record what the caller last asked for; muteLocalMic, muteLocalCamera and
     * switchCamera update them even when no engine exists, and releaseAll resets them to their
     * defaults.
     */
    private boolean isAudioMute;//麦克风是否静音

    private boolean isVideoMute;//视频是否静音

    private boolean isAheadCamera = true;//是否是前置摄像头

    /**
     * 用户数据集合
     */
    public LinkedHashMap<String, ChatUser> userMap = new LinkedHashMap<>();

    /**
     * rtc管理器私有构造方法
     */
    private RtcManager() {

    }

    /**
     * 创建视频Canvas
     */
    private AliRtcEngine.AliVideoCanvas createCanvasIfNull(Context context,
                                                           AliRtcEngine.AliVideoCanvas canvas) {
        // A canvas that already has a view is reused as is; a null canvas or one with no view is
        // replaced by a new canvas holding a new SophonSurfaceView, so the passed object is never
        // filled in place.
        if (canvas == null || canvas.view == null) {
            canvas = new AliRtcEngine.AliVideoCanvas();
            canvas.view = new SophonSurfaceView(context);
        }
        return canvas;
    }

    /**
     * 获取RtcManager对象
     */
    public static RtcManager getInstance() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (INSTANCE == null) {
            synchronized (RtcManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RtcManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 播放声音
     */
    private void playSound(Context context, int ringId) {
        // Both resources must be set; if either is still -1 nothing is built or played.
        if (callingResId == -1 || handUpResId == -1) {
            RtcLogTool.log("rtc manager have not sound resource!");
            return;
        }
        if (soundPool == null) {
            // maxStreams is 1, so at most one ring sounds at a time and a new play can cut off the
            // stream already sounding.
            soundPool = new SoundPool(1, 0, 0);
            // Loading runs on a one-thread executor so the caller's thread is not blocked; the
            // ring ids are assigned only when each load call returns.
            new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(), new NamedThreadFactory("rtc-load-sound")).submit(() -> {
                callingRingId = soundPool.load(context, callingResId, 1);
                hangUpRingId = soundPool.load(context, handUpResId, 1);
            });
            // The first call only builds the pool and starts loading. When the calling sample
            // finishes loading, its ring starts only if the call is still in ANSWER_ING or
            // CALL_ING; the hang-up sample plays nothing when it loads.
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                if (sampleId == callingRingId) {
                    RtcChatStatus rtcStatus = RtcManager.getInstance().getRtcStatus();
                    if (rtcStatus == RtcChatStatus.ANSWER_ING || rtcStatus == RtcChatStatus.CALL_ING) {
                        // By now soundPool is set, so this call takes the else branch and actually
                        // plays.
                        playCallingSound(context);
                    }
                }
            });
        } else {
            // Continue only for the calling ring with no calling stream, or the hang-up ring with
            // no hang-up stream. Example: calling ring looping as stream 5 and ringId equal to
            // callingRingId: the first clause is true because the stream is not -1, the second is
            // true because ringId differs from hangUpRingId, so it returns.
            if ((ringId != callingRingId || callingStreamId != -1) && (ringId != hangUpRingId || hangUpStreamId != -1)) {
                return;
            }
            if (ringId == callingRingId) {
                // Loop -1 repeats until paused; volume 0.1 on both channels, priority 1, normal
                // rate.
                callingStreamId = soundPool.play(ringId, (float) 0.1, (float) 0.1, 1, -1, 1);
            } else {
                // Loop 0 plays once; hangUpStreamId stays set after it ends, so further hang-up
                // plays return early until stopHangUpSound or releaseSound resets it to -1.
                hangUpStreamId = soundPool.play(ringId, (float) 0.1, (float) 0.1, 1, 0, 1);
            }
        }
    }

    /**
     * 释放rtc阿里云接口
     */
    private void releaseEngine() {
        // Leaves the channel before destroying, then nulls the field so the wrappers become no-ops
        // and initRtcEngine can build a new engine.
        if (mAliRtcEngine != null) {
            mAliRtcEngine.leaveChannel();
            mAliRtcEngine.destroy();
            mAliRtcEngine = null;
        }
    }

    /**
     * Pauses rather than stops the stream and frees its slot; any id other than callingStreamId
     * resets hangUpStreamId, so playSound can start that ring again.
     */
    private void stopSound(int streamId) {
        if (soundPool != null) {
            soundPool.pause(streamId);
            if (streamId == callingStreamId) {
                callingStreamId = -1;
            } else {
                hangUpStreamId = -1;
            }
        }
    }

    /**
     * Per-user call socket opened by connectRtcSocket.
     */
    private SocketHandler socketHandler;

    /**
     * 关闭音视频推拉流 socket，不影响全局0 socket
     */
    public void closeRtcSocket() {
        if (socketHandler != null) {
            // 1000 is the WebSocket normal-closure code; socketHandler stays assigned, so
            // connectRtcSocket on this manager will not open a new one.
            socketHandler.close(1000, null);
        }
    }

    /**
     * Separate from the call socket; closeRtcSocket and releaseAll leave it open.
     */
    private SocketHandler zeroSocket;//全局0 socket

    /**
     * 关闭全局0 socket
     */
    public void closeZeroSocket() {
        if (zeroSocket != null) {
            zeroSocket.close(1000, null);
            // Nulled so a later connectZeroSocket opens a fresh socket.
            zeroSocket = null;
        }
    }


    /**
     * RTC 推拉本地视频操作
     *
     * @param enablePublish true:启动推流，false:停止推流
     */
    public void configLocalCameraPublish(boolean enablePublish) {
        // Without an engine the request is dropped.
        if (mAliRtcEngine != null) {
            mAliRtcEngine.configLocalCameraPublish(enablePublish);
        }
    }

    /**
     * 连接rtc socket，pwd 同时作为 userId 使用
     *
     * @param username 用户名
     * @param pwd      密码
     */
    public void connectRtcSocket(String username, String pwd) {
        // pwd is passed as both the userId and the password.
        connectRtcSocket(username, pwd, pwd);
    }

    /**
     * 连接rtc socket
     *
     * @param username 用户名
     * @param userId   用户id，建立音视频推拉流socket时需要
     * @param pwd      密码
     */
    public void connectRtcSocket(String username, String userId, String pwd) {
        if (socketHandler == null) {
            // The URL is the socket base, username and userId joined by File.separator, which is
            // "/" on Android; for username "a" and userId "b" it is base/a/b.
            String url = RtcClientOverallSetting.getInstance().getSocketUrl() + File.separator + username + File.separator + userId;
            // The constructor takes username, pwd, userId in that order, unlike this method's
            // parameters.
            socketHandler = new OkWebSocket(username, pwd, userId);
            socketHandler.connect(url);
        }
    }

    /**
     * 连接全局0 socket
     */
    public void connectZeroSocket(String username, String pwd) {
        // A second call while a zero socket exists does nothing; the URL is base/0/username.
        if (zeroSocket == null) {
            zeroSocket = new ZeroWebSocket(username, pwd);
            String url = RtcClientOverallSetting.getInstance().getSocketUrl() + File.separator + "0" + File.separator + username;
            zeroSocket.connect(url);
        }
    }

    /**
     * 把阿里云的  {@link AliRtcRemoteUserInfo} 转换成 {@link ChatUser}
     */
    public ChatUser convertRemoteUserInfo(AliRtcRemoteUserInfo info) {
        // Yields a user with no camera surface and both stream flags false, reusing any existing
        // userMap entry for that id.
        return convertRemoteUserInfo(info, null, false, false);
    }

    /**
     * call socket 中 发送对应指令
     *
     * @param action 指令
     */
    public void sendRtcSocketAction(String action) {
        // Dropped when no call socket has been connected.
        if (socketHandler != null) {
            socketHandler.sendEvent(action);
        }
    }

    /**
     * 发送全局0 socket 中指令
     *
     * @param action 指令
     */
    public void sendZeroSocketAction(String action) {
        if (zeroSocket != null) {
            zeroSocket.sendEvent(action);
        }
    }

    /**
     * 初始化引擎
     */
    public void initRtcEngine(Context context) {
        // A later call with an engine present changes nothing, so the callbacks stay bound to the
        // context passed on the first call.
        if (mAliRtcEngine == null) {
            AliRtcEngine.setH5CompatibleMode(1);
            // The engine gets the application context, while the callbacks below capture the given
            // context for building remote views.
            mAliRtcEngine = AliRtcEngine.getInstance(context.getApplicationContext());
            mAliRtcEngine.enableSpeakerphone(true);
            // Auto publish and subscribe are both on, so remote tracks are subscribed without an
            // explicit call and arrive through onSubscribeResult.
            mAliRtcEngine.setAutoPublishSubscribe(true, true);

            mAliRtcEngine.setRtcEngineEventListener(new AliRtcEngineEventListener() {

                @Override
                public void onJoinChannelResult(int result) {
                    super.onJoinChannelResult(result);
                    // 0 means success; only then does the ticker start, first firing after one
                    // second and then every second.
                    if (result == 0) {
                        //加入成功，则开启计时
                        callingExecutor.scheduleAtFixedRate(getCallingRunnable(), 1, 1, TimeUnit.SECONDS);
                    }
                    if (engineEventListener != null) {
                        // The listener gets a boolean, so the error code itself is not passed on.
                        engineEventListener.onJoinChannelResult(result == 0);
                    }
                }

                @Override
                public void onOccurError(int error) {
                    super.onOccurError(error);
                    if (engineEventListener != null) {
                        engineEventListener.onError();
                    }
                }

                @Override
                public void onSubscribeResult(String uid, int result, AliRtcEngine.AliRtcVideoTrack track, AliRtcEngine.AliRtcAudioTrack audioTrack) {
                    super.onSubscribeResult(uid, result, track, audioTrack);
                    // Observable.just(1) only moves work onto the main thread; the value is
                    // ignored. updateRemoteDisplay builds surface views and writes userMap, which
                    // the other callbacks also change on that thread.
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> {
                                // The display is updated even when subscribing failed; user may be
                                // null when the engine or user map was released.
                                ChatUser user = updateRemoteDisplay(context, uid, audioTrack, track);
                                if (engineEventListener != null) {
                                    if (result == 0) {
                                        engineEventListener.onSubscribeResult(user);
                                    } else {
                                        engineEventListener.onError();
                                    }
                                }
                            });
                }

                @Override
                public void onUnsubscribeResult(int result, String uid) {
                    super.onUnsubscribeResult(result, uid);
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> {
                                // An unsubscribe is treated as both tracks gone, so the user keeps
                                // no camera surface and both stream flags become false.
                                ChatUser user = updateRemoteDisplay(context, uid, AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);
                                if (engineEventListener != null) {
                                    if (result == 0) {
                                        engineEventListener.onUnsubscribeResult(user);
                                    } else {
                                        engineEventListener.onError();
                                    }
                                }
                            });
                }

                @Override
                public void onNetworkQualityChanged(final String userId, AliRtcEngine.AliRtcNetworkQuality upQuality, AliRtcEngine.AliRtcNetworkQuality downQuality) {
                    super.onNetworkQualityChanged(userId, upQuality, downQuality);
                    // Up-link disconnection is reported each time it is seen, with no counting.
                    if (upQuality == AliRtcEngine.AliRtcNetworkQuality.Network_Disconnected) { //断网
                        if (engineEventListener != null) {
                            engineEventListener.onNetworkDisconnect(userId);
                        }
                    }
                    // Counts very bad down-link reports per user. Example: a user at 9 reaches 10,
                    // the count resets to 0, onNetworkBad fires and 0 is stored, so it fires on
                    // every tenth report; better quality never lowers the count.
                    if (downQuality == AliRtcEngine.AliRtcNetworkQuality.Network_VeryBad) { //差
                        // The map is created on the first very bad report.
                        if (networkBadCountMap == null) {
                            networkBadCountMap = new HashMap<>();
                        }
                        Integer count = networkBadCountMap.get(userId);
                        if (count == null) {
                            count = 0;
                        }
                        count++;
                        if (count == 10) { //累计10次差等级，通知状态
                            count = 0;
                            if (engineEventListener != null) {
                                engineEventListener.onNetworkBad(userId);
                            }
                        }
                        networkBadCountMap.put(userId, count);
                    }
                }

            });

            mAliRtcEngine.setRtcEngineNotify(new AliRtcEngineNotify() {

                @Override
                public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
                    super.onRemoteTrackAvailableNotify(uid, audioTrack, videoTrack);
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> {
                                // user is null when the engine or user map was released or the
                                // track matched no case, and is still passed to the listener.
                                ChatUser user = updateRemoteDisplay(context, uid, audioTrack, videoTrack);
                                if (user != null) {
                                    userMap.put(user.getUserId(), user);
                                }
                                if (engineNotifyListener != null) {
                                    engineNotifyListener.onRemoteUserTrackAvailable(user);
                                }
                            });
                }

                @Override
                public void onRemoteUserUnPublish(AliRtcEngine aliRtcEngine, String uid) {
                    super.onRemoteUserUnPublish(aliRtcEngine, uid);
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> {
                                // An unpublish clears both tracks, leaving no camera surface and
                                // both stream flags false.
                                ChatUser user = updateRemoteDisplay(context, uid, AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);
                                if (user != null) {
                                    userMap.put(user.getUserId(), user);
                                }
                                if (engineNotifyListener != null) {
                                    engineNotifyListener.onRemoteUserUnPublish(user);
                                }
                            });
                }

                @Override
                public void onRemoteUserOnLineNotify(String uid) {
                    super.onRemoteUserOnLineNotify(uid);
                    // Like the track callbacks, this one updates userMap on the main thread. The
                    // user is stored with no surface and both stream flags false.
                    AliRtcRemoteUserInfo info = mAliRtcEngine.getUserInfo(uid);
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> {
                                // userMap is null after releaseAll, so late callbacks stop here.
                                if (userMap == null) {
                                    return;
                                }
                                ChatUser user = convertRemoteUserInfo(info);
                                userMap.put(user.getUserId(), user);
                                if (engineNotifyListener != null) {
                                    engineNotifyListener.onRemoteUserOnLine(user);
                                }
                            });
                }

                @Override
                public void onRemoteUserOffLineNotify(String uid) {
                    super.onRemoteUserOffLineNotify(uid);
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> {
                                if (userMap != null) {
                                    // The listener is told even when userMap was already released.
                                    userMap.remove(uid);
                                }
                                if (engineNotifyListener != null) {
                                    engineNotifyListener.onRemoteUserOffLine(uid);
                                }
                            });
                }

                @Override
                public void onBye(int i) {
                    super.onBye(i);
                    // The bye code is ignored; unlike the presence callbacks, this reaches the
                    // listener on the engine's callback thread, not the main thread.
                    if (engineNotifyListener != null) {
                        engineNotifyListener.onEnd();
                    }
                }

                @Override
                public void onUserAudioMuted(String uid, boolean muted) {
                    super.onUserAudioMuted(uid, muted);
                    // Forwarded on the engine's thread without updating userMap.
                    if (engineNotifyListener != null) {
                        engineNotifyListener.onRemoteUserAudioMuted(uid, muted);
                    }
                }

                @Override
                public void onUserVideoMuted(String uid, boolean muted) {
                    super.onUserVideoMuted(uid, muted);
                    if (engineNotifyListener != null) {
                        engineNotifyListener.onRemoteUserVideoMuted(uid, muted);
                    }
                }
            });
        }
    }

    /**
     * 开始音视频聊天后的计时线程池
     */
    public ScheduledThreadPoolExecutor callingExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("rtc-calling-time"));
    /**
     * 开始音视频聊天后的用时
     */
    private int callingTime;

    /**
     * 获取当前在线时长
     */
    public int getCallingTime() {
        // Seconds counted by the ticker since a successful join; releaseAll resets it to 0.
        return callingTime;
    }

    /**
     * Invoked from the rtc-calling-time thread, not the main thread.
     */
    private RtcCallingTimeListener callingTimeListener;

    /**
     * 获取每秒执行接口回调的线程
     */
    public Runnable getCallingRunnable() {
        // Each run adds one second and reports the new total; after three runs the listener
        // receives 3.
        return () -> {
            callingTime++;
            if (callingTimeListener != null) {
                callingTimeListener.onCalling(callingTime);
            }
        };
    }

    /**
     * 获取主屏幕的用户数据对象
     */
    public ChatUser getMainScreenUserData() {
        // Starts as an empty ChatUser and is null after releaseAll.
        return mainScreenUserData;
    }

    /**
     * RTC 当前的状态判断
     *
     * @return {@link RtcChatStatus}
     */
    public RtcChatStatus getRtcStatus() {
        return callStatus;
    }

    /**
     * 从用户集合中，获取用户基本信息及流的信息
     */
    public LinkedHashMap<String, ChatUser> getUserMap() {
        // Returns the live map the callbacks mutate; it is null after releaseAll.
        return userMap;
    }

    /**
     * 获取 rtc 设置的视频窗口数据属性
     */
    public AliRtcEngine.AliVideoCanvas getVideoCanvas() {
        // Null until startPreview or setVideoCanvas sets it.
        return mMainVideoCanvas;
    }

    /**
     * 是否为前置摄像头
     */
    public boolean isAheadCamera() {
        return isAheadCamera;
    }

    /**
     * 判断麦克风是否静音
     *
     * @return 是否静音
     */
    public boolean isAudioMute() {
        return isAudioMute;
    }

    /**
     * 判断是否关闭了视频（本地摄像头）
     *
     * @return 是否关闭了摄像头（true 关闭，false 打开）
     */
    public boolean isVideoMute() {
        return isVideoMute;
    }

    /**
     * 加入房间聊天
     *
     * @param authInfo aliyun 提供的 AliRtcAuthInfo 秘钥信息
     * @param userName 加入房间的 name 名称
     */
    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        if (mAliRtcEngine != null) {
            // Without an engine nothing happens and no join result will follow; otherwise the
            // outcome arrives through onJoinChannelResult.
            mAliRtcEngine.joinChannel(authInfo, userName);
        }
    }

    /**
     * 关闭和打开摄像机视频
     *
     * @param mute  是否摄像机黑屏
     * @param track {@link com.alivc.rtc.AliRtcEngine.AliRtcVideoTrack}
     */
    public void muteLocalCamera(boolean mute, AliRtcEngine.AliRtcVideoTrack track) {
        // The flag changes before the engine check, so it records the request even with no engine.
        isVideoMute = mute;
        if (mAliRtcEngine != null) {
            mAliRtcEngine.muteLocalCamera(mute, track);
        }
    }

    /**
     * 麦克风静音设置
     *
     * @param mute 是否静音
     */
    public void muteLocalMic(boolean mute) {
        isAudioMute = mute;
        if (mAliRtcEngine != null) {
            mAliRtcEngine.muteLocalMic(mute);
        }
    }

    /**
     * 开始通话的铃音
     */
    public void playCallingSound(Context context) {
        // On the first call this only builds the pool and starts loading; the ring then begins
        // from the load listener if the call is still ringing.
        playSound(context, callingRingId);
    }

    /**
     * 对方挂断的铃音
     */
    public void playHangUpSound(Context context) {
        // On the first call this only builds the pool and starts loading; the hang-up ring does
        // not play then.
        playSound(context, hangUpRingId);
    }

    /**
     * 向集合用户中添加对象
     */
    public void putUser(ChatUser user) {
        // Overwrites any entry with the same id; in a LinkedHashMap an overwrite keeps the entry's
        // original position.
        userMap.put(user.getUserId(), user);
    }

    /**
     * 释放
     */
    public void releaseAll() {
        // Status goes idle first, then the call socket closes, the engine leaves and is destroyed
        // and the sounds are unloaded before the remaining state is reset.
        callStatus = RtcChatStatus.CHAT_IDLE;
        closeRtcSocket();
        releaseEngine();
        releaseSound();
        isAudioMute = false;
        isVideoMute = false;
        isAheadCamera = true;

        // Nulled rather than cleared; the engine callbacks and updateRemoteDisplay check for null.
        userMap = null;
        mainScreenUserData = null;
        // shutdown lets no further ticks be scheduled; the field is then nulled.
        if (callingExecutor != null && !callingExecutor.isShutdown()) {
            callingExecutor.shutdown();
        }
        callingExecutor = null;
        callingTime = 0;
        callingTimeListener = null;
        // The next getInstance builds a new manager; callers still holding this object keep a
        // released manager.
        INSTANCE = null;
    }

    /**
     * 释放铃音
     */
    public void releaseSound() {
        // Resource ids are reset too, so setSoundResource must be called again before playSound
        // will do anything.
        if (soundPool != null) {
            callingResId = -1;
            handUpResId = -1;
            callingStreamId = -1;
            hangUpStreamId = -1;
            // Pauses every active stream before the samples are unloaded and the pool released.
            soundPool.autoPause();
            soundPool.unload(callingRingId);
            soundPool.unload(hangUpRingId);
            soundPool.release();
            soundPool = null;
        }
    }

    public void setCallingTimeListener(RtcCallingTimeListener callingTimeListener) {
        this.callingTimeListener = callingTimeListener;
    }

    /**
     * Starts as an empty user until setMainScreenUserData replaces it.
     */
    private ChatUser mainScreenUserData = new ChatUser();

    public void setMainScreenUserData(ChatUser mainScreenUserData) {
        this.mainScreenUserData = mainScreenUserData;
    }

    /**
     * 引擎相关回调
     */
    public void setRtcEngineEventListener(RtcEngineEventListener eventListener) {
        this.engineEventListener = eventListener;
    }

    /**
     * 引擎相关通知
     *
     * @param engineNotifyListener
     */
    public void setRtcEngineNotifyListener(RtcEngineNotifyListener engineNotifyListener) {
        this.engineNotifyListener = engineNotifyListener;
    }

    /**
     * 设置 rtc socket 监听
     *
     * @param listener see {@link com.ixbero.rtc.net.socket.SocketEventListener}
     */
    public void setRtcSocketEventListener(SocketEventListener listener) {
        // If the call socket is not yet connected the listener is dropped, so call this after
        // connectRtcSocket.
        if (socketHandler != null) {
            socketHandler.registerSocketCallback(listener);
        }
    }

    /**
     * 设置 RTC 状态。
     */
    public void setRtcStatus(RtcChatStatus status) {
        // The load-complete listener reads this to decide whether the calling ring should start.
        this.callStatus = status;
    }

    /**
     * 设置声音资源
     *
     * @param soundResources 0 通话铃音声音资源  1 对方挂断音音声音资源
     */
    public void setSoundResource(int[] soundResources) {
        // Null or empty input throws; index 0 is the calling ring and index 1 the hang-up ring.
        if (soundResources == null || soundResources.length < 1) {
            throw new NullPointerException("soundResources must not be null or less than 1");
        }
        setSoundResource(soundResources[0], soundResources[1]);
    }

    /**
     * 设置声音资源
     *
     * @param callingLinkRes      通话铃声
     * @param handUpDisconnectRes 挂断铃声
     */
    public void setSoundResource(int callingLinkRes, int handUpDisconnectRes) {
        // Only stores the ids; they are loaded when playSound first builds the pool, and changing
        // them after the pool exists does not reload the samples.
        this.callingResId = callingLinkRes;
        this.handUpResId = handUpDisconnectRes;
    }

    private AliRtcEngine.AliVideoCanvas mMainVideoCanvas;

    /**
     * Replacing the canvas changes which view later startPreview calls bind and return.
     */
    public void setVideoCanvas(AliRtcEngine.AliVideoCanvas videoCanvas) {
        this.mMainVideoCanvas = videoCanvas;
    }

    /**
     * 设置 zero socket 监听
     *
     * @param listener see {@link com.ixbero.rtc.net.socket.SocketEventListener}
     */
    public void setZeroSocketEventListener(SocketEventListener listener) {
        if (zeroSocket != null) {
            zeroSocket.registerSocketCallback(listener);
        }
    }

    /**
     * 开启本地预览，返回预览视图
     */
    public SophonSurfaceView startPreview(Context context) {
        // The first call builds the preview view, binds it to the camera track and starts preview,
        // catching any exception. Later calls bind the same view when an engine exists, restart
        // preview and return that view.
        if (mMainVideoCanvas == null) {
            // Built with the caller's context and kept in mMainVideoCanvas for reuse by later
            // calls.
            final SophonSurfaceView mMainPreviewView = new SophonSurfaceView(context);
            mMainPreviewView.setListener(new SophonSurfaceView.SophonSurfaceChange() {
                @Override
                public void onsurfaceCreated(SurfaceHolder holder, int format, int width, SophonViewStatus status) {
                    // Makes the surface translucent once it exists.
                    mMainPreviewView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
                }

                @Override
                public void onSurfaceChange(SurfaceHolder holder, int format, int width, SophonViewStatus status) {

                }

                @Override
                public void onSurfaceDestroyed(SurfaceHolder holder, SophonViewStatus status) {

                }
            });
            // Keeps the surface behind the window and not as a media overlay above other surface
            // views.
            mMainPreviewView.setZOrderOnTop(false);
            mMainPreviewView.setZOrderMediaOverlay(false);
            mMainVideoCanvas = new AliRtcEngine.AliVideoCanvas();
            mMainVideoCanvas.view = mMainPreviewView;

            // With no engine the canvas is still stored and its view returned, unbound; a later
            // call with an engine binds it through the else branch.
            if (mAliRtcEngine != null) {
                mAliRtcEngine.setLocalViewConfig(mMainVideoCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                try {
                    mAliRtcEngine.startPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (mAliRtcEngine != null) {
            mAliRtcEngine.setLocalViewConfig(mMainVideoCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            // Unlike the first-call path, an exception from startPreview here is not caught.
            mAliRtcEngine.startPreview();
        }
        return mMainVideoCanvas.view;
    }

    /**
     * 停止通话的铃音
     */
    public void stopCallingSound() {
        // Passes -1 when no calling stream is playing.
        stopSound(callingStreamId);
    }

    /**
     * 停止挂断的铃音
     */
    public void stopHangUpSound() {
        // Passes -1 when no hang-up stream is playing.
        stopSound(hangUpStreamId);
    }

    /**
     * 停止预览数据的功能
     */
    public void stopPreview() {
        if (mAliRtcEngine != null) {
            mAliRtcEngine.stopPreview();
        }
    }

    /**
     * 切换摄像头，改变当前状态
     */
    public void switchCamera() {
        // Toggled before the engine check, so the flag flips even with no engine.
        isAheadCamera = !isAheadCamera;
        if (mAliRtcEngine != null) {
            mAliRtcEngine.switchCamera();
        }
    }

    /**
     * 更新已订阅的用户状态
     */
    public ChatUser updateRemoteDisplay(Context context, String userId, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
        // Returns null when the engine or user map has been released, when the engine has no info
        // for this user, or when the video track value matches none below.
        if (mAliRtcEngine == null || userMap == null) {
            return null;
        }
        // The engine's record of the user, which holds any canvases already set for them.
        AliRtcRemoteUserInfo remoteUserInfo = mAliRtcEngine.getUserInfo(userId);
        if (remoteUserInfo == null) {
            return null;
        }
        AliRtcEngine.AliVideoCanvas cameraCanvas = null;
        AliRtcEngine.AliVideoCanvas remoteUserInfoCameraCanvas = remoteUserInfo.getCameraCanvas();
        AliRtcEngine.AliVideoCanvas remoteUserInfoScreenCanvas = remoteUserInfo.getScreenCanvas();

        // No video leaves cameraCanvas null, so the user ends up with no camera surface.
        if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo) {
            // 无视频流，不设置画布
        } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
            // Reuses the canvas already held for this user, so the same view is bound again.
            cameraCanvas = createCanvasIfNull(context, remoteUserInfoCameraCanvas);
            mAliRtcEngine.setRemoteViewConfig(cameraCanvas, userId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);

        } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen) {
            // The screen canvas is bound for rendering but is not stored in the ChatUser; only the
            // camera view is.
            AliRtcEngine.AliVideoCanvas screenCanvas = createCanvasIfNull(context, remoteUserInfoScreenCanvas);
            mAliRtcEngine.setRemoteViewConfig(screenCanvas, userId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);

        } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth) {
            cameraCanvas = createCanvasIfNull(context, remoteUserInfoCameraCanvas);
            mAliRtcEngine.setRemoteViewConfig(cameraCanvas, userId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);

            AliRtcEngine.AliVideoCanvas screenCanvas = createCanvasIfNull(context, remoteUserInfoScreenCanvas);
            mAliRtcEngine.setRemoteViewConfig(screenCanvas, userId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);
        } else {
            return null;
        }


        // Audio counts as open unless the track is AudioTrackNo, and video unless it is
        // VideoTrackNo. Example: a screen-only track gives a video flag of true with a null camera
        // surface.
        ChatUser user = convertRemoteUserInfo(remoteUserInfo, cameraCanvas,
                audioTrack != AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo,
                videoTrack != AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);

        // Stored under the engine's user id, replacing any earlier entry.
        userMap.put(user.getUserId(), user);
        return user;
    }

    /**
     * Reuses the ChatUser already in userMap for this id and mutates it in place, so any holder of
     * that object sees the new values; the camera surface is always reassigned, to null when no
     * canvas is given.
     */
    private ChatUser convertRemoteUserInfo(AliRtcRemoteUserInfo remoteUserInfo, AliRtcEngine.AliVideoCanvas canvas, boolean isOpenVoice, boolean isOpenVideo) {
        String userID = remoteUserInfo.getUserID();
        ChatUser user = null;
        if (userMap.containsKey(userID)) {
            user = userMap.get(userID);
        }
        if (user == null) {
            user = new ChatUser();
        }
        user.setUserId(userID);
        user.setUserName(remoteUserInfo.getDisplayName());
        user.setOpenVoiceStream(isOpenVoice);
        user.setOpenVideoStream(isOpenVideo);
        user.setCameraSurface(canvas != null ? canvas.view : null);
        return user;
    }

}
