// Stand-in for GSYVideoPlayer's PlayerFactory (not served here): which engine the next prepare uses.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    /**
     * Defaults to the system engine; the library defaults to IjkPlayerManager.
     */
    private static Class<? extends IPlayerManager> playManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static IPlayerManager getPlayManager() {
        try {
            return playManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + playManager, e);
        }
    }
}
