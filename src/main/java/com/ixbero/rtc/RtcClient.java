/*
 * Builds and launches audio/video chat sessions. The static answer, call and callWeb factories
 * return builders. A builder validates its fields, writes host, tenant, token and header values
 * into the shared RtcClientOverallSetting singleton, packs the rest into an RtcParam and wraps it
 * in an RtcClient. Calling rtc() on that client checks network access and the chat status shared
 * through RtcManager before any page opens. Calls open a chat activity at once; answers first pass
 * an optional caller-supplied gate, then ask RoomExecute for the room and open a page only when it
 * exists.
 */
package com.ixbero.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixbero.rtc.activity.VideoChatMultiActivity;
import com.ixbero.rtc.activity.VideoChatSingleActivity;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcClientOverallSetting;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.room.RoomDataCallback;
import com.ixbero.rtc.net.room.RoomExecute;
import com.ixbero.rtc.util.NullObjectCheck;
import com.ixbero.rtc.util.RoomIdGenerator;
import com.ixbero.rtc.util.RtcLogTool;
import com.ixbero.rtc.util.RtcUtil;

import java.util.HashMap;

/**
 * RTC聊天客户端
 */
public class RtcClient {

    /**
     * 默认拨打超时时间 3分钟
     */
    public static long timeOut = 3 * 60 * 1000;
    /**
     * Used for the network check, the no-network toast, and as the context passed to every chat
     * activity launcher.
     */
    public Context context;
    /**
     * Read only on the answer path, where it picks the page opened once the room exists: true
     * opens the single-chat answer page, false the multi-chat page; clients from CallBuilder
     * always leave it false.
     */
    public boolean isSingleCall;

    /**
     * Time the call was placed, in epoch milliseconds; only canAnswer reads it, so a value left at
     * 0 makes the elapsed time far exceed the default 180000 ms and the answer is refused as timed
     * out.
     */
    private long callTime;

    /**
     * Optional gate and error hook for answering: when set, its canAnswer() must return true
     * before the local checks run, and roomError() is invoked if the room query fails; null skips
     * both.
     */
    public RtcAnswerBeforeCallback answerBeforeCallback;

    /**
     * isCall on these parameters decides whether rtc() takes the call branch or the answer branch.
     */
    public RtcParam rtcParam;

    /**
     * Caller-side constructor used by CallBuilder: not single-call, callTime 0 and no callback,
     * none of which the call branch reads.
     */
    public RtcClient(Context context, RtcParam rtcParam) {
        this(context, rtcParam, false, 0L, null);
    }

    /**
     * Full constructor used by AnswerBuilder; the values are stored as given, without checks.
     */
    public RtcClient(Context context,
                     RtcParam rtcParam,
                     boolean isSingleCall,
                     long callTime,
                     RtcAnswerBeforeCallback answerBeforeCallback) {
        this.context = context;
        this.rtcParam = rtcParam;
        this.isSingleCall = isSingleCall;
        this.callTime = callTime;
        this.answerBeforeCallback = answerBeforeCallback;
    }

    /**
     * 接听视频聊天
     *
     * @param context context
     * @return AnswerBuilder
     */
    public static AnswerBuilder answer(Context context) {
        // Each call returns a fresh builder; builders share nothing except the global settings
        // they write at build time.
        return new AnswerBuilder(context);
    }

    /**
     * 拨打视频聊天
     *
     * @param context context
     * @return CallBuilder
     */
    public static CallBuilder call(Context context) {
        // Plain call builder with isCallWeb false, so build() checks callId, callCid and callName
        // and derives a room id.
        return new CallBuilder(context);
    }

    /**
     * 判断通话是否超时
     *
     * @param callTime 通话开始时拨打时间
     * @return true 超时 false 未超时
     */
    public static boolean callTimeOut(long callTime) {
        // Elapsed time is compared strictly against the shared static timeOut, e.g. with the
        // default 180000 ms a call placed 200000 ms ago gives 200000 > 180000 and counts as timed
        // out, while exactly 180000 ms does not.
        return System.currentTimeMillis() - callTime > timeOut;
    }

    /**
     * 邀请H5视频通话
     *
     * @return CallBuilder
     */
    public static CallBuilder callWeb(Context context) {
        // Web-invite builder: isCallWeb true makes build() skip callId, callCid and the room id,
        // and makes rtc() open the multi-chat page.
        return new CallBuilder(context, true);
    }


