/*
 * Looks for a file named su in five fixed directories and returns true at the first one that
 * exists; nothing is executed.
 */
package com.dravator.ydrm.common.util;

import java.io.File;

/**
 * A device counts as rooted when an su binary is on one of the usual paths.
 */
public class RootUtil {
    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/su/bin/"}) {
            if (new File(dir + "su").exists()) return true;
        }
        return false;
    }
}
