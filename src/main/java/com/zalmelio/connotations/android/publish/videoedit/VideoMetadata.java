/*
 * Wraps a MediaMetadataRetriever opened on one existing video file and reads duration, frame size
 * and rotation from it as numbers. The constructor throws RuntimeException for an empty or missing
 * path. If setDataSource fails, it releases the retriever before rethrowing. Callers call release
 * when done; width and height read -1 when their key is absent.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

public class VideoMetadata {

    private MediaMetadataRetriever retriever;
    private long durationMs = 0;


    public VideoMetadata(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("path must be not null !");
        }
        File file = new File(path);
        if (!file.exists()) {
            throw new RuntimeException("path file   not exists !");
        }
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
        } catch (RuntimeException e) {
            release();
            throw e;
        }
        String extractDuration = extractDuration();
        // The raw duration string can be null or empty, in which case durationMs stays 0.
        durationMs = !TextUtils.isEmpty(extractDuration) ? Long.valueOf(extractDuration) : 0;
    }


    public int getWidth() {
        int width = -1;
        String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        if (!TextUtils.isEmpty(w)) {
            width = Integer.valueOf(w);
        }
        return width;
    }

    public int getHeight() {
        int height = -1;
        String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        if (!TextUtils.isEmpty(h)) {
            height = Integer.valueOf(h);
        }
        return height;
    }

    public String extractDuration() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }


    public int getRotation() {
        int rotation = 0;
        // The rotation key is only read on API 17 and later; older devices report 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            String r = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (!TextUtils.isEmpty(r)) {
                rotation = Integer.valueOf(r);
            }
        }
        return rotation;
    }


    public int[] getVideoSize() {
        int width = getWidth();
        int height = getHeight();
        // Swaps the sides for odd multiples of 90: a 1920x1080 stream tagged 90 or 270 returns
        // {1080, 1920}, while 180 gives 180/90%2 = 0 and keeps them.
        if (getRotation() / 90 % 2 == 1) {
            int temp = width;
            width = height;
            height = temp;
        }
        return new int[]{width, height};
    }

    public void release() {
        try {
            if (retriever != null) {
                retriever.release();

            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
