// Stand-in for SmartRefreshLayout 1.x's density util (shrunk name c.b_2).
package com.scwang.smartrefresh.layout.c;

import android.content.res.Resources;

public class b_2 {
    /** dp to px. */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
