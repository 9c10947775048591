/*
 * Static helpers around the package manager and intents: isAppInstalled checks whether a package
 * exists, launchApp starts an installed app's launch activity, and openUrl hands a link to
 * whatever app can view it.
 */
package com.zalmelio.adlibrary.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Installed apps and links: what a house ad's click leads to.
 */
public class AppUtil {

    /**
     * Any failed lookup, a missing package or a runtime error from the package manager, counts as
     * not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        // Null when the package is not installed or has no launch activity; then nothing happens.
        // NEW_TASK lets a non-activity context start it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openUrl(Activity activity, String url) {
        // When no app can view the url, the error is printed and nothing opens.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
