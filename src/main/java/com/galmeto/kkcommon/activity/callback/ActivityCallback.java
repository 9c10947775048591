package com.galmeto.kkcommon.activity.callback;

import com.galmeto.kkcommon.lifecycle.LifecycleCallback;
import com.galmeto.kkcommon.util.LogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Follows a live-SDK screen: the page last shown (pageId, set by the screen before it resumes)
 * and whether the user closed the screen with its back button.
 */
public class ActivityCallback implements LifecycleCallback {
    public static String pageId;
    public final AtomicBoolean finished = new AtomicBoolean(false);

    @Override
    public void onResume() {
        finished.set(false);
        LogUtil.d("ActivityCallback", "page " + pageId);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
