/*
 * Keeps a single OkHttp WebSocket for a user and tenant on the room-0 channel. Each text frame is
 * parsed into a ReceiveEvent for the registered SocketEventListener, and outgoing event names are
 * serialised as SendEvent JSON. Unlike OkWebSocket, it has no retry strategy or heartbeat: the
 * open, closing, closed and failure callbacks only log, so a dropped connection stays down until
 * connect is called again. tenantId and userId are used only in the CLIENT_HANG_UP payload.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * okhttp socket连接 0房间
 */
public class ZeroWebSocket implements SocketHandler {

    private WebSocket webSocket;

    private OkHttpClient okHttpClient;

    public Gson gson;

    public SocketEventListener socketEventListener;

    /**
     * Fixed at construction; they fill the hang-up payload.
     */
    private String userId,tenantId;

    public ZeroWebSocket(String userId, String tenantId) {
        this.userId = userId;
        this.tenantId = tenantId;
        okHttpClient = OkHttpClientProvide.getInstance().getOkHttpClient();
        gson = new Gson();
    }

    @Override
    public void close(int code, String reason) {
        // The listener gets onClose with the caller's code even if no socket exists yet.
        if (webSocket != null) {
            webSocket.close(code, reason);
        }
        if (socketEventListener != null) {
            socketEventListener.onClose(code);
        }
    }

    @Override
    public void connect(String url) {
        // Cancelling the previous socket keeps a single live connection per instance; unlike
        // OkWebSocket, the URL is not stored for later reuse.
        if (webSocket != null) {
            webSocket.cancel();
        }

        Request request = new Request.Builder().url(url).build();
        webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
                super.onOpen(webSocket, response);
                RtcLogTool.log("0号房间-onOpen");
            }

            @Override
            public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
                super.onMessage(webSocket, text);
                // Empty frames are skipped, since Gson would give a null event for them.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // This runs on OkHttp's socket reader thread, so the listener is called on that
                // thread as well.
                ReceiveEvent res = gson.fromJson(text, ReceiveEvent.class);
                if (socketEventListener != null) {
                    socketEventListener.onReceiveEvent(res);
                }

                RtcLogTool.log("0号房间-onMessage："+text);
            }

            @Override
            public void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                super.onClosing(webSocket, code, reason);
                RtcLogTool.log("0号房间-onClosing："+reason);
            }

            @Override
            public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                super.onClosed(webSocket, code, reason);

                // A close here neither stops any timer nor notifies the listener; only the
                // explicit close method calls onClose.
                RtcLogTool.log("0号房间-onClosed："+reason);
            }

            @Override
            public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t,
                    @Nullable Response response) {
                // A failure is only logged: no reconnect is scheduled and the listener is not
                // told.
                super.onFailure(webSocket, t, response);

                RtcLogTool.log("0号房间-onFailure："+t.getMessage());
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

        // Only the hang-up event carries data: the tenant id, the user id and a one-element
        // userIds list holding that same user id. Every other name is sent with the event field
        // alone.
        if ("CLIENT_HANG_UP".equals(name)) {
            ReceiveData data = new ReceiveData();
            data.setTenantId(tenantId);
            data.setUserId(userId);
            List<String> userIds = new ArrayList<>();
            userIds.add(userId);
            data.setUserIds(userIds);
            event.setData(data);
        }

        String jsonText = gson.toJson(event);
        RtcLogTool.log("0号房间发送："+jsonText);

        // With no socket yet, the event is logged but not sent, and the boolean returned by send
        // is ignored.
        if (webSocket != null && !TextUtils.isEmpty(jsonText)) {
            webSocket.send(jsonText);
        }
    }
}
