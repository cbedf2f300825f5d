/*
 * Calendar helpers in the default time zone: a whole-day count between two Calendars, functions
 * that replace one field of an epoch-millisecond time, and functions that merge the date of one
 * time with the time of day of another. Each set call leaves milliseconds unchanged, so they carry
 * over from the input.
 */
package com.dravator.xinhuasdk.widget.timepicker;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils2 {

 /**
  * Each calendar's zone and DST offsets are added so local wall-clock times are compared, then the
  * result is truncated toward zero. For example, begin at 10:00 and end three days later at 09:00
  * is 71 hours, giving 2. An end before begin gives a negative count.
  */
 public static int daysBetween(Calendar begin, Calendar end) {
        long diffMillis = (end.getTimeInMillis() + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET))
                - (begin.getTimeInMillis() + begin.get(Calendar.ZONE_OFFSET) + begin.get(Calendar.DST_OFFSET));
        // 按毫秒差换算为天数（86400000 毫秒 = 1 天）
        long days = diffMillis / (24 * 60 * 60 * 1000);
        return (int) days;
    }

    /**
     * The default Calendar is lenient, so an overflowing day rolls forward: day 31 in a 30-day
     * month gives the 1st of the next month.
     */
    public static long withDayOfMonth(long time, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        return calendar.getTimeInMillis();
    }

    /**
     * 替换时间中的小时，其余部分不变
     *
     * @param time
     * @param hour
     * @return
     */
    public static long withHour(long time, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        return calendar.getTimeInMillis();
    }

    public static long withMinute(long time, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), minute, calendar.get(Calendar.SECOND));
        return calendar.getTimeInMillis();
    }

    /**
     * Month is 0-based. A day that does not exist in the target month rolls into the following
     * month.
     */
    public static long withMonth(long time, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        return calendar.getTimeInMillis();
    }

    public static long withSecond(long time, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), second);
        return calendar.getTimeInMillis();
    }

    public static long withYear(long time, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        return calendar.getTimeInMillis();
    }

    public static long withHourAndMinute(long time, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute, calendar.get(Calendar.SECOND));
        return calendar.getTimeInMillis();
    }

    /**
     * Year, month and day come from sourceTime; hour, minute, second and millisecond come from
     * targetTime.
     */
    public static long copyDatePart(long targetTime, long sourceTime) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(sourceTime);
        int year1 = calendar1.get(Calendar.YEAR);
        int month1 = calendar1.get(Calendar.MONTH);
        int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(targetTime);

        calendar2.set(year1, month1, day1, calendar2.get(Calendar.HOUR_OF_DAY), calendar2.get(Calendar.MINUTE), calendar2.get(Calendar.SECOND));
        return calendar2.getTimeInMillis();
    }

    /**
     * 复制时间，源时间的时分复制到目标时间中
     *
     * @param dateSource
     * @param timeSource
     * @return
     */
    public static long copyTimeOfDay(Date dateSource, Date timeSource) {
        // Only hour and minute come from timeSource; day, seconds and milliseconds stay those of
        // dateSource.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeSource);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return withHourAndMinute(dateSource.getTime(), hour, minute);
    }

}
