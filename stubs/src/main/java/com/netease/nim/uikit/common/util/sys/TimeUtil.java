// Stand-in for NIM UIKit's TimeUtil (not served here).
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static String getNowDatetime() {
        return getNowDateTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getNowDateTime(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }
}
