/*
 * Share callbacks: only onShare() must be implemented, while the five platform-specific methods
 * default to no-ops.
 */
package com.example.push.listener;

public interface OnLiveShareListener {

    default void onShareWeChat(){}

    default void onShareFriendCircle(){}

    default void onShareQQ(){}

    default void onShareQQZone(){}

    default void onShareSina(){}

    void onShare();

}
