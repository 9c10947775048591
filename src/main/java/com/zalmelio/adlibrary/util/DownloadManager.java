/*
 * Queues house-ad APK downloads with the system download service and keeps each queued download's
 * id by its apk url, so a second request for the same link is refused while the first is still
 * pending or running. The singleton's startDownload is synchronized, so the check and the enqueue
 * cannot interleave. isRunning asks the system for the stored id's current status. The context
 * comes from MyApplication.getInstance(), so this works only after the application's onCreate.
 */
package com.zalmelio.adlibrary.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.zalmelio.adlibrary.bean.ADBean;
import com.zalmelio.connotations.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads house-ad apps through the system's download manager, one download per link at a time.
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();
    /**
     * Apk url to the last id enqueued for it; entries are never removed, only replaced when that
     * url is queued again.
     */
    private final Map<String, Long> downloadIds = new HashMap<>();

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * @return false when that app is already being downloaded
     */
    public synchronized boolean startDownload(ADBean adBean) {
        String url = adBean.getApkUrl();
        // A url never queued (null id), or one whose download ended or is unknown to the system,
        // may be queued again.
        if (isRunning(downloadIds.get(url))) {
            return false;
        }
        Context context = MyApplication.getInstance();
        // Saved in the public Downloads folder as the package name plus ".apk", with the ad's name
        // as the notification title.
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url))
                .setTitle(adBean.getName())
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, adBean.getPackageName() + ".apk");
        // The new id replaces the old one for that url.
        downloadIds.put(url, ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request));
        return true;
    }

    private boolean isRunning(Long id) {
        if (id == null) {
            return false;
        }
        android.app.DownloadManager dm = (android.app.DownloadManager) MyApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = dm.query(new android.app.DownloadManager.Query().setFilterById(id));
        if (c == null) {
            return false;
        }
        try {
            // An id the system no longer knows counts as not running.
            if (!c.moveToFirst()) {
                return false;
            }
            int status = c.getInt(c.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS));
            // Pending, running and paused downloads all count as running; only success or failure
            // frees the url.
            return status != android.app.DownloadManager.STATUS_SUCCESSFUL
                    && status != android.app.DownloadManager.STATUS_FAILED;
        } finally {
            // Closed in finally, so every return path releases the cursor.
            c.close();
        }
    }
}
