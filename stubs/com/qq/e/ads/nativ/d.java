// Stand-in for the GDT ad SDK's NativeAD (shrunk name ads.nativ.d): the ad service is not rebuilt, so no ad ever loads.
package com.qq.e.ads.nativ;

import android.content.Context;

public class d {
    /** NativeAdListener: the app overrides none of its calls. */
    public interface b_2 {
    }

    public d(Context context, String appId, String posId, b_2 listener) {
    }

    /** loadAD: there is no ad. */
    public void a(int count) {
    }
}
