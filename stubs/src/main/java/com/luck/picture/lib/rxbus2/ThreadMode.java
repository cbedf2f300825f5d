// Stand-in for PictureSelector 2.2's rxbus2.ThreadMode (absent from the served 2.7.3).
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    CURRENT_THREAD, MAIN, NEW_THREAD
}
