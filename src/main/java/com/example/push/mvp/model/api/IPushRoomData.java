/*
 * Room data that can be passed between Android components as a Parcelable. All members are getters
 * except setRoomShutUp, the only setter. isAnchor alone needs a Context to answer.
 */
package com.example.push.mvp.model.api;

import android.content.Context;
import android.os.Parcelable;

public interface IPushRoomData extends Parcelable {

    String getRoomId();

    String getRoomTitle();

    String getVideoCoverUrl();

    String getPlayUrl();

    String getRoomIntro();

    String getAnchorId();

    String getAnchorName();

    String getAnchorAvatar();

    String getAnchorIntro();

    int getVisitCount();

    boolean isFollow();

    String getRoomStartTime();

    boolean isPreview();

    boolean isAnchor(Context context);

    boolean isStop();

    boolean isEnd();

    boolean isRoomShutUp();

    void setRoomShutUp(boolean isRoomShutUp);

    boolean isAnchorVipAuth();

}
