package com.galmeto.kkcommon.util;

import android.content.Context;

/**
 * Reports a page's event, with a value, to the analytics service (StatUtil).
 */
public class StatisticsUtil {
    public static void onEvent(String pageId, String eventId, String value) {
        StatUtil.reportEvent(pageId, eventId, "value", value);
    }

    public static void onEvent(Context context, String pageId, String eventId) {
        StatUtil.reportEvent(pageId, eventId);
    }

    public static void report(Context context, String pageId, String eventId) {
        StatUtil.reportEvent(pageId, eventId);
    }
}
