package com.zalmelio.connotations;

import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric hosts it: a JVM has no native libraries to unpack, so the native loader
 * is put in its test mode before the app starts.
 */
public class HostApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
