/*
 * Keeps the CommentAdapter passed to it; initImageWatcher registers one of these on the adapter's
 * image watcher.
 */
package com.zalmelio.connotations.android.main.adapter;

import com.github.ielse.imagewatcher.ImageWatcher;

final class CommentPictureWatcherListener implements ImageWatcher.c {

    private final CommentAdapter adapter;

    CommentPictureWatcherListener(CommentAdapter adapter)
    {
        this.adapter = adapter;
    }

}
