/*
 * Captures evenly spaced frames from a video between two timestamps and scales each to a fixed
 * width. Each frame is saved as a JPEG through FileUtil, and a VideoEditInfo with the saved path
 * and time is posted to the handler as message 0. extractFrames runs on whatever thread calls it,
 * one frame at a time. stop() may be called from another thread and takes effect before the next
 * frame. The retriever is released in a finally block, so it is freed even if capture throws.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

/**
 * 从视频中截图的工具类
 */
public class VideoFrameExtractor {

    private int width;
    private int height;
    /**
     * Volatile so a stop() from another thread is seen by the running loop; it is never reset, so
     * after stop() any later extractFrames call on this instance captures nothing.
     */
    private volatile boolean stopRequested ;
    private Handler handler;

    public VideoFrameExtractor(int width, int height, Handler handler) {
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    /**
     * 抽取视频帧图片
     * @param videoPath  视频的路径
     * @param toDir  将抽取的帧图保存到该目录
     * @param start 起始时间戳 ，毫秒
     * @param end 结束时间戳 ， 毫秒
     * @param num 共抽取图片的数目
     */
    public void extractFrames(String videoPath, String toDir, long start,
                              long end, int num) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
        retriever.setDataSource(videoPath);
        //抽取图片之间的时间间隔
        long inte = (end - start) / (num - 1);
        // 当前抽取图片的时间戳
        long cur = start;
        // Times step by (end - start) / (num - 1), so num must be at least 2. Example: start 0,
        // end 9000 and num 10 give a step of 1000, frames at 0, 1000 ... 8000, then the last one.
        for (int i = 0; i < num; i++) {
            if(stopRequested) {
                Log.d("ExtractFrame", "-------ok-stop-stop-->>>>>>>>>");
                break;
            }

            // The last frame does not use the running time. When the step exceeds 1000 ms it is
            // taken 800 ms before end (end 20000 with step 2000 gives 19200); otherwise it is
            // taken exactly at end.
            if (i == num - 1){
                if (inte > 1000) {
                    cur = end - 800;
                    addFrameInfo(captureFrame(retriever, cur, toDir) , cur);
                } else {
                    cur = end;
                    addFrameInfo(captureFrame(retriever, cur, toDir), cur);
                }
            } else {
                addFrameInfo(captureFrame(retriever, cur, toDir), cur);
            }
            cur += inte;
        }
        } finally {
            // release() throws IOException since API 29
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void addFrameInfo(String path, long time){
        VideoEditInfo videoEditInfo = new VideoEditInfo();
        videoEditInfo.path = path;
        videoEditInfo.time = time;
        Message msg = handler.obtainMessage(0);
        msg.obj = videoEditInfo;
        handler.sendMessage(msg);
    }
    /**
     * 抽取出某一时间戳对应的帧图片
     * @param retriever MediaMetadataRetriever对象
     * @param timeStamp 时间戳，毫秒
     * @param destDir 将截图保存到的目录
     * @return 保存后的文件路径，未取到帧时为 null
     */
    private String captureFrame(MediaMetadataRetriever retriever,
                                long timeStamp, String destDir) {
        String destFilePath = null;
        Bitmap bitmap;
        // 转换成微秒，这里需要的時間是微秒

        // 需要缩放，采用速度更快的策略
        bitmap = retriever.getFrameAtTime(timeStamp * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        // getFrameAtTime takes microseconds, hence the * 1000. OPTION_CLOSEST_SYNC returns the
        // nearest sync frame, which can lie before or after the requested time. A null bitmap
        // means no frame, so nothing is saved and the path stays null.
        if (bitmap != null) {
            Bitmap scaledBitmap = scaleBitmap(bitmap);
            destFilePath = FileUtil.saveBitmap(scaledBitmap, destDir, System.currentTimeMillis() + "_" + timeStamp + ".jpeg");
            if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                scaledBitmap.recycle();
            }
        }

        return destFilePath;
    }

    private Bitmap scaleBitmap(Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One factor for both axes keeps the aspect ratio and fixes only the width. Example: a
        // 1280x720 frame with width 160 gives 0.125 and a 160x90 result.
        float i = (float) this.width * 1.0f / (float) w;
        Matrix matrix = new Matrix();
        matrix.postScale(i,i); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h,
                matrix, true);

        // The source bitmap is recycled here unless createBitmap returned it, so callers must not
        // use it after this method returns.
        if (resizeBmp != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return resizeBmp;
    }

    public void stop() {
        this.stopRequested = true;
    }
}
