/*
 * Base for request bodies: it holds the device and app fields each request sends, plus paging that
 * defaults to page 1 and size 10. The private fields stay null until fillCommonParams runs, which
 * NetBody's constructor does. Gson still writes them because it serializes fields by reflection.
 */
package com.zalmelio.connotations.net.requestBody;

import android.os.Build;

import com.zalmelio.adlibrary.config.AdConfigLoader;
import com.zalmelio.connotations.util.AppInfoUtils;

import java.io.Serializable;

public class BaseBody implements Serializable {
    private String appmarket;
    private String appname;
    private String apppackage;
    private String appversioncode;
    private String appversionname;
    private String devicechannel;
    private String devicename;
    private String deviceplatformno;
    public int page = 1;
    public int size = 10;

    void fillCommonParams() {
        devicename = Build.MODEL + "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE;
        devicechannel = AppInfoUtils.getMetaData("UMENG_CHANNEL");
        deviceplatformno = "2000";
        apppackage = AppInfoUtils.getPackageName2();
        appname = AppInfoUtils.getAppName();
        // When package info is missing, both version fields become empty strings rather than null,
        // so they are still present in the JSON.
        appversioncode = AppInfoUtils.getPackageInfo2() == null?"":AppInfoUtils.getPackageInfo2().versionCode+"";
        appversionname = AppInfoUtils.getPackageInfo2() == null?"":AppInfoUtils.getPackageInfo2().versionName;
        appmarket = AdConfigLoader.appFolder;
    }

}
