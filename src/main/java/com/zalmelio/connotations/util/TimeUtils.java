/*
 * Formats millisecond timestamps as Chinese text. formatRelative gives a coarse age relative to
 * now, and formatDateTime gives a month-day hour:minute string in the default time zone.
 */
package com.zalmelio.connotations.util;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String formatRelative(long timeStamp) {
        Date nowDate = new Date();
        long timeInterval = nowDate.getTime() - timeStamp;
        // Future timestamps get the same text as ages under one minute.
        if (timeInterval < 0) return "刚刚";
        // a month is counted as 30 days
        int m = (int) (timeInterval / (30 * DateUtils.DAY_IN_MILLIS));
        int w = (int) (timeInterval / DateUtils.WEEK_IN_MILLIS);
        int d = (int) (timeInterval / DateUtils.DAY_IN_MILLIS);
        int h = (int) (timeInterval / DateUtils.HOUR_IN_MILLIS);
        int min = (int) (timeInterval / DateUtils.MINUTE_IN_MILLIS);

        String timeRelative = "刚刚";

        // Units are tried from largest to smallest, so the first nonzero count wins. 35 days gives
        // m = 1, so "1月前" rather than 5 weeks. 390 days gives m = 13, so 13 / 12 = 1 and "1年前";
        // exactly 12 months still prints as months.
        if (m >= 1) {
            if (m <= 12) timeRelative = m + "月前";
            else timeRelative = (m / 12) + "年前";
        } else if (w >= 1) timeRelative = w + "周前";
        else if (d >= 1) timeRelative = d + "天前";
        else if (h >= 1) timeRelative = h + "小时前";
        else if (min >= 1) timeRelative = min + "分钟前";

        return timeRelative;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(long createTime) {
        Date date = new Date(createTime);

        // hh is the 12-hour field, so a time of 13:05 prints as 01:05.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm");
        return format.format(date);
    }

}
