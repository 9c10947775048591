/*
 * Converts dp to pixels with round-to-nearest, and reads the screen height from the display
 * metrics and the status bar height from StatusBarUtils.
 */
package com.zalmelio.connotations.common;

import android.content.Context;

import com.zalmelio.connotations.util.StatusBarUtils;

/**
 * Screen sizes for the feed's autoplay and the picture viewer's start positions.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values: 10dp at density 2.75 gives 27.5 +
        // 0.5, which is 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
