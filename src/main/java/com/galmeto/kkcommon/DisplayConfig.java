/*
 * Holds the system screen density, read once when the class loads.
 */
package com.galmeto.kkcommon;

import android.content.res.Resources;

/**
 * The screen's density.
 */
public class DisplayConfig {
    public static float density = Resources.getSystem().getDisplayMetrics().density;
}
