/*
 * Converts between date strings, Date objects and millisecond values for display. Each call builds
 * a new SimpleDateFormat in the default time zone and locale, except the two duration formatters,
 * which use GMT so that no zone offset is added. The string parsers expect "yyyy-MM-dd HH:mm:ss"
 * and give back the input unchanged when parsing fails. Several display helpers drop the year when
 * it equals the current year. getStartOfDay and getEndOfDay build day-boundary strings from an int
 * code counted from now.
 */
package com.dravator.ydrm.common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
    /**
     * 格式化时间戳
     */
    public static String formatTimestamp(Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // The Long is unboxed here, so a null timestamp throws NullPointerException.
        String s = format.format(new Date(timestamp));
        //当前时间
        Date now = new Date(System.currentTimeMillis());
        //返回Calendar
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(now);
        //若在同一年内
        if (s.startsWith(String.valueOf(currentDate.get(Calendar.YEAR)))) {
            s = s.substring(5, s.length());
        }
        return s;
    }

    // 输入格式 yyyy-MM-dd HH:mm:ss
    public static String formatDateShort(String stringDate) {
        // Empty input returns null. Unparseable input is returned unchanged.
        if (StringUtils2.isEmpty(stringDate)) {
            return null;
        }
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = format.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return stringDate;
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String s = format1.format(date);
        //当前时间
        Date now = new Date(System.currentTimeMillis());
        //返回Calendar
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(now);
        //若在同一年内
        if (s.startsWith(String.valueOf(currentDate.get(Calendar.YEAR)))) {
            s = s.substring(5, s.length());
        }
        return s;
    }

    /**
     * 格式化日期->时间
     */
    public static String formatTime(Date date) {
        // The pattern has a leading and a trailing space, so the output looks like " 14:05 ".
        SimpleDateFormat format = new SimpleDateFormat(" HH:mm ");
        return format.format(date);
    }

    /**
     * 返回短的日期:同一年内用 月-日，否则用 年-月-日
     */
    public static String shortDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        int year = c.get(Calendar.YEAR);
        // Assumes at least 10 characters with a numeric year in the first four. A matching year
        // keeps characters 5 to 9 (MM-dd), and any other year keeps 0 to 9 (yyyy-MM-dd). Shorter
        // input throws StringIndexOutOfBoundsException.
        if (year == Integer.parseInt(time.substring(0, 4))) {
            time = time.substring(5, 10);
        } else {
            time = time.substring(0, 10);
        }
        return time;
    }

    /**
     * 只格式化到天
     */
    public static String formatDateOnly(Date date) {
        // The output keeps a trailing space after the date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(date);
    }

    public static String formatSlashDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd ");
        return format.format(date);
    }

    /**
     * 格式化显示时间
     */
    public static String formatDuration(long duration) {
        // Hours do not wrap at 24. For example, 3,725,000 ms is 3725 s, which gives hour 1, minute
        // 2, second 5 and the text "01:02:05". Values below 10 get a leading zero, and larger hour
        // counts print every digit.
        int hour = (int) (duration / 1000 / 3600);
        int minute = (int) (duration / 1000 / 60 % 60);
        int second = (int) (duration / 1000 % 60);
        String hourText = hour > 9 ? hour + "" : "0" + hour;
        String minuteText = minute > 9 ? minute + "" : "0" + minute;
        String secondText = second > 9 ? second + "" : "0" + second;

        return hourText + ":" + minuteText + ":" + secondText;
    }

    public static String formatMinuteTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(time));
    }

    public static String formatDateWithSeconds(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The date's own seconds are dropped, and ":00" is always appended.
        return format.format(date) + ":00";
    }

    public static String formatToSlashMinute(String stringDate) {
        if (StringUtils2.isEmpty(stringDate)) {
            return null;
        }
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = format.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return stringDate;
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return format1.format(date);
    }

    /**
     * Parse failure returns "0". A target now or in the past also returns "0".
     */
    public static String formatRemainingTime(String time) {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = ft.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
        Date now = new Date(System.currentTimeMillis());
        //天
        int d = (int) ((date.getTime() - now.getTime()) / (1000 * 3600 * 24));
        //小时
        int h = (int) ((date.getTime() - now.getTime()) % (1000 * 3600 * 24) / (1000 * 3600));
        if (date.getTime() - now.getTime() > 0) {
            h++;
            if (d > 0) {
                return d + "天" + h + "小时";
            } else {
                return h + "小时";
            }
        }
        return "0";
    }

    //天前->1
    //天后->2
    //周前->3
    //周后->4
    public static String getEndOfDay(int arg) {
        // Code 1 and code 3 use today, 2 uses tomorrow, 4 uses seven days ahead, and 5 uses
        // yesterday; 0 returns "". The largest offset, 7 * 24 * 3600 * 1000 = 604,800,000, still
        // fits in int arithmetic.
        Date date = null;
        if (arg == 1) {
            date = new Date(System.currentTimeMillis());
        } else if (arg == 2) {
            date = new Date(System.currentTimeMillis() + 24 * 3600 * 1000);
        } else if (arg == 3) {
            date = new Date(System.currentTimeMillis());
        } else if (arg == 4) {
            date = new Date(System.currentTimeMillis() + 7 * 24 * 3600 * 1000);
        } else if (arg == 5) {
            date = new Date(System.currentTimeMillis() - 24 * 3600 * 1000);
        } else if (arg == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = null;
        try {
            dateTime = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateTime + " 23:59:59";
    }

    /**
     * Code 1 is today, 2 and 4 are tomorrow, 3 is six days ago, and 5 is yesterday. Paired with
     * getEndOfDay, code 3 spans the last seven days including today, and code 4 spans tomorrow
     * through seven days ahead.
     */
    public static String getStartOfDay(int arg) {
        Date date = null;
        if (arg == 1) {
            date = new Date(System.currentTimeMillis());
        } else if (arg == 2) {
            date = new Date(System.currentTimeMillis() + 24 * 3600 * 1000);
        } else if (arg == 3) {
            date = new Date(System.currentTimeMillis() - 6 * 24 * 3600 * 1000);//上周
        } else if (arg == 4) {
            date = new Date(System.currentTimeMillis() + 24 * 3600 * 1000);//下周
        } else if (arg == 5) {
            date = new Date(System.currentTimeMillis() - 24 * 3600 * 1000);
        } else if (arg == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = null;
        try {
            dateTime = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime + " 00:00:00";
    }

    /**
     * The input pattern is fixed, but the output uses the caller's pattern. Empty input returns
     * null, and unparseable input comes back unchanged.
     */
    public static String formatWithPattern(String stringDate, String pattern) {
        if (StringUtils2.isEmpty(stringDate)) {
            return null;
        }
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = format.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return stringDate;
        }
        SimpleDateFormat format1 = new SimpleDateFormat(pattern);
        return format1.format(date);
    }

    public static String formatMillis(long time, String pattern) {
        // A null or empty pattern falls back to the full date-time layout.
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(time));
    }

    public static String formatElapsed(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // GMT maps a millisecond duration straight onto clock fields. For example, 3,725,000 gives
        // "01:02:05". HH wraps after 24 hours.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat.format(new Date(time));
    }

    public static String formatMinuteSecond(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        // Only minutes and seconds are shown, so hours wrap away. For example, 3,725,000 gives
        // "02:05".
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat.format(new Date(time));
    }

    public static String formatSlashMinute(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date);
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** yyyy-MM-dd HH:mm:ss -> yyyy-MM-dd HH:mm; empty -> "", another form stays as it is. */
    public static String formatDateTime(String stringDate) {
        // Empty input returns "" here, unlike formatDateShort, which returns null.
        if (StringUtils2.isEmpty(stringDate)) return "";
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stringDate));
        } catch (ParseException e) {
            return stringDate;
        }
    }

    public static boolean isEarlierThan(String time1, String time2) {
        // Removing "-", ":" and " " turns "yyyy-MM-dd HH:mm:ss" into 14 digits, which are compared
        // as longs. Numeric order equals time order only when both strings share the same layout
        // and lengths. Any other character throws NumberFormatException.
        String timeString1 = time1.replace("-", "");
        String timeString2 = time2.replace("-", "");
        timeString1 = timeString1.replace(":", "");
        timeString2 = timeString2.replace(":", "");
        timeString1 = timeString1.replace(" ", "");
        timeString2 = timeString2.replace(" ", "");

        long num1 = Long.parseLong(timeString1);
        long num2 = Long.parseLong(timeString2);

        return num1 < num2;
    }
}