    /**
     * 当前是否可以接听
     *
     * @param rtcParam RtcParam
     * @return true 可以接听 false 不可以接听
     */
    private boolean canAnswer(RtcParam rtcParam) {
        // All five conditions must hold: parameters present, non-empty user and room ids, idle
        // shared status, and a call no older than timeOut; an empty string fails the same way as
        // null.
        return rtcParam != null
                && !TextUtils.isEmpty(rtcParam.getUserId())
                && !TextUtils.isEmpty(rtcParam.getRoomId())
                && getCallState() == RtcChatStatus.CHAT_IDLE
                && !callTimeOut(callTime);
    }

    /**
     * 是否可以拨打
     *
     * @param rtcParam RtcParam
     * @return true 可以拨打, false 不能拨打
     */
    private boolean canCall(RtcParam rtcParam) {
        // Unlike canAnswer, neither a room id nor the timeout is checked; web invites built by
        // CallBuilder carry no room id, so requiring one would block them.
        return rtcParam != null
                && !TextUtils.isEmpty(rtcParam.getUserId())
                && getCallState() == RtcChatStatus.CHAT_IDLE;
    }

    /**
     * 获取当前的音视频聊天状态
     *
     * @return RtcChatStatus
     */
    public static RtcChatStatus getCallState() {
        // The status lives in the RtcManager singleton, so every client sees the same value.
        return RtcManager.getInstance().getRtcStatus();
    }

    /**
     * 设置拨打超时时间
     *
     * @param timeOut 时间 单位毫秒
     */
    public static void setTimeOut(long timeOut) {
        // Changes the static value, so every later timeout check in every client uses it,
        // including clients already built.
        RtcClient.timeOut = timeOut;
    }

    /**
     * Entry point after build(): routes to the call or the answer flow by rtcParam.isCall(). A
     * failed condition only logs a line, or shows a toast when offline, and opens nothing.
     */
    public void rtc() {
        // Null parameters return before any logging or network check.
        if (rtcParam == null) {
            return;
        }
        RtcLogTool.log("开始跳转接听/拨打页面");
        // The network check comes first, so neither flow opens a page or queries a room while
        // offline.
        if (!RtcUtil.hasInternet(context)) {
            Toast.makeText(context, R.string.rtc_string_no_net, Toast.LENGTH_SHORT).show();
            return;
        }
        if (rtcParam.isCall()) {
            if (canCall(rtcParam)) {
                RtcLogTool.log("进入拨打页面");
                // Web invites open the multi-chat page even though they are calls; other calls
                // open the single-call page on the caller side.
                if (rtcParam.isCallWeb()) {
                    VideoChatMultiActivity.launchSelf(NullObjectCheck.requestObjectNotNull(context, "context"),
                            NullObjectCheck.requestObjectNotNull(rtcParam, "rtcParam"));
                } else {
                    VideoChatSingleActivity.launchCall(NullObjectCheck.requestObjectNotNull(context, "context"),
                            NullObjectCheck.requestObjectNotNull(rtcParam, "rtcParam"));
                }
            } else {
                RtcLogTool.log("条件不足，无法进入拨打页面");
            }
        } else {
            // With a callback present, its canAnswer() must approve before answer() runs its own
            // checks; without one, answer() runs directly.
            if (answerBeforeCallback != null) {
                if (answerBeforeCallback.canAnswer()) {
                    RtcLogTool.log("外部条件满足，进入接听页面");
                    answer();
                } else {
                    RtcLogTool.log("外部条件不足，无法进入接听页面");
                }
            } else {
                answer();
            }
        }
    }

    /**
     * Runs the local checks, then asks RoomExecute for the room's data; a page opens only from
     * onRoomExist, so a room that fails the query never shows a chat screen.
     */
    private void answer() {
        if (canAnswer(rtcParam)) {
            RtcLogTool.log("进入接听页面");
            new RoomExecute(rtcParam.getRoomId(),
                    rtcParam.getUserId(), isSingleCall)
                    .getRoomData(new RoomDataCallback() {
                        @Override
                        public void onRoomExist() {
                            // isSingleCall comes from AnswerBuilder and picks the one-to-one
                            // answer page over the multi-chat page.
                            if (isSingleCall) {

                                VideoChatSingleActivity.launchAnswer(
                                        NullObjectCheck.requestObjectNotNull(context, "context"),
                                        NullObjectCheck.requestObjectNotNull(rtcParam, "rtcParam")
                                );
                            } else {
                                VideoChatMultiActivity.launchSelf(
                                        NullObjectCheck.requestObjectNotNull(context, "context"),
                                        NullObjectCheck.requestObjectNotNull(rtcParam, "rtcParam")
                                );
                            }
                        }

                        @Override
                        public void onRoomError(int errorCode) {
                            RtcLogTool.log("错误码：" + errorCode);
                            if (answerBeforeCallback != null) {
                                answerBeforeCallback.roomError();
                            }
                        }
                    });
        } else {
            RtcLogTool.log("条件不足，无法进入接听页面");
        }
    }

