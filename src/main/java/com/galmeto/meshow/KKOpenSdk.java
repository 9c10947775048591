package com.galmeto.meshow;

import android.content.Context;

/**
 * The live SDK's start and end (KKOpen.init and unInit): the application context and debug switch
 * that the SDK's parts read, and a fresh guest LoginSession.
 */
public class KKOpenSdk {
    public static Context appContext;
    public static boolean isDebug;

    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext();
        isDebug = debug;
        synchronized (LoginSession.class) {
            LoginSession.instance = new LoginSession();
        }
    }

    public static void release() {
        synchronized (LoginSession.class) {
            LoginSession.instance = null;
        }
        appContext = null;
    }
}
