/*
 * Keeps one shared instance for the network check and hands out the application context taken from
 * KKCommonApplication.
 */
package com.galmeto.kkcommon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The application context and the network check.
 */
public class AppHelper {
    private static final AppHelper instance = new AppHelper();

    public static AppHelper getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return KKCommonApplication.getApplicationContext();
    }

    /** Whether a network is connected. */
    public boolean checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as offline, so the
        // check returns false instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