    /**
     * 音视频聊天接听客户端构建
     */
    public static class AnswerBuilder {

        private Context context;

        /**
         * 是否是单聊接听
         */
        private boolean isSingleCall;

        /**
         * 当前用户ID
         */
        private String userId;

        /**
         * 当前用户昵称
         */
        private String userName;

        /**
         * 当前用户头像
         */
        private String userHead;

        /**
         * 当前用户token
         */
        private String userToken;

        /**
         * 呼叫方ID
         */
        private String hostId;

        /**
         * 呼叫方昵称
         */
        private String hostName;

        /**
         * 呼叫方头像
         */
        private String hostHead;

        /**
         * 请求头参数
         */
        private HashMap<String, String> headerMap;

        /**
         * 房间id
         */
        private String roomId;

        /**
         * 房间名称
         */
        private String roomName;

        /**
         * Copied unchanged into RtcParam; build() does not check it.
         */
        private String reportId;

        /**
         * 租户id
         */
        private String tenantId;

        /**
         * 聊天类型 视频or语音
         */
        private int callType;

        /**
         * 语音视频 socket地址
         */
        private String socketHost;

        /**
         * 通用接口地址
         */
        private String commonHost;

        /**
         * 拨打时间，用于判断接听是否超时
         */
        private long callTime;

        /**
         * 接听前回调（是否可接听、房间接口错误回调）
         */
        private RtcAnswerBeforeCallback answerBeforeCallback;


        /**
         * Only the context is set here; every other field stays null, false or 0 until its setter
         * runs, and build() passes userId, hostId and roomId to NullObjectCheck.
         */
        public AnswerBuilder(Context context) {
            this.context = context;
        }

        public AnswerBuilder answerBeforeCallback(RtcAnswerBeforeCallback answerBeforeCallback) {
            this.answerBeforeCallback = answerBeforeCallback;
            return this;
        }

        /**
         * Packs the answer fields into a new RtcParam, writes hosts, tenant, token and headers
         * into the shared RtcClientOverallSetting, then wraps everything in a client through
         * build(RtcParam).
         */
        public RtcClient build() {

            RtcParam rtcParam = new RtcParam();
            // Only userId, hostId and roomId go through NullObjectCheck; name, head, token, room
            // name and report id may stay null.
            rtcParam.setUserId(NullObjectCheck.requestObjectNotNull(userId, "userId"));
            rtcParam.setUserName(userName);
            rtcParam.setUserHead(userHead);
            rtcParam.setUserToken(userToken);
            rtcParam.setCallId(NullObjectCheck.requestObjectNotNull(hostId, "hostId"));
            rtcParam.setCallName(hostName);
            rtcParam.setCallHead(hostHead);
            rtcParam.setRoomId(NullObjectCheck.requestObjectNotNull(roomId, "roomId"));
            rtcParam.setRoomName(roomName);
            rtcParam.setReportId(reportId);
            // A callType of 0, the unset default, becomes 2; this rewrites the builder's own field
            // too, so later reads of it see 2.
            if (callType == 0) {
                callType = 2;
            }
            rtcParam.setCallType(callType);
            RtcClientOverallSetting clientOverallSetting = RtcClientOverallSetting.getInstance();
            // An empty host keeps whatever the shared settings already hold, e.g. from an earlier
            // build, and the check that follows runs on that stored value rather than on this
            // builder's field.
            if (!TextUtils.isEmpty(socketHost)) {
                clientOverallSetting.setSocketHost(socketHost);
            }
            NullObjectCheck.requestObjectNotNull(clientOverallSetting.getSocketHost(), "socketHost");
            if (!TextUtils.isEmpty(commonHost)) {
                clientOverallSetting.setCommonHost(commonHost);
            }
            NullObjectCheck.requestObjectNotNull(clientOverallSetting.getCommonHost(), "commonHost");
            // Overwritten unconditionally, so a null tenant, token or header map here replaces
            // values from an earlier build; the tenant id goes only into the shared settings, not
            // into RtcParam.
            clientOverallSetting.setTenantId(tenantId);
            clientOverallSetting.setToken(userToken);
            clientOverallSetting.setHeaderMap(headerMap);
            return build(rtcParam);
        }

