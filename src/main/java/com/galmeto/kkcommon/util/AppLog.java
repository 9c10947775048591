package com.galmeto.kkcommon.util;

import android.util.Log;

/**
 * The live SDK's debug log.
 */
public class AppLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
