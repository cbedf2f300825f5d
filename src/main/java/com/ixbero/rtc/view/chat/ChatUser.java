/*
 * Mutable state of one call member held by ChartUserAdapter: id and profile from the socket, the
 * video surface, and whether voice and video are open.
 */
package com.ixbero.rtc.view.chat;

import android.view.SurfaceView;

/**
 * 通话成员：房间中的 id、名称、头像、视频画面及音视频开关
 */
public class ChatUser {
    private String userId;
    private String userName;
    private String userHead;
    /**
     * Can have only one parent view at a time, so ChartUserAdapter.convert moves it between
     * containers.
     */
    private SurfaceView cameraSurface;
    /**
     * Both flags are false until set, so a fresh entry shows as muted and without video.
     */
    private boolean openVoiceStream;
    private boolean openVideoStream;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public SurfaceView getCameraSurface() {
        return cameraSurface;
    }

    public void setCameraSurface(SurfaceView cameraSurface) {
        this.cameraSurface = cameraSurface;
    }

    public boolean isOpenVoiceStream() {
        return openVoiceStream;
    }

    public void setOpenVoiceStream(boolean openVoiceStream) {
        this.openVoiceStream = openVoiceStream;
    }

    public boolean isOpenVideoStream() {
        return openVideoStream;
    }

    public void setOpenVideoStream(boolean openVideoStream) {
        this.openVideoStream = openVideoStream;
    }
}
