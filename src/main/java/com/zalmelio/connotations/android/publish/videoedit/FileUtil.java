/*
 * File helpers for the video editor: write a bitmap as a JPEG into a directory, delete a file tree
 * depth-first, and pick and create the EditVideo working directory. VideoEditActivity passes that
 * directory to thumbnail extraction and deletes it in onDestroy.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Writes the bitmap as a JPEG at quality 80 into path/fileName and returns the absolute path;
     * a null bitmap yields an empty string. Only the last directory level is created, because
     * mkdir, unlike mkdirs, needs the parents to exist.
     */
    public static String saveBitmap(Bitmap bitmap, String path, String fileName) {
        if (bitmap == null) {
            return "";
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File destFile = new File(dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(destFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return destFile.getAbsolutePath();
    }


    /**
     * Children go first because File.delete cannot remove a non-empty directory; listFiles returns
     * null on an I/O error, which the check covers.
     */
    public static void deleteRecursively(File f) {
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
        }
        f.delete();
    }


    public static String getEditCacheDir(Context context) {
        // Uses the external storage root when media is mounted, otherwise the app's internal cache
        // directory.
        File cacheDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory() : context.getCacheDir();
        cacheDir = new File(cacheDir.getAbsolutePath() + "/EditVideo/");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir.getAbsolutePath();
    }
}
