package com.zalmelio.connotations.android.publish.videoedit;

/**
 * One frame of the thumbnail strip: the image file and the time it was taken at (ms).
 */
public class VideoEditInfo {
    public String path;
    public long time;
}
