// Stand-in for NIM UIKit's Badger (not served here): keeps the launcher badge count (no launcher badge here).
package com.netease.nim.uikit.common.badger;

public class Badger {
    private static int count;

    public static void updateBadgerCount(int unreadCount) {
        count = Math.max(0, Math.min(unreadCount, 99));
    }
}
