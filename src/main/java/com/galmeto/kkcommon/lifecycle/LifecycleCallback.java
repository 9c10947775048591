package com.galmeto.kkcommon.lifecycle;

/**
 * A part that follows its screen's resume, pause and destroy.
 */
public interface LifecycleCallback {
    void onResume();

    void onPause();

    void onDestroy();
}
