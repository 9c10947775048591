/*
 * Reads facts about the running app from the PackageManager: a manifest meta-data value, the app's
 * label, its package name, its PackageInfo and its icon. Every method reaches the system through
 * MyApplication.getInstance(), so that instance must exist before any call.
 */
package com.zalmelio.connotations.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.zalmelio.connotations.MyApplication;

public class AppInfoUtils
{
	public static String getMetaData(String key)
	{
		try
		{
			Context context = MyApplication.getInstance().getApplicationContext();
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo ai = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// The key must exist in the manifest meta-data. Only NameNotFoundException is caught,
			// and it yields an empty string. A value that is not a string, such as an integer,
			// comes back through toString.
			return ai.metaData.get(key).toString();
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return "";
	}

	public static String getAppName()
	{
		PackageManager pm = MyApplication.getInstance().getPackageManager();
		try
		{
			// The label is looked up for this app's own package and cast to String.
			String appName = (String) pm.getApplicationLabel(pm.getApplicationInfo(
					getPackageName2(), PackageManager.GET_META_DATA));
			return appName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return "";
	}
	
	public static String getPackageName2()
	{
		return MyApplication.getInstance().getPackageName();
	}
	
	public static PackageInfo getPackageInfo2()
	{
		try
		{
			PackageManager packageManager = MyApplication.getInstance().getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
			return packageInfo;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		// null means the package lookup failed, so callers must check for it before reading any
		// field.
		return null; 
	}

	public static Drawable getAppIcon()
    {
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try
        {
            applicationInfo = pm.getApplicationInfo(MyApplication.getInstance().getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e1){ }
        Drawable appIcon = pm.getApplicationIcon(applicationInfo);
        return appIcon;
    }
}
