/*
 * Handler that forwards each message to a MessageHandler held only weakly, so queued results do
 * not keep the activity alive. Once the target is collected, messages are dropped; the handler
 * runs on the looper of the thread that built it.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private WeakReference<? extends MessageHandler> activityRef;

    public WeakHandler(MessageHandler pickPhotoActivity) {
        activityRef = new WeakReference<>(pickPhotoActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler target = activityRef.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }
}
