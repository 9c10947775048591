package com.zalmelio.connotations.android.publish.videoedit;

import android.os.Handler;

/**
 * 获取视频对应的缩略图
 */
public class ThumbnailThread extends Thread {
    // target videoInfo file
    private String videoPath;
    // target save path
    private String outputDir;
    // start time (ms)
    private long startMs;
    // end time (ms)
    private long endMs;
    // frame nums
    private int thumbnailCount;

    /**
     * Does the frame work. It posts results to the handler given to the constructor.
     */
    private VideoFrameExtractor extractor;

    /**
     * create frame thumbnails extractor
     *
     * @param width          thumbnails width
     * @param height         thumbnails height
     * @param listener       listen callback
     * @param videoPath      source file
     * @param outputDir      output dir for save thumbnails
     * @param startMs        start ms
     * @param endMs          end ms
     * @param thumbnailCount output thumbnails count
     */
    public ThumbnailThread(int width, int height, Handler listener,
                           String videoPath, String outputDir,
                           long startMs, long endMs, int thumbnailCount) {
        this.videoPath = videoPath;
        this.outputDir = outputDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.thumbnailCount = thumbnailCount;
        extractor = new VideoFrameExtractor(width, height, listener);
    }

    /**
     * Extracts thumbnailCount frames between startMs and endMs into outputDir on this thread.
     */
    @Override
    public void run() {
        super.run();
        extractor.extractFrames(videoPath, outputDir, startMs, endMs, thumbnailCount);
    }


    /**
     * May be called from the UI thread while run() is still extracting.
     */
    public void cancel() {
        if (extractor != null) extractor.stop();
    }

}
