/*
 * Supplies the main screen's dependencies: the activity as its Context, its support
 * FragmentManager, and three four-entry arrays for the tabs (selected icons, normal icons and
 * titles). Each array method builds a new array per call, so a caller that changes one result does
 * not affect later calls.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.MainActivity;

public class MainModule {
    public Context provideMainContext(MainActivity activity) {
        return activity;
    }

    /**
     * The resource names show index i here and in provideTabIconNormal naming the same tab (home,
     * discovery, message, me), so the two arrays must keep one order.
     */
    public int[] provideTabIconSelected() {
        return new int[]{
                R.mipmap.ic_tab_home_selected,
                R.mipmap.ic_tab_discovery_selected,
                R.mipmap.ic_tab_message_selected,
                R.mipmap.ic_tab_me_selected};
    }

    public int[] provideTabIconNormal() {
        return new int[]{
                R.mipmap.ic_tab_home_normal,
                R.mipmap.ic_tab_discovery_normal,
                R.mipmap.ic_tab_message_normal,
                R.mipmap.ic_tab_me_normal};
    }

    public String[] provideTabTitles() {
        return new String[]{"首页", "动态", "消息", "我的"};
    }

    public FragmentManager provideFragmentManager(MainActivity activity) {
        return activity.getSupportFragmentManager();
    }
}
