/*
 * Hands the live SDK's messages to Android's Log at debug (d) or info (i) priority, unchanged.
 */
package com.galmeto.kkcommon.util;

import android.util.Log;

/**
 * The live SDK's log.
 */
public class LogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
