/*
 * Maps an app user id to its id in the room by adding the prefix once.
 */
package com.ixbero.rtc.util;

/**
 * App 用户在音视频房间（引擎和 socket）中的 id：前缀 + 用户 id，web 端以前缀区分 app 用户
 */
public class UserIdGenerator {
    private static final String PREFIX = "app_";
    private static final UserIdGenerator INSTANCE = new UserIdGenerator();

    public static UserIdGenerator getInstance() {
        return INSTANCE;
    }

    public String generate(String userId) {
        // Idempotent: "42" becomes "app_42" and "app_42" stays as it is; null passes through as
        // null.
        return userId == null || userId.startsWith(PREFIX) ? userId : PREFIX + userId;
    }

    /**
     * isHost names the caller's side; both ends know a user by the same id, so it does not change
     * the result.
     */
    public String generate(String userId, boolean isHost) {
        return generate(userId);
    }
}
