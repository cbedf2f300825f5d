// Stand-in for NIM UIKit's StorageUtil (not served here): paths under the NIM storage root.
package com.netease.nim.uikit.common.util.storage;

import com.netease.nimlib.sdk.NIMClient;

import java.io.File;

public class StorageUtil {
    /** A path to write the file to, its folder created. */
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(NIMClient.getStorageRoot(), type.dir);
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }
}
