/*
 * Contract for a task page that builds its view, tracks an active state and refreshes, on top of
 * lifecycle callbacks.
 */
package com.galmeto.meshow.goldtask;

import android.view.View;

import com.galmeto.kkcommon.lifecycle.LifecycleCallback;

public interface GoldTaskView extends LifecycleCallback {

    View getView();

    void setActive(boolean active, boolean animate);

    void refresh();

    void reload();

    void onRefresh();
}
