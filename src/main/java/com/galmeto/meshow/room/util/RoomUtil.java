/*
 * Checks whether a package is installed by asking the PackageManager for its info: a lookup that
 * returns means installed, and NameNotFoundException means not installed.
 */
package com.galmeto.meshow.room.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Room helpers: whether an app is installed.
 */
public class RoomUtil {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