        /**
         * Epoch milliseconds of the call; left at 0, canAnswer reports a timeout.
         */
        public AnswerBuilder callTime(long callTime) {
            this.callTime = callTime;
            return this;
        }

        /**
         * 0 means unset; build() turns it into 2.
         */
        public AnswerBuilder callType(int callType) {
            this.callType = callType;
            return this;
        }

        public AnswerBuilder commonHost(String commonHost) {
            this.commonHost = commonHost;
            return this;
        }

        public AnswerBuilder headerMap(HashMap<String, String> headerMap) {
            this.headerMap = headerMap;
            return this;
        }

        public AnswerBuilder hostHead(String hostHead) {
            this.hostHead = hostHead;
            return this;
        }

        public AnswerBuilder hostId(String hostId) {
            this.hostId = hostId;
            return this;
        }

        public AnswerBuilder hostName(String hostName) {
            this.hostName = hostName;
            return this;
        }

        /**
         * True opens the single-call answer page once the room exists, false the multi-chat page.
         */
        public AnswerBuilder isSingleCall(boolean singleCall) {
            isSingleCall = singleCall;
            return this;
        }

        public AnswerBuilder reportId(String reportId) {
            this.reportId = reportId;
            return this;
        }

        public AnswerBuilder roomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public AnswerBuilder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public AnswerBuilder socketHost(String socketHost) {
            this.socketHost = socketHost;
            return this;
        }

        public AnswerBuilder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public AnswerBuilder userHead(String userHead) {
            this.userHead = userHead;
            return this;
        }

        public AnswerBuilder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public AnswerBuilder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public AnswerBuilder userToken(String userToken) {
            this.userToken = userToken;
            return this;
        }

        /**
         * Uses the full constructor, so isSingleCall, callTime and the callback reach the client;
         * unlike CallBuilder it does not set isCall, so a fresh RtcParam sends rtc() down the
         * answer branch.
         */
        public RtcClient build(RtcParam rtcParam) {
            return new RtcClient(
                    context,
                    rtcParam,
                    isSingleCall,
                    callTime,
                    answerBeforeCallback
            );
        }

    }

    /**
     * 音视频聊天拨打构造
     */
    public static class CallBuilder {

        /**
         * 是否邀请H5视频
         */
        private boolean isCallWeb;

        private Context context;
        /**
         * 当前用户ID
         */
        private String userId;

        /**
         * 当前用户客户端ID
         */
        private String userCid;

        /**
         * 当前用户昵称
         */
        private String userName;

        /**
         * 当前用户头像
         */
        private String userHead;

        /**
         * 被呼叫者ID
         */
        private String callId;

        /**
         * 被呼叫者客户端ID
         */
        private String callCid;

        /**
         * 被呼叫者昵称
         */
        private String callName;

        /**
         * 被呼叫者头像
         */
        private String callHead;

        /**
         * 聊天类型 视频or语音
         */
        private int callType;

        /**
         * 租户id
         */
        private String tenantId;

        /**
         * 当前用户token
         */
        private String userToken;

        /**
         * 音视频 socket地址
         */
        private String socketHost;

        /**
         * 通用接口地址
         */
        private String commonHost;

        /**
         * Not put into RtcParam; build() only forwards it to the shared settings, overwriting the
         * previous value even with null.
         */
        private String moduleCode;

        /**
         * 请求头参数
         */
        private HashMap<String, String> headerMap;

        /**
         * Delegates with isCallWeb false, the direct-call case.
         */
        public CallBuilder(Context context) {
            this(context, false);
        }

        public CallBuilder(Context context, boolean isCallWeb) {
            this.context = context;
            this.isCallWeb = isCallWeb;
        }

        public CallBuilder callCid(String callCid) {
            this.callCid = callCid;
            return this;
        }

        public CallBuilder callHead(String callHead) {
            this.callHead = callHead;
            return this;
        }

