// Stand-in for NIM UIKit's StorageType (not served here): folders under the app's storage.
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_IMAGE("image/"), TYPE_VIDEO("video/"), TYPE_FILE("file/"), TYPE_TEMP("temp/");

    final String dir;

    StorageType(String dir) {
        this.dir = dir;
    }
}
