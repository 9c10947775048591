// Stand-in for the GDT ad SDK's SplashADListener (shrunk name ads.a.b_2).
package com.qq.e.ads.a;

public interface b_2 {
    /** onNoAD. */
    void a(com.qq.e.comm.d.a_2 error);
}