        public CallBuilder callId(String callId) {
            this.callId = callId;
            return this;
        }

        public CallBuilder callName(String callName) {
            this.callName = callName;
            return this;
        }

        public CallBuilder callType(int callType) {
            this.callType = callType;
            return this;
        }

        public CallBuilder commonHost(String commonHost) {
            this.commonHost = commonHost;
            return this;
        }

        /**
         * Returns the user id as set, possibly null.
         */
        public String getUserId() {
            return userId;
        }

        public CallBuilder headerMap(HashMap<String, String> headerMap) {
            this.headerMap = headerMap;
            return this;
        }

        public CallBuilder moduleCode(String moduleCode) {
            this.moduleCode = moduleCode;
            return this;
        }

        public CallBuilder socketHost(String socketHost) {
            this.socketHost = socketHost;
            return this;
        }

        public CallBuilder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public CallBuilder userCid(String userCid) {
            this.userCid = userCid;
            return this;
        }

        public CallBuilder userHead(String userHead) {
            this.userHead = userHead;
            return this;
        }

        public CallBuilder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public CallBuilder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public CallBuilder userToken(String userToken) {
            this.userToken = userToken;
            return this;
        }

        /**
         * Packs the caller fields into a new RtcParam. Web invites check only the user id, user
         * name and tenant. Direct calls also check the callee's id, client id and name, and get a
         * room id derived from callId and userId.
         */
        public RtcClient build() {
            RtcParam rtcParam = new RtcParam();
            rtcParam.setUserId(NullObjectCheck.requestObjectNotNull(userId, "userId"));
            rtcParam.setUserCid(userCid);
            rtcParam.setUserName(NullObjectCheck.requestObjectNotNull(userName, "userName"));
            rtcParam.setUserHead(userHead);
            rtcParam.setUserToken(userToken);
            rtcParam.setCallHead(callHead);
            rtcParam.setCallWeb(isCallWeb);
            // Same defaulting as in AnswerBuilder: 0 becomes 2, also in the builder's own field.
            if (callType == 0) {
                callType = 2;
            }
            rtcParam.setCallType(callType);
            // Web invites leave callId, callCid and roomId null and store callName unchecked.
            if (isCallWeb) {
                rtcParam.setCallName(callName);
            } else {
                rtcParam.setCallId(NullObjectCheck.requestObjectNotNull(callId, "callId"));
                rtcParam.setCallCid(NullObjectCheck.requestObjectNotNull(callCid, "callUserClientId"));
                rtcParam.setCallName(NullObjectCheck.requestObjectNotNull(callName, "callName"));
                // RoomIdGenerator derives the room id from callId and userId, both already passed
                // through the checks above.
                rtcParam.setRoomId(RoomIdGenerator.getInstance().generate(callId, userId));
            }
            // Unlike AnswerBuilder, the tenant id is checked and stored in RtcParam as well as in
            // the shared settings.
            rtcParam.setTenantId(NullObjectCheck.requestObjectNotNull(tenantId, "tenantId"));
            RtcClientOverallSetting clientOverallSetting = RtcClientOverallSetting.getInstance();
            // As in AnswerBuilder, an empty host falls back to the value the shared settings
            // already hold.
            if (!TextUtils.isEmpty(socketHost)) {
                clientOverallSetting.setSocketHost(socketHost);
            }
            NullObjectCheck.requestObjectNotNull(clientOverallSetting.getSocketHost(), "socketHost");
            if (!TextUtils.isEmpty(commonHost)) {
                clientOverallSetting.setCommonHost(commonHost);
            }
            NullObjectCheck.requestObjectNotNull(clientOverallSetting.getCommonHost(), "commonHost");
            // Overwritten unconditionally, nulls included, replacing whatever an earlier build
            // stored.
            clientOverallSetting.setTenantId(tenantId);
            clientOverallSetting.setToken(userToken);
            clientOverallSetting.setModuleCode(moduleCode);
            clientOverallSetting.setHeaderMap(headerMap);
            return build(rtcParam);
        }

        /**
         * build
         *
         * @return RtcClient
         */
        public RtcClient build(RtcParam rtcParam) {
            // Marks the parameters as the caller side so rtc() takes the call branch; the
            // two-argument constructor leaves callTime 0, which the call branch never reads.
            rtcParam.setCall(true);
            return new RtcClient(context, rtcParam);
        }

    }

}
