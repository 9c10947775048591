/*
 * Thin wrappers over android.util.Log: info messages always print, while debug and error messages
 * print only when BuildFlags.DEBUG is true.
 */
package com.cjt2325.cameralibrary.util;

import android.util.Log;

import com.zalmelio.connotations.BuildFlags;

public class Logger {

    public static final String TAG="CJT";

    public static void logInfo(String tag,String content){
        Log.i(tag,content);
    }
    public static void logDebug(String tag,String content){
        if (BuildFlags.DEBUG){Log.d(tag,content);}
    }
    public static void logError(String tag,String content){
        if (BuildFlags.DEBUG){Log.e(tag,content);}
    }
    /**
     * Uses the shared TAG.
     */
    public static void logInfo(String content){
        logInfo(TAG,content);
    }
}
