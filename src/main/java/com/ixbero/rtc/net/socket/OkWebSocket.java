/*
 * Maintains one OkHttp WebSocket for a room, parsing each received text frame into a ReceiveEvent
 * for the registered SocketEventListener and serialising outgoing event names as SendEvent JSON.
 * connect stores the URL and opens the socket. The listener's onOpen resets the retry strategy and
 * starts its heartbeat, while onFailure hands the same URL back to the strategy for a delayed
 * reconnect and stops the heartbeat. roomId, hostId and userId are kept only to fill the payload
 * of the CONNECTION_TIMEOUT event.
 */
package com.ixbero.rtc.net.socket;

import android.text.TextUtils;

import com.ixbero.rtc.net.OkHttpClientProvide;
import com.ixbero.rtc.net.socket.message.ReceiveData;
import com.ixbero.rtc.net.socket.message.ReceiveEvent;
import com.ixbero.rtc.net.socket.message.SendEvent;
import com.ixbero.rtc.util.RtcLogTool;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * okhttp socket连接
 */
public class OkWebSocket implements SocketHandler {

    private WebSocket webSocket;

    private OkHttpClient okHttpClient;

    public Gson gson;

    public SocketEventListener socketEventListener;

    private String roomId, hostId, userId;

    public String socketUrl;

    public WsRetryStrategy socketConnectRetry;

    /**
     * True from the first failure until the next successful open, so onConnectRetry fires once per
     * run of failures rather than once for each retried attempt.
     */
    boolean hasRetried;

    /**
     * Each instance owns a fresh SocketConnectRetry, so its retry count and heartbeat timer belong
     * to this socket alone; the HTTP client comes from the shared provider.
     */
    public OkWebSocket(String roomId, String hostId, String userId) {
        this.roomId = roomId;
        this.hostId = hostId;
        this.userId = userId;
        okHttpClient = OkHttpClientProvide.getInstance().getOkHttpClient();
        socketConnectRetry = new SocketConnectRetry();
        gson = new Gson();
    }

    @Override
    public void close(int code, String reason) {
        // The listener is told of the close even when no socket was ever opened, and it receives
        // the code passed in here, not one reported by the server.
        if (webSocket != null) {
            webSocket.close(code, reason);
        }
        if (socketEventListener != null) {
            socketEventListener.onClose(code);
        }
    }

    @Override
    public void connect(String url) {
        // Saved so the failure handler can reconnect to the same address.
        socketUrl = url;
        // Any earlier socket is cancelled first, so the webSocket field and sendEvent always refer
        // to the newest connection.
        if (webSocket != null) {
            webSocket.cancel();
        }
        Request request = new Request.Builder().url(url).build();
        webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);

                // Opening clears the flag so the next failure notifies the listener again.
                hasRetried = false;

                if (socketConnectRetry != null) {
                    //连接成功，重置重连策略
                    socketConnectRetry.reset();
                    //进行心跳检测
                    socketConnectRetry.startHeartbeat(OkWebSocket.this);
                }

                RtcLogTool.log("call onOpen()");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // Empty frames are dropped before parsing; Gson would return null for them.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // This runs on OkHttp's socket reader thread, so the listener is called on that
                // thread too.
                ReceiveEvent res = gson.fromJson(text, ReceiveEvent.class);
                if (socketEventListener != null) {
                    socketEventListener.onReceiveEvent(res);
                }

                RtcLogTool.log("call onMessage() message:" + text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);

                RtcLogTool.log("call onClosing()");
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);

                // A normal close only stops the heartbeat; no reconnect is scheduled here.
                if (socketConnectRetry != null) {
                    //关闭心跳
                    socketConnectRetry.closeHeartbeat();
                }

                RtcLogTool.log("call onClosed()");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                if (socketConnectRetry != null) {
                    if (hasRetried == false && socketEventListener != null) {
                        socketEventListener.onConnectRetry();
                    }

                    // Order on failure: notify the listener once, schedule a reconnect to
                    // socketUrl, then stop the heartbeat so no SESSION_KEEPING is sent while the
                    // link is down; a successful reconnect restarts it in onOpen.
                    hasRetried = true;
                    socketConnectRetry.retry(OkWebSocket.this, socketUrl);

                    //重连中，关闭心跳
                    socketConnectRetry.closeHeartbeat();
                }

                RtcLogTool.log("call onFailure()");
            }
        });
    }

    @Override
    public void registerSocketCallback(SocketEventListener listener) {
        this.socketEventListener = listener;
    }

    @Override
    public void sendEvent(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        SendEvent event = new SendEvent();
        event.setEvent(name);

        // Only the timeout event carries data: the userId field is set to hostId, and userIds is a
        // one-element list holding this user's id. Every other name is sent with the event field
        // alone.
        if ("CONNECTION_TIMEOUT".equals(name)) {
            ReceiveData data = new ReceiveData();
            data.setRoomId(roomId);
            data.setUserId(hostId);
            List<String> userIds = new ArrayList<>();
            userIds.add(userId);
            data.setUserIds(userIds);
            event.setData(data);
        }

        String jsonText = gson.toJson(event);
        RtcLogTool.log(jsonText);

        // Before the first connect, webSocket is null and the event is logged but not sent.
        if (webSocket != null && !TextUtils.isEmpty(jsonText)) {
            webSocket.send(jsonText);
        }
    }


}
