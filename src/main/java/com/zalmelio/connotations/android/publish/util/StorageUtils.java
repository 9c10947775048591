/*
 * Picks the image folder path: a sampleImage folder under external storage when it is mounted,
 * else the app's internal files directory.
 */
package com.zalmelio.connotations.android.publish.util;

import android.os.Environment;

import com.zalmelio.connotations.MyApplication;

public class StorageUtils {


    /**
     * 获取保存图片的文件夹地址
     */
    public static String getStoragePath(){
        String path;
        if (isSdCardMounted()){
            path = Environment.getExternalStorageDirectory().getPath()+"/sampleImage";
        } else {
            path = MyApplication.getInstance().getFilesDir().getPath();
        }
        // The result always ends in a single trailing slash, so callers can append a file name
        // directly.
        if (!path.endsWith("/")) {
            path = path +"/";
        }
        return path;
    }

    /**
     * 判断外部存储是否已挂载
     */
    public static boolean isSdCardMounted(){
        if(Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)){
            return true;
        }
        return false;
    }
}
