/*
 * Lets WeakHandler deliver messages to the activity without holding it strongly.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.os.Message;

public interface MessageHandler {
    void handleMessage(Message msg);
}
