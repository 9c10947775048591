package com.galmeto.kkcommon.util;

import android.content.Context;

import com.galmeto.kkcommon.KKCommonApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a page's event to the analytics service as "page_event", with key/value pairs.
 */
public class StatUtil {
    /** page id, event id, then key, value, key, value... */
    public static void reportEvent(String... values) {
        Map<String, String> attributes = new HashMap<>();
        for (int i = 2; i + 1 < values.length; i += 2) {
            attributes.put(values[i], values[i + 1]);
        }
        MobclickAgent.onEvent(KKCommonApplication.getApplicationContext(), values[0] + "_" + values[1], attributes);
    }

    public static void report(Context context, String pageId, String eventId) {
        reportEvent(pageId, eventId);
    }
}
