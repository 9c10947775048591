package com.galmeto.kkcommon;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size and density, as the room's parts lay themselves out.
 */
public class Room {
    private static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    public static int SCREEN_WIDTH = metrics.widthPixels;
    public static int SCREEN_HEIGHT = metrics.heightPixels;
    public static float SCREEN_DENSITY = metrics.density;
}
