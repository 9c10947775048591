/*
 * Reads the status bar height by reflecting on the status_bar_height field of
 * com.android.internal.R$dimen and converting that resource id to pixels. Any exception along the
 * way is printed, and the method then returns -1.
 */
package com.zalmelio.connotations.util;

import android.content.Context;

import java.lang.reflect.Field;

public class StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        Class<?> c;
        Object obj;
        Field field;
        int x;
        int statusBarHeight = -1;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources()
                    .getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
