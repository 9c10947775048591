/*
 * One no-argument callback, onFinish, with no data passed to implementers.
 */
package com.cjt2325.cameralibrary.callback;

//最后一帧停止录制,播放视频回调
public interface FinishListener {

    void onFinish();
}
