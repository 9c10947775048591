// Stand-in for the GDT ad SDK's NativeExpressAD (shrunk name ads.nativ.b_2): the ad service is not rebuilt, so no ad ever loads.
package com.qq.e.ads.nativ;

import android.content.Context;

public class b_2 {
    /** NativeExpressADListener: the app overrides none of its calls. */
    public interface b_3 {
    }

    public b_2(Context context, a_2 size, String appId, String posId, b_3 listener) {
    }

    /** loadAD: there is no ad. */
    public void a(int count) {
    }
}
