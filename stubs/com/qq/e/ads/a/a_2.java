// Stand-in for the GDT ad SDK's SplashAD (shrunk name ads.a.a_2): the ad service is not rebuilt; there is never an ad.
package com.qq.e.ads.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class a_2 {
    /** Tells the listener, on the main thread once the constructor has returned, that there is no ad. */
    public a_2(Activity activity, ViewGroup container, String appId, String posId, b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new com.qq.e.comm.d.a_2("no ad")));
    }
}
