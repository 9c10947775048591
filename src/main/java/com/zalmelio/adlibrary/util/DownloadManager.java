package com.zalmelio.adlibrary.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.zalmelio.adlibrary.bean.ADBean;
import com.zalmelio.connotations.MyApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * Downloads house-ad apps through the system's download manager, one download per link at a time.
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();
    private final Set<String> downloading = new HashSet<>();

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * @return false when that app is already being downloaded
     */
    public synchronized boolean startDownload(ADBean adBean) {
        String url = adBean.getApkUrl();
        if (downloading.contains(url)) {
            return false;
        }
        downloading.add(url);
        Context context = MyApplication.getInstance();
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url))
                .setTitle(adBean.getName())
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, adBean.getPackageName() + ".apk");
        ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        return true;
    }
}
