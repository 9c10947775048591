/*
 * Reads display metrics to give the screen width, a list height of screen height minus 260dp, and
 * a dp-to-pixel conversion.
 */
package com.zalmelio.connotations.android.publish.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度减去260dp后的高度
     */
    public static int getListHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // On a screen shorter than 260dp this result is negative.
        return outMetrics.heightPixels-dpToPx(context,260);
    }

    /**
     * 单位转换：dp转px（像素）
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 260dp at density 1.5
        // gives 390.5, cast to 390; at density 2 it gives 520.
        return (int) (dp * scale + 0.5f);
    }
}
