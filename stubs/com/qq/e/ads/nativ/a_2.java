// Stand-in for the GDT ad SDK's ADSize (shrunk name ads.nativ.a_2).
package com.qq.e.ads.nativ;

public class a_2 {
    public a_2(int width, int height) {
    }
}
