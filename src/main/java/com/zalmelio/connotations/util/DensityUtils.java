package com.zalmelio.connotations.util;

import android.content.Context;

/**
 * dp to pixels on the device's screen.
 */
public class DensityUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
