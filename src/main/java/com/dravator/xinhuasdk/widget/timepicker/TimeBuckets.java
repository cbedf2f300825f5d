/*
 * Fills 25 hour labels once, when the class loads, with index i holding "i:00", so positions run
 * from "0:00" to "24:00".
 */
package com.dravator.xinhuasdk.widget.timepicker;

/**
 * Entries of the start/end hour wheels: position = hour (0..24), text as setTimeRange writes it.
 */
class TimeBuckets {
    static final String[] HOURS = new String[25];

    static {
        for (int i = 0; i < HOURS.length; i++) HOURS[i] = i + ":00";
    }
}
