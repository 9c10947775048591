/*
 * Two no-argument callbacks that implementers receive as recording pauses and resumes.
 */
package com.cjt2325.cameralibrary.callback;

//停止录制,继续录制回调
public interface PauseResumeListener {

    void onPause();
    void onResume();
}
