// Stand-in for PlayerBase's NetworkUtils (shrunk name j.a_2): the network state through ConnectivityManager.
package com.kk.taurus.playerbase.j;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class a_2 {
    public static final int NONE = -1, WIFI = 1, MOBILE = 2;

    /** getNetworkState: NONE without a connected network, else WIFI or MOBILE. */
    public static int a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NONE;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }

    /** isMobile. */
    public static boolean a(int networkState) {
        return networkState == MOBILE;
    }
}
