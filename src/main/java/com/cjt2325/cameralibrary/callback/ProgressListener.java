package com.cjt2325.cameralibrary.callback;

//录制进度监听器
public interface ProgressListener {

    void onStart();//第一次触摸录制回调
    //总的录制进度
    void onProgress(long millisecond);
    //错误回调
    void onError(String error);
    /**
     * Refers to the whole recording, not to each touch-driven segment.
     */
    void onStop();//总的录制完成回调
}
