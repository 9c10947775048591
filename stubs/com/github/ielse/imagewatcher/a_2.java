// Stand-in for ImageWatcher's helper (com.github.ielse.imagewatcher, shrunk name a_2): builds the
// viewer for an activity, puts it over the activity's content and passes Back to it.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class a_2 {
    private final Activity activity;
    private final ImageWatcher watcher;

    private a_2(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        watcher = new ImageWatcher(activity);
        watcher.loader = loader;
    }

    /** with */
    public static a_2 a(Activity activity, ImageWatcher.Loader loader) {
        return new a_2(activity, loader);
    }

    /** The status bar height: the pictures are laid out below it. */
    public a_2 a(int statusBarHeight) {
        watcher.setPadding(0, statusBarHeight, 0, 0);
        return this;
    }

    /** The picture shown when a load fails. */
    public a_2 b(int errorRes) {
        watcher.errorRes = errorRes;
        return this;
    }

    public a_2 a(ImageWatcher.j listener) {
        watcher.longPressListener = listener;
        return this;
    }

    public a_2 a(ImageWatcher.k listener) {
        watcher.stateListeners.add(listener);
        return this;
    }

    public a_2 a(ImageWatcher.c hook) {
        return this;
    }

    /** Shows the pictures, starting at the tapped one. */
    public void a(ImageView tapped, SparseArray<ImageView> group, List<Uri> uris) {
        if (watcher.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        watcher.show(tapped, group, uris);
    }

    /** Back: closes the viewer; true when it was open. */
    public boolean a() {
        return watcher.exit();
    }
}
