/*
 * Returns the versionName that PackageManager reports for packName. A package that is not
 * installed throws NameNotFoundException to the caller.
 */
package com.zalmelio.connotations.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersionUtils {

    public static String getVersionName(Context context, String packName) throws Exception {
        PackageInfo pinfo = context.getPackageManager().getPackageInfo(packName, 0);
        return pinfo.versionName;
    }

}
