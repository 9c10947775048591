/*
 * Pairs onStart and onStop hooks, both without arguments, around a recording.
 */
package com.cjt2325.cameralibrary.callback;

/**
 * <p>录制状态监听器</p>
 */
public interface RecordStateListener {

    void onStart();

    void onStop();
}
