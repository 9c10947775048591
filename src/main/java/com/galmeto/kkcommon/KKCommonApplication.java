package com.galmeto.kkcommon;

import android.content.Context;

import com.galmeto.meshow.KKOpenSdk;

/**
 * The live SDK's application context: the one KKOpenSdk.init was given.
 */
public class KKCommonApplication {
    public static Context getApplicationContext() {
        return KKOpenSdk.appContext;
    }
}
