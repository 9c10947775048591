package com.zalmelio.adlibrary.config;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files on external storage: saved pictures, and the thumbs of the
 * WeChat accounts of the ad configuration (AdConfigLoader.thumbDir, joined as thumbDir + id + ".jpg").
 */
public class AdConstants {
    public static final String SAVE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "connotations" + File.separator;
    public static final String thumbDir = SAVE_DIR + "thumb" + File.separator;
}
