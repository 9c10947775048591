package com.zalmelio.connotations.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The brightness of an activity's window (0 to 255), used by the night mode.
 */
public class BrightnessUtils {

    /** The system's brightness setting, which a window follows unless it sets its own. */
    public static int getBrightness(Activity activity) {
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 255;
        }
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        activity.getWindow().setAttributes(params);
    }

    /** The window's own brightness, or the system's when the window sets none. */
    public static int getScreenBrightness(Activity activity) {
        float value = activity.getWindow().getAttributes().screenBrightness;
        return value < 0 ? getBrightness(activity) : Math.round(value * 255);
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        setBrightness(activity, brightness);
    }
}
