/*
 * Base for holders that wrap an inflated root view; the presenter sets the visible flag and calls
 * the empty resume, pause and destroy hooks, which subclasses override.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;

public abstract class BaseTaskHolder {

    protected Context context;
    /**
     * Public, and also written through setVisible from the presenter's active flag.
     */
    public boolean visible = false;
    protected View rootView;

    public BaseTaskHolder(Context context, View rootView) {
        this.rootView = rootView;
        this.context = context;
    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    protected void onDestroy() {
    }

    protected void onResume() {

    }

    protected void onPause() {

    }

    protected void setVisible(boolean visible) {
        this.visible = visible;
    }


}
